/*
 * Settings screen that shows the user's phone, the app version and which third-party accounts are
 * bound, and opens ForgetPswActivity from the password row. onCreate binds the views, fills in the
 * phone and version, then starts one request for the binding list. The callback of that request
 * sets the style of the third-party row. onResume and onPause report page start and end to Umeng
 * analytics under one page name.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.BindInfoBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.widget.PreferenceRightDetailView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息选择处理界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_update_psw)
    PreferenceRightDetailView tvUpdatePsw;
    @BindView(R.id.tv_update_phone)
    PreferenceRightDetailView tvUpdatePhone;
    @BindView(R.id.tv_third_party)
    PreferenceRightDetailView tvThirdParty;
    @BindView(R.id.tv_version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to run before any annotated field is used below.
        ButterKnife.bind(SettingActivity.this);
        tvUpdatePsw.setOnClickListener(this);
        tvUpdatePsw.setOnClickListener(this);
        // When the stored phone is null or empty, the phone row keeps the content from its layout.
        if (!TextUtils.isEmpty(application.userManager.getUserBean().getPhone())) {
            tvUpdatePhone.setContent(application.userManager.getUserBean().getPhone());
        }
        getThirdInfo();
        version.setText(MyApplication.getVersionName());
        showCustomView("TOPTITLE","设置",true,false,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置页面");
        MobclickAgent.onPause(this);
    }

    /**
     * 获取三方绑定
     */
    private void getThirdInfo() {
        // The user id is turned into a Long for the request, and the reply is read as a BaseBean
        // whose data is a JSON string.
        JDHttpClient.getInstance().requestThirdParty(this, Long.valueOf(application.userManager.getUserBean().getId()), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() { }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    List<BindInfoBean> bs = new ArrayList<>();
                    try {
                        // data is parsed as a JSON array of BindInfoBean. A parse failure lands in
                        // the catch and shows a toast instead of changing the row.
                        bs = JSONArray.parseArray(result.getData(), BindInfoBean.class);
                        if (bs == null) {
                            return;
                        }
                        // The style follows the count: two bindings give 4, and one binding gives
                        // 2 when its type is exactly "qq" (case matters) and 3 otherwise. Zero
                        // bindings, or more than two, leave the row as it was.
                        if (bs.size() == 2) {
                            tvThirdParty.setContentStyle(4);
                        } else if (bs.size() == 1) {
                            if ("qq".equals(bs.get(0).getType())) {
                                tvThirdParty.setContentStyle(2);
                            } else {
                                tvThirdParty.setContentStyle(3);
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show(SettingActivity.this, "数据出错了！");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the password row is handled here; clicks with any other id do nothing.
        switch (v.getId()) {
            case R.id.tv_update_psw:
                Intent i = new Intent(SettingActivity.this, ForgetPswActivity.class);
                startActivity(i);
                break;
        }
    }
}
