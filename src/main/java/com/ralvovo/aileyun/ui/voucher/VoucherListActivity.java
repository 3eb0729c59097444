/*
 * Shows the user's vouchers as a paged list with pull-to-refresh and load-more. initWidget builds
 * the adapter over voucherList. initData requests page pageNo of pageSize records, turns each
 * record into a VoucherEntity, appends it to that same list and notifies the adapter. onRefresh
 * resets to page 1 and empties the list before requesting, while onLoadMore advances the page so
 * that results are appended after the rows already shown. Tapping the use button on a voucher with
 * status 0 opens the doctor list.
 */
package com.ralvovo.aileyun.ui.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.VoucherBean;
import com.ralvovo.aileyun.bean.VoucherEntity;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class VoucherListActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.voucher_sm)
    SmartRefreshLayout voucherSm;
    @BindView(R.id.voucher_rv)
    RecyclerView voucherRv;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    private String title;
    private String subtitle;
    private VoucherAdapter voucherAdapter;
    /**
     * 1-based page index shared by the request and the success callback, which treats an empty
     * result on page 1 differently from one on a later page.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 20;
    /**
     * This is the same list instance the adapter displays, so it is filled and cleared in place
     * and then notified; assigning a new list would detach it from the adapter.
     */
    private List<VoucherEntity> voucherList = new ArrayList<>();

    /**
     * The title travels under the extra key name, which initBundle reads back.
     */
    public static void show(Context context, String title) {
        Intent intent = new Intent(context, VoucherListActivity.class);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleRes() {
        return title;
    }

    /**
     * An absent or empty name extra leaves title null, so getTitleRes then returns null.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("name"))) {
                title = bundle.getString("name");
            }

        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        PatientApi.setContext(this);
        PatientApi.getOrderList(new ResponseObserver(new ResponseCallback() {
            // Ends both the refresh and the load-more indicators, since either one can have
            // started this request.
            @Override
            public void onComplete() {
                voucherSm.finishRefresh();
                voucherSm.finishLoadMore();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the list is left as it was and the empty layout is set to type 1.
                emptyLayout.setErrorType(1);
            }

            @Override
            public void onSucess(Integer requestCode, Headers response, String responseStr, HttpUrl body) {
                final SimplePageBean simplePageBean = JSON.parseObject(responseStr, SimplePageBean.class);
                // There are three outcomes. Records that are present are appended. No records on
                // page 1 set the empty layout to type 3. No records on a later page mark the
                // footer as having no more data: with pageSize 20 and an empty third page,
                // load-more stops after the 40 rows already shown.
                if (simplePageBean.getRecords() != null && simplePageBean.getRecords().size() > 0) {
                    emptyLayout.setErrorType(4);
                    for (int i = 0; i < simplePageBean.getRecords().size(); i++) {
                        // Each record is written back to JSON text and parsed again as a
                        // VoucherBean, then wrapped in a VoucherEntity.
                        VoucherEntity voucherEntity = new VoucherEntity(JSON.parseObject(JSON.toJSONString(simplePageBean.getRecords().get(i)), VoucherBean.class));
                        voucherList.add(voucherEntity);
                    }
                    voucherAdapter.notifyDataSetChanged();
                } else if (pageNo == 1) {
                    emptyLayout.setErrorType(3);
                } else {
                    voucherSm.setNoMoreData(true);
                }
            }
        }, this, false), null, null, pageNo, pageSize);
    }

    /**
     * The adapter must exist before initData's success callback calls notifyDataSetChanged on it.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        voucherAdapter = new VoucherAdapter(R.layout.content_voucher, R.layout.head_baike, voucherList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        voucherRv.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, true);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divide_line_5));
        voucherRv.addItemDecoration(dividerItemDecoration);
        voucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // position is used as an index into voucherList, the list the adapter shows. Only
              // status-0 vouchers open the doctor list, so taps on greyed ones do nothing.
              if (voucherList.get(position).t.getStatus() == 0){
                  DoctorListActivity.show(VoucherListActivity.this,"医生列表");
              }
            }
        });

        voucherRv.setAdapter(voucherAdapter);
        voucherSm.setOnRefreshListener(this);
        voucherSm.setOnLoadMoreListener(this);
        // This activity handles both refresh and load-more; enabling load-more lets the footer
        // trigger onLoadMore.
        voucherSm.setEnableLoadMore(true);
        voucherSm.setRefreshHeader(new ClassicsHeader(this));
        voucherSm.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_voucher_list;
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
        }
    }


    /**
     * Shows the tapped position as a short toast.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.showShort(String.valueOf(position));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested and appended to the rows already in voucherList.
        pageNo += 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters here. The no-more-data flag is cleared so that load-more works again after
        // the last page was reached. The list is emptied and the adapter notified before the
        // request, so page 1 does not land after the old rows.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        voucherList.clear();
        voucherAdapter.notifyDataSetChanged();
        initData();
    }
}
