/*
 * Registers a new account by phone number: the user asks for an SMS verification code, waits out a
 * resend countdown, then submits phone, code and password. clickVerifyCode and clickRegister each
 * show the loading view, call JDHttpClient, and hide the loading view again in the response
 * callback. A successful code request starts DelaySender, a 120-second CountDownTimer that keeps
 * the request button disabled and shows the seconds left. The timer lives in mDelaySender and is
 * cancelled when the phone number changes, when a new countdown starts, or when the screen is
 * destroyed. A successful registration stores the returned user and opens the main screen.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.utils.JDUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_register_btn)
    TextView registerBtn;
    @BindView(R.id.et_register_phone)
    EditText etPhone;
    @BindView(R.id.tv_request_code)
    TextView tvCode;
    @BindView(R.id.cb_show_hide_psw)
    CheckBox checkBox;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;//验证码

    @BindView(R.id.et_register_pwd)
    EditText etPwd;//密码

    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;



    /**
     * Set by the verification request callback; true only after the latest request succeeded.
     */
    private boolean isSendVarifySuccess = false; //验证码是否发送成功
    /**
     * The running resend countdown, or null when none is running; replaced only through
     * startCountTime and cleared by stopCountTime or a phone change.
     */
    private DelaySender mDelaySender;
    /**
     * Counts failed code requests since the screen opened. It is only ever incremented, so once it
     * reaches 3 a failure no longer re-enables the request button.
     */
    private int failCount = 0;
    /**
     * Phone number used for the most recent code request, kept to detect that the user typed a
     * different number.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        showCustomView("TOPTITLE", "", true, false, false);
        tvAnnouncement.getPaint().setFlags(8);
        tvAnnouncement.setText("《爱乐孕使用协议与隐私条款》");

    }

    @OnClick(R.id.rl_showPsw)
    public void clickShowPsw() {
        // Toggles the checkbox by hand so the whole row works as the tap target. Checked shows the
        // password as plain text; unchecked masks it again.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            checkBox.setChecked(true);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause are matched by the same page name, so the two
        // strings must stay identical.
        MobclickAgent.onPageStart("注册页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册页面");
        MobclickAgent.onPause(this);
    }
    @OnClick(R.id.tv_request_code)
    public void clickVerifyCode() {
        // With an empty phone field only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
        } else {
            // A different number from last time cancels any running countdown, so the new number
            // is not held to the old number's wait.
            if (!phone.equals(etPhone.getText().toString())) {
                if (mDelaySender != null) {
                    mDelaySender.cancel();
                    mDelaySender = null;
                }
            }
            phone = etPhone.getText().toString();
            showLoadingView();
            // Disabled before sending so repeated taps can't send duplicate requests. Only a
            // failed reply under the limit or the countdown's onFinish enables it again.
            tvCode.setEnabled(false);
            JDHttpClient.getInstance().requestVerifyCode(this, etPhone.getText().toString().trim(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {

                @Override
                public void onRequestCallback(BaseBean<String> result) {
                    super.onRequestCallback(result);
                    if (result.isSuccess()) {
                        JDUtils.hideIME(RegisterActivity.this);
                        tvCode.setText(R.string.waiting_for_send_varify);
                        isSendVarifySuccess = true;
                        showToast(getString(R.string.get_valify_code_success));
                        // Keeps the button disabled for the next 120 s while it shows the
                        // remaining seconds.
                        startCountTime();
                    } else {
                        // Example: the first and second failures re-enable the button (failCount
                        // 1, then 2); the third sets failCount to 3 and the button stays disabled.
                        failCount++;
                        if (failCount < 3) {
                            tvCode.setEnabled(true);
                        }
                        isSendVarifySuccess = false;
                        ToastUtils.show(RegisterActivity.this, result.getMessage());
                    }
                    // Runs on both branches, so the loading view never stays up after a reply.
                    dismissLoadingView();
                }
            });
        }
    }

    @OnClick(R.id.tv_register_btn)
    public void clickRegister() {
        // Fields are checked in the order phone, password, code, and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
        } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.show(this, "请输入密码");
        } else if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            ToastUtils.show(this, "请输入验证码");
        } else {
            showLoadingView();
            // The password text is passed twice, once for each of the two password parameters of
            // requestRegister.
            JDHttpClient.getInstance().requestRegister(this, etPhone.getText().toString(), etVerifyCode.getText().toString(), etPwd.getText().toString(),
                    etPwd.getText().toString(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                    }) {
                        @Override
                        public void onRequestCallback(BaseBean<String> result) {
                            super.onRequestCallback(result);
                            if (result.isSuccess()) {
                                // The response data is a JSON string; it is parsed into a
                                // UserBean, which then replaces the user held by the application.
                                UserBean user = JSONObject.parseObject(result.getData(), UserBean.class);
                                application.userManager.resetUser(user);

                                // MainActivity is started on top of this screen; this screen is
                                // not finished here.
                                Intent i = new Intent(RegisterActivity.this, MainActivity.class);
                                startActivity(i);
                            } else {
                                ToastUtils.show(RegisterActivity.this, result.getMessage());
                            }
                            dismissLoadingView();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy keeps the timer from calling onTick or onFinish on the views of a
        // destroyed screen.
        stopCountTime();
    }

    private void startCountTime() {
        // Any earlier timer is cancelled first, so two countdowns never write to the button at
        // once.
        if (mDelaySender != null) {
            mDelaySender.cancel();
            mDelaySender = null;
        }
        // Runs 120000 ms in total, with a tick every 1000 ms.
        mDelaySender = new DelaySender(120000, 1000);
        mDelaySender.start();
    }

    private void stopCountTime() {
        if (mDelaySender != null) {
            mDelaySender.cancel();
            mDelaySender = null;
        }
    }
    private class DelaySender extends CountDownTimer {
        public DelaySender(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 119,600 ms remaining shows as 119.
            tvCode.setText(getString(R.string.re_send_valify_code_delay, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvCode.setText(getString(R.string.re_send_valify_code));
            // Only a countdown that runs to its end re-enables the button; a cancelled
            // CountDownTimer does not call onFinish.
            tvCode.setEnabled(true);
        }
    }
    @OnClick(R.id.tv_xieyi)
    public void toInfo(){
        // Opens the user agreement in the in-app web view, passing its title and address as the
        // extras "name" and "urlstr".
        final Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("name", "用户协议");
        i.putExtra("urlstr", "http://www.clinic.example/static/html/aileyunInfo.html");
        startActivity(i);
    }

}
