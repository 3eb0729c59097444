/*
 * Lists in-progress services handed over by the caller. show puts a title and the service list
 * into the intent and initBundle reads both back. initWidget either switches the empty layout to
 * an error state when the list is missing or empty, or fills the recycler view through
 * OnGoingServiceAdapter. Tapping a row opens the consultation details web page for that row's
 * consult id when a user with an id is signed in, and otherwise starts one-key login.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.OnGoingServiceAdapter;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.ProgressServices;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OnGoingServiceActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.back_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.ongoing_rv)
    RecyclerView ongoingRv;
    private String title;
    private OnGoingServiceAdapter ongoingAdapter;
    /**
     * Received through the intent as a serialized list; null when the extra is absent.
     */
    private List<ProgressServices> progressServices;
    @BindView(R.id.ongoing_smr)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;

    public static void show(Context context, String name, List<ProgressServices> list) {
        // Without a name nothing is started, even if the list has entries.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Intent intent = new Intent(context, OnGoingServiceActivity.class);
        intent.putExtra("name", name);
        // The cast needs the runtime list to be Serializable, such as an ArrayList; another List
        // type fails here with ClassCastException.
        intent.putExtra("ongoing", (Serializable) list);
        context.startActivity(intent);
    }


    @Override
    protected String getTitleRes() {
        return title;
    }

    @Override
    protected boolean initBundle(Bundle bundles) {
        title = bundles.getString("name");
        // Unchecked cast back to a list of ProgressServices; the extra holds whatever show put in.
        progressServices = (List<ProgressServices>) bundles.getSerializable("ongoing");
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // With a null or empty list no adapter is attached, and setErrorType(3) puts the empty
        // layout into its state for that case.
        if (progressServices == null || progressServices.size() == 0) {
            emptyLayout.setErrorType(3);
            return;
        }


        // The adapter takes the received list itself as its data, and the activity registers as
        // its item-click listener.
        ongoingAdapter = new OnGoingServiceAdapter(R.layout.item_order_service_detail, progressServices);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ongoingRv.setLayoutManager(mLayoutManager);
        ongoingAdapter.setOnItemClickListener(this);
        ongoingRv.setAdapter(ongoingAdapter);


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ongoing_service;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @OnClick({R.id.left_iv_icon})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv_icon) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both the user and its id must be present; a user object without an id is treated the
        // same as signed out.
        if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("name", "咨询详情");
            // The consult id comes from the adapter's current data at the tapped position, so it
            // matches the row that was tapped.
            param.put("id", ((ProgressServices)adapter.getData().get(position)).getConsultId());
            param.put("url", "https://app.example/consult/#/chatConsultation/");
            // The details page opens with sharing and collecting hidden.
            param.put("isShowShare", false);
            param.put("isShowCollect", false);
            WebCommonActivity.show(OnGoingServiceActivity.this, param);
        } else {
            LoginHelper.getInstance().startOneKeyLogin(this, "ACTION_ME");
        }

    }
}
