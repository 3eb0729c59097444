/*
 * Lets a user who arrived with an access token and openid bind a phone number: they request an SMS
 * verification code, then submit the phone and code to complete the binding, after which the
 * returned user replaces the current one and the main screen opens. The code button is driven by a
 * 120-second CountDownTimer that starts only after a successful code request. The timer is
 * cancelled when the phone number changes, when a new countdown starts or when the activity is
 * destroyed. Failed code requests are counted, and the button stays disabled after the third
 * failure.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.utils.JDUtils;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_bind_btn)
    TextView bindPhoneBtn;
    @BindView(R.id.et_register_phone)
    EditText etPhone;
    @BindView(R.id.tv_request_code)
    TextView tvCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    private String accesstoken, openid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Both extras go unchanged into the bind request; if the launching intent lacks them they
        // are null.
        accesstoken = getIntent().getStringExtra("accesstoken");
        openid = getIntent().getStringExtra("openid");
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        showCustomView("TOPTITLE", "绑定手机", true, false, true);
    }


    /**
     * Set on each code-request result; failCount is never reset, so it counts failures for the
     * whole life of this activity.
     */
    private boolean isSendVarifySuccess = false;
    private int failCount = 0;

    /**
     * 请求验证码
     */
    @OnClick(R.id.tv_request_code)
    public void clickVerifyCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }

        // A different number from the last request cancels the running countdown so its ticks stop
        // overwriting the button text; when no timer exists nothing is cancelled.
        if (!phone.equals(etPhone.getText().toString())) {
            if (mDelaySender != null) {
                mDelaySender.cancel();
                mDelaySender = null;
            }
        }

        phone = etPhone.getText().toString();
        showLoadingView();
        // Disabled before the request so repeated taps cannot fire parallel requests; it is
        // re-enabled by the failure branch below or by the countdown's onFinish.
        tvCode.setEnabled(false);
        JDHttpClient.getInstance().requestVerifyCode(this, etPhone
                .getText().toString(), new JDHttpResponseHandler<String>(
                new TypeReference<BaseBean<String>>() {
                }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    JDUtils.hideIME(BindPhoneActivity.this);
                    tvCode.setText(R.string.waiting_for_send_varify);
                    isSendVarifySuccess = true;
                    showToast(getString(R.string.get_valify_code_success));
                    startCountTime();
                } else {
                    failCount++;
                    // 最多时间3次
                    if (failCount < 3) {
                        tvCode.setEnabled(true);
                    }
                    isSendVarifySuccess = false;
                    ToastUtils.show(BindPhoneActivity.this, result.getMessage());
                }
                // Runs for both outcomes, so the loading view is dismissed whether or not the
                // server accepted the request.
                dismissLoadingView();
            }
        });
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_bind_btn)
    public void clickRegister() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        showLoadingView();
        // Sends the token, openid, code, phone and the login type held statically by
        // LoginActivity; the phone is re-read from the field, so it can differ from the number the
        // code was sent to.
        JDHttpClient.getInstance().requestOauthBind(this, accesstoken, openid, etVerifyCode
                .getText().toString(), etPhone
                .getText().toString(), LoginActivity.loginType, "YOUR_QQ_APP_ID", new JDHttpResponseHandler<String>(
                new TypeReference<BaseBean<String>>() {
                }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    //友盟统计
                    try {
                        MobclickAgent.onProfileSignIn(LoginActivity.loginType, etPhone.getText().toString().trim());
                    } catch (Exception e) {

                    }
                    // The data string is parsed as a UserBean and handed to the user manager
                    // before MainActivity starts; this activity is not finished here.
                    UserBean user = JSONObject.parseObject(result.getData(), UserBean.class);
                    application.userManager.resetUser(user);
                    Intent i = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(i);
                } else {
                    // Failure re-enables the code button, even while a countdown is running or
                    // after three failed code requests.
                    tvCode.setEnabled(true);
                    ToastUtils.show(BindPhoneActivity.this,
                            result.getMessage());

                }
                dismissLoadingView();
            }
        });
    }

    private DelaySender mDelaySender;
    private String phone = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps tick and finish callbacks from touching views after destruction.
        stopCountTime();
    }

    private void startCountTime() {
        // Any earlier timer is cancelled first so only one countdown updates the button at a time.
        if (mDelaySender != null) {
            mDelaySender.cancel();
            mDelaySender = null;
        }
        // 120 000 ms in total with 1 000 ms ticks, so the label is updated about 120 times.
        mDelaySender = new DelaySender(120 * 1000, 1 * 1000);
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
            // Integer division gives whole seconds left, e.g. 119 400 ms remaining shows 119.
            tvCode.setText(getString(R.string.re_send_valify_code_delay,
                    millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvCode.setText(getString(R.string.re_send_valify_code));
            // After a successful code request, this is the only place the disabled button is
            // re-enabled.
            tvCode.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause under the same page name so the analytics page span opens and closes
        // consistently.
        MobclickAgent.onPageStart("绑定手机号");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机号");
        MobclickAgent.onPause(this);
    }


}
