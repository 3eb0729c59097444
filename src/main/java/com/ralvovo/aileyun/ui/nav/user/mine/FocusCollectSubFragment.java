/*
 * Shows one paged list in the user's personal section, with its source and row types picked by two
 * strings given at creation: the title selects the request (module list or consult list) and the
 * collect type narrows it. Each load asks for the current page, and the request's callback parses
 * the paged JSON body. It wraps each record in an AdapterItem tagged with a row type and appends
 * it to the items list that the adapter shows. The page counter goes back to 1 with the list
 * cleared on resume and on pull-to-refresh, rises on load-more, and drops again when a request
 * fails. Row taps open WebCommonActivity with a parameter map, some of them only after a detail
 * request, and an EventBus event can remove a row.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.AdapterItem;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.ClassBean;
import com.ralvovo.aileyun.bean.ConsultBean;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

//列表页面
public class FocusCollectSubFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the title and initArguments reads it back; the
     * collect type uses the literal key "type" in the same way.
     */
    private static final String NAME_KEY = "NAME";

    @BindView(R.id.base_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;

    /**
     * Built in initViews over the same items list instance, so every add, remove or clear on items
     * changes what it shows once a notify call follows.
     */
    private MyCollectAdapter adapter;

    /**
     * Chooses the branch in loadData and in the row click listener; a title matching none of the
     * four literals there sends no request and makes taps do nothing.
     */
    private String title;
    /**
     * Passed to each list request and used to pick the row type; under the "关注收藏" title it is
     * matched against "doctor", "course" and "information".
     */
    private String collectType;
    /**
     * One-based page number sent with every list request; whether it is below 2 decides if an
     * empty reply shows the empty view or only marks the end of the list.
     */
    private Integer page = 1;
    /**
     * Number of records asked for in each request, so a second page starts at the 21st record.
     */
    private Integer pageSize = 20;
    private boolean isLoading = false;

    /**
     * The rows the adapter shows, in display order; the positions passed to the adapter's click
     * callbacks index straight into this list.
     */
    List<AdapterItem> items=new ArrayList<>();
    List<ClassBean> classes=new ArrayList<>();
    List<ClassBean> recentClasses=new ArrayList<>();
    List<DoctorBean> doctors=new ArrayList<>();
    List<ConsultBean> consults=new ArrayList<>();

    /**
     * Puts the title and collect type in the fragment's arguments rather than in fields, so the
     * values come back from the Bundle when the system recreates the fragment.
     */
    public static FocusCollectSubFragment newInstance(String title, String collectType) {
        final Bundle args = new Bundle();
        args.putString(NAME_KEY, title);
        args.putString("type",collectType);
        final FocusCollectSubFragment fragment = new FocusCollectSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_sub_collect;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // Both keys must match the ones newInstance writes; a missing key leaves the field null.
        title = arguments.getString(NAME_KEY);
        collectType=arguments.getString("type");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        adapter = new MyCollectAdapter(items);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // whole span between the two calls.
        EventBus.getDefault().register(this);
        adapter.openLoadAnimation();
        // Handles taps on child views inside consult rows; the position indexes into items and the
        // row's consult bean supplies the ids.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String,Object> map=new HashMap<>();
                // Rows whose consult bean has no status ignore child taps; below, the status is
                // only compared with fixed numbers.
                if (items.get(position).getConsultBean().getStatus() != null) {
                    switch (view.getId()) {
                        // All three panel ids share one action: open the order detail page keyed
                        // by the consult id.
                        case R.id.consult_info_pannel:
                        case R.id.consult_info_pannel1:
                        case R.id.consult_info_pannel2:
                            map.put("name", "订单详情");
                            map.put("id", items.get(position).getConsultBean().getConsultId());
                            map.put("url", "https://consult.example/consult/#/chatConsulOrderDetails/");
                            map.put("isShowShare", false);
                            map.put("isShowCollect", false);
                            WebCommonActivity.show(getActivity(), map);
                            break;

                        // The button's target depends on the status: 0 opens the pay page by order
                        // number, 7 or 8 the consult home page by user id with share and collect
                        // shown, and 9 or 10 the consult chat page by consult id. Any other status
                        // does nothing.
                        case R.id.go_to_btn:
                            if (items.get(position).getConsultBean().getStatus() == 0) {
                                map.put("name", "订单详情");
                                map.put("id", items.get(position).getConsultBean().getOrderSn());
                                map.put("url", "https://consult.example/consult/#/payOrder/");
                                map.put("isShowShare", false);
                                map.put("isShowCollect", false);
                                WebCommonActivity.show(getActivity(), map);
                            }
                            else if (items.get(position).getConsultBean().getStatus() == 7 ||
                                    items.get(position).getConsultBean().getStatus() == 8
                            ) {
                                map.put("name", "专家咨询");
                                map.put("userId", items.get(position).getConsultBean().getUserId());
                                map.put("url", "https://consult.example/consult/#/consultationHome/");
                                map.put("isShowShare", true);
                                map.put("isShowCollect", true);
                                WebCommonActivity.show(getActivity(), map);
                            }
                            else if (items.get(position).getConsultBean().getStatus() == 9 ||
                                    items.get(position).getConsultBean().getStatus() == 10
                            ) {
                                map.put("name", "咨询支付");
                                map.put("id", items.get(position).getConsultBean().getConsultId());
                                map.put("url", "https://consult.example/consult/#/chatConsultation/");
                                map.put("isShowShare", false);
                                map.put("isShowCollect", false);
                                WebCommonActivity.show(getActivity(), map);
                            }
                            break;
                    }
                }
            }
        });
        // Row taps; the action depends on the title and, under "关注收藏", also on the collect type.
        // Taps under "我的预约" and "我的咨询" do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String,Object> map=new HashMap<>();
                switch (title){
                    case "关注收藏":
                        switch (collectType) {
                            case "doctor":
                                // Without a logged-in user the one-key login flow starts and the
                                // tap goes no further; otherwise the consult home page opens for
                                // the tapped doctor's id.
                                if (AccountHelper.getUser() == null) {
                                    LoginHelper.getInstance().startOneKeyLogin(getActivity(), null);
                                    return;
                                } else {
                                    map.put("url", "https://consult.example/consult/#/consultationHome/");
                                    map.put("userId", items.get(position).getDoctorBean().getId());
                                    map.put("name", "专家咨询");
                                    map.put("isShowShare", true);
                                    map.put("isShowCollect", true);
                                    WebCommonActivity.show(getActivity(), map);
                                    // This break inside the else keeps the doctor case from
                                    // falling through into "course"; the login branch leaves by
                                    // return instead.
                                    break;
                                }
                            case "course":
                                // Called only for its effect; its return value is dropped before
                                // the static request call that follows.
                                PatientApi.getInstance(getActivity());
                                // Fetches the course detail by the row's course id. The page opens
                                // only after the reply arrives and only when the reply holds a
                                // non-empty link; a failure only shows a toast.
                                PatientApi.getDictionary(new ResponseObserver(new ResponseCallback() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                                        ArticleEntity entity = JSON.parseObject(body, ArticleEntity.class);
                                        if (entity != null && !TextUtils.isEmpty(entity.getHrefUrl())) {
                                            // map is the one created when the row was tapped and
                                            // is captured by this callback; it is cleared so that
                                            // only the fields set below reach the page.
                                            map.clear();
                                            map.put("url", entity.getHrefUrl());
                                            map.put("name", entity.getTitle());
                                            map.put("articleId", entity.getCourseId());
                                            map.put("isShowShare", true);
                                            map.put("isShowCollect", true);
                                            WebCommonActivity.show(getActivity(), map);
                                            // Raises the read count by one locally and redraws
                                            // just this row; for example, a row showing 5 shows 6
                                            // once the page has opened. The next full load
                                            // replaces the row with the server's data.
                                            items.get(position).getArticle().setReadNum(items.get(position).getArticle().getReadNum() + 1);
                                            FocusCollectSubFragment.this.adapter.notifyItemChanged(position);
                                        }
                                    }

                                    @Override
                                    public void onFault(String errorMsg) {
                                        ToastUtils.showShort(errorMsg);
                                    }
                                }, getActivity(), true), items.get(position).getArticle().getCourseId().toString());

                                break;
                            case "information":
                                PatientApi.getInstance(getActivity());
                                // Same flow for a news row, keyed by the article's id and fetched
                                // through the CMS detail call; the page opens only when the reply
                                // holds a non-empty link.
                                PatientApi.getCmsDetail(new ResponseObserver(new ResponseCallback() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                                        ArticleEntity entity = JSON.parseObject(body, ArticleEntity.class);
                                        if (entity != null && !TextUtils.isEmpty(entity.getHrefUrl())) {
                                            map.clear();
                                            map.put("url", entity.getHrefUrl());
                                            map.put("name", entity.getTitle());
                                            map.put("articleId", entity.getId());
                                            map.put("isShowShare", true);
                                            map.put("isShowCollect", true);
                                            WebCommonActivity.show(getActivity(), map);
                                            // This row type keeps its count as text, so the count
                                            // is parsed, raised by one and stored back as a
                                            // string: "12" becomes "13".
                                            items.get(position).getArticle().setReadNumber((Integer.valueOf(items.get(position).getArticle().getReadNumber()) + 1) + "");
                                            FocusCollectSubFragment.this.adapter.notifyItemChanged(position);
                                        }
                                    }

                                    @Override
                                    public void onFault(String errorMsg) {
                                        ToastUtils.showShort(errorMsg);
                                    }
                                }, getActivity(), true), items.get(position).getArticle().getId().toString());
                                break;
                        }
                        break;
                    // Consult record rows open the chat page for the row's consult id, with share
                    // and collect hidden.
                    case "我的记录":
                        map.put("name","咨询详情");
                        map.put("id",items.get(position).getConsultBean().getConsultId());
                        map.put("url","https://consult.example/consult/#/chatConsultation/");
                        map.put("isShowShare",false);
                        map.put("isShowCollect",false);
                        WebCommonActivity.show(getActivity(),map);
                        break;
                    case "我的预约":
                        break;
                    case "我的咨询":
                        break;
                }
            }
        });
        // A vertical list with a divider drawn between rows from the shared divider shape.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divide_line));
        mRecyclerView.addItemDecoration(myDividerItemDecoration);
        mRecyclerView.setAdapter(adapter);
        // Looks the refresh layout up again by id; refresh and load-more gestures then go to this
        // fragment's onRefresh and onLoadMore.
        mSmartRefreshLayout = findView(R.id.sm_refresh);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays on for every title; only the "我的预约" and "我的咨询" replies can switch the
        // footer to no-more-data.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1 with an empty list, so the list is reloaded
        // whenever the fragment comes back to the foreground, for example after a web page it
        // opened is closed.
        page=1;
        items.clear();
        loadData();
    }

    // error type 3 shows the empty view, 4 hides it
    private void loadData() {
        // The catch covers exceptions thrown during this call: it shows the exception message and
        // the empty view.
        try{
            switch(title){
                case "关注收藏":
                    PatientApi.getInstance(getActivity());
                    // Sends the collect type, page and page size; the callback below handles all
                    // three collect types of this title.
                    PatientApi.getModuleList(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onComplete() {
                            // Runs when the request completes: lazy loading is turned off and both
                            // the refresh and the load-more indicators are stopped.
                            setLazyLoadEnabled(false);
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                            // The same module-list reply is read in a different way for each
                            // collect type, and each type gives its own row type.
                            switch (collectType) {
                                case "doctor":
                                    SimplePageBean doctorPageBean = JSON.parseObject(body, SimplePageBean.class);
                                    // A body that parses to null keeps the rows already shown and
                                    // brings up the empty view only when there are none.
                                    if(doctorPageBean==null){
                                        if(items.size()==0){
                                            emptyLayout.setErrorType(3);
                                        }
                                        return;
                                    }
                                    // The records are written back to JSON and parsed again to
                                    // turn the page bean's generic records into DoctorBean
                                    // objects.
                                    List<DoctorBean> doctorbeans = JSON.parseArray(JSON.toJSONString(doctorPageBean.getRecords()), DoctorBean.class);
                                    if (doctorbeans == null || doctorbeans.size() == 0) {
                                        // An empty reply on page 1 means there is nothing to show,
                                        // so the empty view appears. On a later page it only means
                                        // the end was reached, so the view is hidden and the rows
                                        // stay; page 3 coming back empty keeps the 40 rows of
                                        // pages 1 and 2.
                                        if (page < 2) {
                                            emptyLayout.setErrorType(3);
                                            return;
                                        }
                                        emptyLayout.setErrorType(4);
                                        return;
                                    }
                                    // New rows are appended after the existing ones, so each
                                    // load-more page extends the list.
                                    emptyLayout.setErrorType(4);
                                    for (DoctorBean bean : doctorbeans) {
                                        items.add(new AdapterItem(MyCollectAdapter.TYPE_DOCTOR, bean));
                                    }

                                    adapter.notifyDataSetChanged();
                                    break;

                                case "course":
                                    SimplePageBean coursePageBean = JSON.parseObject(body, SimplePageBean.class);
                                    List<ArticleEntity> classBeans = JSON.parseArray(JSON.toJSONString(coursePageBean.getRecords()), ArticleEntity.class);
                                    // In the course and news branches, an empty reply shows the
                                    // empty view whatever the page number, while rows already in
                                    // items stay.
                                    if (classBeans == null || classBeans.size() == 0) {
                                        emptyLayout.setErrorType(3);
                                        return;
                                    } else {
                                        emptyLayout.setErrorType(4);
                                    }
                                    for (ArticleEntity bean : classBeans) {
                                        items.add(new AdapterItem(MyCollectAdapter.TYPE_KNOWLEDGE, bean));
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;

                                case "information":
                                    SimplePageBean articlePageBean = JSON.parseObject(body, SimplePageBean.class);
                                    List<ArticleEntity> articleEntities = JSON.parseArray(JSON.toJSONString(articlePageBean.getRecords()), ArticleEntity.class);
                                    if (articleEntities == null || articleEntities.size() == 0) {
                                        emptyLayout.setErrorType(3);
                                        return;
                                    } else {
                                        emptyLayout.setErrorType(4);
                                    }

                                    for (ArticleEntity bean : articleEntities) {
                                        items.add(new AdapterItem(MyCollectAdapter.TYPE_NEWS, bean));
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            onListFault(errorMsg);
                        }
                    },getActivity(),true),collectType,page,pageSize);
                    break;
                case "我的记录":
                    PatientApi.getInstance(getActivity());
                    // The consult record list sends 3 as its last argument, where the other two
                    // consult lists send null.
                    PatientApi.getConsultList(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onComplete() {
                            setLazyLoadEnabled(false);
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            onListFault(errorMsg);
                        }

                        @Override
                        public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                            // Same null, empty and first-page handling as the doctor branch, with
                            // every record becoming a consult record row.
                            SimplePageBean consultPageBean = JSON.parseObject(body,SimplePageBean.class);
                            if(consultPageBean==null){
                                if(items.size()==0){
                                    emptyLayout.setErrorType(3);
                                }
                                return;
                            }
                            List<ConsultBean> beans = JSON.parseArray(JSON.toJSONString(consultPageBean.getRecords()),ConsultBean.class);
                            if(beans==null||beans.size()==0){
                                if(page<2){
                                    emptyLayout.setErrorType(3);
                                    return;
                                }
                                emptyLayout.setErrorType(4);
                                return;
                            }
                            emptyLayout.setErrorType(4);
                            for(ConsultBean bean:beans){
                                items.add(new AdapterItem(MyCollectAdapter.TYPE_RECORD,bean));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    },getActivity(),true),collectType,page,pageSize,3);
                    break;
                case "我的预约":
                    PatientApi.getInstance(getActivity());
                    PatientApi.getConsultList(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onComplete() {
                            setLazyLoadEnabled(false);
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                            SimplePageBean consultPageBean = JSON.parseObject(body,SimplePageBean.class);
                            if(consultPageBean==null){
                                if(items.size()==0){
                                    emptyLayout.setErrorType(3);
                                }
                                return;
                            }
                            // When the current page equals the page count the footer is set to no
                            // more data; otherwise it is enabled again. Current page 2 of 2 stops
                            // load-more, while 1 of 2 allows it.
                            if(consultPageBean.getCurrent()==consultPageBean.getPages()){
                                mSmartRefreshLayout.setNoMoreData(true);
                            }
                            else{
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                            List<ConsultBean> patientConsultBeans = JSON.parseArray(JSON.toJSONString(consultPageBean.getRecords()),ConsultBean.class);
                            if(patientConsultBeans==null||patientConsultBeans.size()==0){
                                if(page<2){
                                    emptyLayout.setErrorType(3);
                                    return;
                                }
                                emptyLayout.setErrorType(4);
                                return;
                            }
                            emptyLayout.setErrorType(4);
                            for(ConsultBean bean:patientConsultBeans){
                                // Only collect type "4" adds rows; any other type hides the empty
                                // view but adds nothing to the list.
                                if(collectType.equals("4")) {
                                    items.add(new AdapterItem(MyCollectAdapter.TYPE_RESERVATION, bean));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            onListFault(errorMsg);
                        }
                    },getActivity(),true),collectType,page,pageSize,null);
                    break;
                case "我的咨询":
                    PatientApi.getInstance(getActivity());
                    PatientApi.getConsultList(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onComplete() {
                            setLazyLoadEnabled(false);
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                            SimplePageBean consultPageBean = JSON.parseObject(body,SimplePageBean.class);
                            if(consultPageBean==null){
                                if(items.size()==0){
                                    emptyLayout.setErrorType(3);
                                }
                                return;
                            }
                            // Same footer rule as the reservation list: no more data once the
                            // current page reaches the page count.
                            if(consultPageBean.getCurrent()==consultPageBean.getPages()){
                                mSmartRefreshLayout.setNoMoreData(true);
                            }
                            else{
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                            List<ConsultBean> patientConsultBeans = JSON.parseArray(JSON.toJSONString(consultPageBean.getRecords()),ConsultBean.class);
                            if(patientConsultBeans==null||patientConsultBeans.size()==0){
                                if(page<2){
                                    emptyLayout.setErrorType(3);
                                    return;
                                }
                                emptyLayout.setErrorType(4);
                                return;
                            }
                            emptyLayout.setErrorType(4);
                            // The row type follows the collect type: "1" gives the text consult
                            // row, "2" the video consult row, and "3" or any other value the
                            // alternate video row.
                            for(ConsultBean bean:patientConsultBeans){
                                if(collectType.equals("1")) {
                                    items.add(new AdapterItem(MyCollectAdapter.TYPE_TEXT_CONSULT, bean));
                                }
                                else if(collectType.equals("2")) {
                                    items.add(new AdapterItem(MyCollectAdapter.TYPE_VIDEO_CONSULT, bean));
                                }
                                else if(collectType.equals("3")) {
                                    items.add(new AdapterItem(MyCollectAdapter.TYPE_VIDEO_CONSULT_ALT, bean));
                                }
                                else{
                                    items.add(new AdapterItem(MyCollectAdapter.TYPE_VIDEO_CONSULT_ALT,bean));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            onListFault(errorMsg);
                        }
                    },getActivity(),true),collectType,page,pageSize,null);
                    break;
            }
        }catch(Exception e){
            ToastUtils.showShort(e.getMessage());
            // Any exception from this call leaves the empty view showing, even when rows were
            // already loaded.
            emptyLayout.setErrorType(3);
        }
    }

    /**
     * A list request failed: its message is shown, a load-more page is asked again next time, and
     * an empty list shows the empty view.
     */
    private void onListFault(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        // Load-more raised the page before sending, so a failure on page 3 puts it back to 2 and
        // the next load-more asks for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        if (items.size() == 0) {
            emptyLayout.setErrorType(3);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the EventBus registration made in initViews before the fragment is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // event 2002 removes the item at the index carried by the event from the tab shown
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult event) {
        // The event data must be an int index into the shown tab's items, from 0 to size-1. Any
        // other value makes the cast or the removal throw.
        if (event.getCode() == 2002 && getUserVisibleHint()) {
            items.remove((int)event.getData());
            // Redraws every row, since the rows after the removed one each move up by one
            // position.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh clears the rows and redraws at once, so the old list disappears before
        // the new page 1 arrives.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; onListFault lowers it again if the
        // request fails.
        page = page + 1;
        loadData();
    }
}
