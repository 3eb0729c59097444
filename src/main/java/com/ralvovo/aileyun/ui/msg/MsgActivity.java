package com.ralvovo.aileyun.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.bean.MsgBean;
import com.ralvovo.ileyunlibrary.bean.MsgEntity;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One screen serves three levels chosen by isSub. Level 0 opens level 1 with a code, level 1 opens
 * level 2, and level 2 shows a single entry built from the content and date extras.
 */
public class MsgActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.msg_rv)
    RecyclerView msgRv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout sm_refresh;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    private List<MsgBean> msgBeans = new ArrayList<>();
    private List<MsgEntity> msgEntities = new ArrayList<>();
    private String title;
    private MsgAdapter adapter;
    /**
     * Starts at 1. Load-more increments it and refresh resets it to 1.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;
    private String code;
    private String content;
    private String date;
    private Integer isSub;
    private Integer clickedPosition;

    public static void show(Context context, String name, String code, Integer isSub) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        intent.putExtra("isSub", isSub);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected String getTitleRes() {
        return title;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        // The bundle is read without a null check. getInt returns 0 when isSub is missing, so a
        // screen started without it behaves as level 0. Content and date are null unless the
        // five-argument show was used.
        title = bundle.getString("name");
        code = bundle.getString("code");
        content = bundle.getString("content");
        date = bundle.getString("date");
        isSub = bundle.getInt("isSub");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        loadMessages();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy. The two calls must stay paired or the bus
        // keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        adapter = new MsgAdapter(R.layout.content_msg, R.layout.head_baike, msgEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        msgRv.setLayoutManager(layoutManager);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL, true);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divide_line_5));
        msgRv.addItemDecoration(myDividerItemDecoration);
        adapter.setOnItemClickListener(this);
        msgRv.setAdapter(adapter);
        sm_refresh.setOnRefreshLoadMoreListener(this);
        sm_refresh.setEnableAutoLoadMore(true);
        sm_refresh.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv_icon:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (msgEntities != null) {
            // The bind request is sent for every tap outside level 0. At level 0 it is sent only
            // when the entry has a consult type.
            if ((isSub == 0 && msgEntities.get(position).t.getConsultType() != null) ||
                    !isSub.equals(0)) {
                PatientApi.getInstance(this);
                PatientApi.bindConsultation(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {

                        AppLogger.log(body);
                        // On success, entries whose own isSub is 0 get an unread count of 0 and
                        // all others get 1.
                        if (msgEntities.get(position).t.getIsSub() == 0) {
                            msgEntities.get(position).t.setUnReadCount(0);
                        } else {
                            msgEntities.get(position).t.setUnReadCount(1);
                        }
                        MsgActivity.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(String msg) {
                    }

                }, this, false), msgEntities.get(position).t.getGroupUserId() == null ? null : msgEntities.get(position).t.getGroupUserId(),
                        msgEntities.get(position).t.getCode(),
                        msgEntities.get(position).t.getId(),
                        msgEntities.get(position).t.getConsultType());
            }
            // Entries with code "notification_type4" open the consultation page for their consult
            // id. Other coded entries go one level deeper. Entries without a code only trigger the
            // bind request.
            if (msgEntities.get(position).t.getCode() != null) {
                if (msgEntities.get(position).t.getCode().equals("notification_type4")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "咨询详情");
                    map.put("id", msgEntities.get(position).t.getConsultId());
                    map.put("url", "https://clinic.example/consult/#/chatConsultation/");
                    map.put("isShowShare", false);
                    map.put("isShowCollect", false);
                    WebCommonActivity.show(this, map);
                } else {
                    if (isSub == 0) {
                        // Remembers the opened row so the event posted from level 1 can lower that
                        // row's unread count.
                        clickedPosition = position;
                        MsgActivity.show(this, msgEntities.get(position).t.getGroupUserName(), msgEntities.get(position).t.getCode(), 1);
                    } else if (isSub == 1) {
                        // Posted before the next screen starts. The level 0 screen still on the
                        // back stack receives it and uses its own clickedPosition, not the
                        // position carried in the event.
                        EventBus.getDefault().post(new ApiResult(43232, "刷新一级页面未读数", position));
                        MsgActivity.show(this, msgEntities.get(position).t.getGroupUserName(), 2, msgEntities.get(position).t.getContent(), msgEntities.get(position).t.getDate());
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        loadMessages();
    }

    private void loadMessages() {
        // Level 2 sends no request and builds its one entry from the extras.
        if (isSub == 2) {
            MsgBean msgBean = new MsgBean();
            msgBean.setIsSub(isSub);
            msgBean.setContent(content);
            msgBean.setDate(date);
            MsgEntity entity = new MsgEntity(msgBean);
            msgEntities.add(entity);
            adapter.notifyDataSetChanged();
        } else if (code != null) {
            PatientApi.getInstance(this);
            PatientApi.getArticlesByCode(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onComplete() {
                    sm_refresh.finishRefresh();
                    sm_refresh.finishLoadMore();

                }

                @Override
                public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                    SimplePageBean pageBean = JSON.parseObject(body, SimplePageBean.class);
                    List<MsgBean> list = JSON.parseArray(JSON.toJSONString(pageBean.getRecords()), MsgBean.class);
                    // An empty page sets error type 3. A page number within the page count sets
                    // type 4 and appends the records.
                    if (list == null || list.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        // Once pageNum passes getPages(), nothing is appended and only the refresh
                        // layout flags change. For example, with pages = 3, the load for pageNum 4
                        // adds nothing.
                        if (pageBean.getPages() >= pageNum) {
                            emptyLayout.setErrorType(4);
                            for (int i = 0; i < list.size(); i++) {
                                MsgBean msgBean = list.get(i);
                                msgBean.setIsSub(isSub);
                                MsgEntity entity = new MsgEntity(msgBean);
                                msgEntities.add(entity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            sm_refresh.setNoMoreData(true);
                            sm_refresh.setEnableLoadMore(false);
                        }
                    }
                }

                @Override
                public void onFault(String msg) {
                }

            }, this, true), pageNum, pageSize, code);
        } else {
            // Without a code, the comment list is fetched instead and paged the same way.
            PatientApi.getInstance(this);
            PatientApi.getCommentList(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onComplete() {
                    sm_refresh.finishRefresh();
                    sm_refresh.finishLoadMore();
                }

                @Override
                public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                    SimplePageBean pageBean = JSON.parseObject(body, SimplePageBean.class);
                    List<MsgBean> list = JSON.parseArray(JSON.toJSONString(pageBean.getRecords()), MsgBean.class);
                    if (list == null || list.size() == 0) {
                        emptyLayout.setErrorType(3);
                    } else {
                        if (pageBean.getPages() >= pageNum) {
                            emptyLayout.setErrorType(4);
                            for (int i = 0; i < list.size(); i++) {
                                MsgBean msgBean = list.get(i);
                                msgBean.setIsSub(isSub);
                                MsgEntity entity = new MsgEntity(msgBean);
                                msgEntities.add(entity);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            sm_refresh.setNoMoreData(true);
                            sm_refresh.setEnableLoadMore(false);
                        }
                    }
                }

                @Override
                public void onFault(String msg) {
                }

            }, this, true), pageNum, pageSize);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset and the list cleared before loading, so the first page replaces the
        // old rows instead of being appended to them.
        pageNum = 1;
        msgEntities.clear();
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult apiResult) {
        if (apiResult != null) {
            // 43232 is the code posted from onItemClick at level 1. Only level 0 acts on it,
            // lowering the clicked row's count by one but never below 0.
            if (apiResult.getCode() == 43232) {
                if (null != msgEntities) {
                    if (isSub == 0) {
                        //减少所点击条目的未读数，最小为0
                        msgEntities.get(clickedPosition).t.setUnReadCount(msgEntities.get(clickedPosition).t.getUnReadCount() - 1 < 0 ? 0 : msgEntities.get(clickedPosition).t.getUnReadCount() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * No code extra is passed. The isSub == 2 check in loadMessages runs first anyway, so level 2
     * never makes a request.
     */
    public static void show(Context context, String name, Integer isSub, String content, String date) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("isSub", isSub);
        intent.putExtra("content", content);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }
}
