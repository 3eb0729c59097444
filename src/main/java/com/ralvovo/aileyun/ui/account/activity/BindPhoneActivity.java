/*
 * Lets a user who arrived through a WeChat sign-in attach a phone number and finish logging in.
 * show passes the access token and openid as extras. clickVerifyCode asks PatientApi to text a
 * code to the typed number and, on success, starts a two-minute countdown on the request button.
 * clickRegister sends the openid, phone, code and token to PatientApi.bindWechat; if AccountHelper
 * accepts the returned user, it is saved and MainActivity opens. lastPhone and countTimer are
 * shared by both click handlers, so changing the number can cancel a running countdown.
 */
package com.ralvovo.aileyun.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class BindPhoneActivity extends BackActivity {


    @BindView(R.id.tv_bind_btn)
    TextView bindPhoneBtn;

    @BindView(R.id.et_login_username)
    EditText etPhone;

    @BindView(R.id.tv_request_code)
    TextView tvCode;

    @BindView(R.id.et_login_pwd)
    EditText etVerifyCode;

    /**
     * Countdown for the current code request, or null when none runs; startCountTime and
     * stopCountTime cancel it before dropping it, so only one timer at a time updates tvCode.
     */
    private BindPhoneCountTimer countTimer;
    private String openId;
    private boolean flag = false;
    /**
     * Last number used for a code request or bind attempt; it starts empty, so the first equals
     * check in clickVerifyCode has a string to compare against.
     */
    private String lastPhone = "";

    /**
     * Both extras are read back by these exact keys through getIntent() in clickRegister, so the
     * keys here must match those lookups.
     */
    public static void show(Context context, String token, String openid) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("accessToken", token);
        intent.putExtra("openid", openid);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_bind_btn)
    public void clickRegister() {
        // lastPhone is overwritten before the empty checks, so even a rejected attempt changes the
        // number that clickVerifyCode compares against.
        lastPhone = etPhone.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(lastPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // The loading dialog is closed in onComplete; onFault and onSucess do not close it
        // themselves.
        showLoadingDialog("登录中");
        PatientApi.getInstance(this);
        // After the observer, the arguments are the openid extra, the literals "Android" and
        // "weixin", the trimmed phone, the untrimmed code and then the access token extra.
        PatientApi.bindWechat(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                AppLogger.debug(response);
                // An empty response body skips both branches, so no toast appears and the user
                // stays on this screen.
                if (!TextUtils.isEmpty(response)) {
                    UserBean login = com.alibaba.fastjson.JSON.parseObject(response, UserBean.class);
                    // The user is persisted only if AccountHelper.login accepts it with the
                    // response headers. finishOtherActivities then closes every activity except
                    // MainActivity, this screen included.
                    if (AccountHelper.login(login, headers, rawData)) {
                        AccountHelper.saveUser(login);
                        MainActivity.show(BindPhoneActivity.this);
                        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MainActivity.class);
                    } else {
                        ToastUtils.showShort("登录异常");
                    }
                }
            }
        }, this, false), getIntent().getStringExtra("openid"), "Android", "weixin", lastPhone.trim(), verifyCode, getIntent().getStringExtra("accessToken"));
    }

    @OnClick(R.id.tv_request_code)
    public void clickVerifyCode() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        // If the number has changed, an older countdown is cancelled so the new number can request
        // a code; with the same number, startCountTime replaces the running timer on success.
        if (!lastPhone.equals(etPhone.getText().toString())) {
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
            }
        }
        lastPhone = etPhone.getText().toString();
        showLoadingDialog("加载中");
        // The button stays disabled until the countdown's onFinish or a failed request re-enables
        // it, which blocks repeat requests during the wait.
        tvCode.setEnabled(false);
        PatientApi.getInstance(this);
        PatientApi.sendVerifyCode(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                AppLogger.debug("error: " + errorMsg);
                tvCode.setEnabled(true);
                stopCountTime();
            }

            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                startCountTime();
                ToastUtils.showShort(getString(R.string.waiting_for_send_varify));
            }
        }, this), lastPhone.trim());

    }

    private void startCountTime() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // 1000 * 60 * 2 gives 120000 ms in total, with a tick every 1000 ms.
        countTimer = new BindPhoneCountTimer(1000 * 60 * 2, 1000);
        countTimer.start();
    }


    private void stopCountTime() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    private class BindPhoneCountTimer extends CountDownTimer {
        public BindPhoneCountTimer(long millisInFuture, long
                countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText(getString(R.string.re_send_valify_code));
            tvCode.setEnabled(true);

        }

        @Override
        public void onTick(long restTime) {
            // restTime is in milliseconds, so integer division gives whole seconds; for example,
            // 119400 / 1000 shows 119.
            tvCode.setText(getString(R.string.re_send_valify_code_delay, restTime / 1000));

        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Copies the openid extra into openId before the base class handles the bundle.
        openId = bundle.getString("openid");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching this activity's views after it
        // is destroyed.
        stopCountTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These calls mirror onPageStart and onResume below with the same page name, so Umeng's
        // page start and end events pair up.
        MobclickAgent.onPageEnd("绑定手机号");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机号");
        MobclickAgent.onResume(this);
    }

    @Override
    protected String getTitleRes() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }
}
