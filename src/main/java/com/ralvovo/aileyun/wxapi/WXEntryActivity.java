/*
 * Receives WeChat SDK callbacks for this app. A successful sign-in response starts a chain of
 * requests: the code is traded for an openid and access token, the openid is tried as a login, and
 * when no account comes back the phone-binding panel opens. The phone then gets an SMS code, and
 * filling in the whole code binds the WeChat account and logs in. Any other response, a failed
 * sign-in, or a failed request in the first two steps closes the page. openId and accessToken
 * carry state from the token step to the binding step.
 */
package com.ralvovo.aileyun.wxapi;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.util.SystemBarUtil;
import com.ralvovo.ileyunlibrary.widget.VerificationCodeInput;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * 微信回调页. A WeChat sign-in code is exchanged for the WeChat token and openid, then for the
 * user. A WeChat account with no user yet binds a phone here (phone, then the SMS code). Share
 * results just close the page.
 */
public class WXEntryActivity extends BackActivity implements IWXAPIEventHandler, View.OnClickListener {

    EmptyLayout emptyLayout;
    EditText et_login_phone;
    CheckBox agree_cb;
    Button tv_request_code;
    LinearLayout ll_login_username;
    LinearLayout ll_verify_code;
    LinearLayout login_pannel;
    VerificationCodeInput verificationCodeInput;
    TextView tvTimeSpan;
    TextView under_wording_tv;

    /**
     * Set in initWidget and reused by onNewIntent, so a later intent to the same instance is
     * handled with the same API object.
     */
    private IWXAPI wxApi;
    /**
     * openId and accessToken are filled from the token response and read by loginWithOpenId and
     * bindPhone; binding sends both.
     */
    private String openId;
    private String accessToken;
    /**
     * The resend countdown; only one runs at a time, since it is cancelled before a new one starts
     * and when the page is destroyed.
     */
    private CountDownTimer countTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected String getTitleRes() {
        return "绑定手机号";
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        // The title bar's left icon reports to onClick, where left_iv_icon closes the page.
        return this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The binding panel stays hidden while the WeChat exchange runs; only a login that finds
        // no user reveals it.
        login_pannel.setVisibility(View.GONE);
        emptyLayout.setErrorType(2);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // Fires once the code boxes are full; the phone is read again from the field,
                // which keeps its text while hidden, so the number bound is whatever the field
                // holds at that moment.
                bindPhone(et_login_phone.getText().toString().trim(), code);
            }
        });
        SystemBarUtil.setLinkText(under_wording_tv, "阅读并勾选以下协议《示例应用用户服务协议》《隐私政策》", "《", "》", "https://app.example/cms/0-1072.html", "https://app.example/cms/0-1073.html");
        // Must exist before handleIntent below and before onNewIntent, which uses it without a
        // null check.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Dispatches the launching intent to onReq or onResp of this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so getIntent returns the newest intent, then handed to the SDK the same way
        // as in initWidget.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in response with ERR_OK goes on; share results, cancels and denials all end
        // the page.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            requestAccessToken(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void requestAccessToken(String code) {
        PatientApi.getInstance(this);
        PatientApi.queryPair(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                JSONObject token = JSON.parseObject(response);
                // A null parse or a missing openid counts as a failed authorisation: toast and
                // close, leaving openId unset.
                if (token == null || TextUtils.isEmpty(token.getString("openid"))) {
                    ToastUtils.showShort("微信授权失败");
                    finish();
                    return;
                }
                openId = token.getString("openid");
                // The access token can be null here; it is only passed along to bindPhone.
                accessToken = token.getString("access_token");
                loginWithOpenId();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                finish();
            }
        }, this, false), "android", code);
    }

    private void loginWithOpenId() {
        PatientApi.loginOauth(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                UserBean user = TextUtils.isEmpty(response) ? null : JSON.parseObject(response, UserBean.class);
                // Login needs a parsed user with an id and AccountHelper.login returning true; an
                // empty body, a user without an id or a refused login all fall through to the
                // binding path.
                if (user != null && user.getId() != null && AccountHelper.login(user, headers, rawData)) {
                    onLoginSuccess();
                } else {
                    // No user for this WeChat account yet: bind a phone to it.
                    emptyLayout.setErrorType(4);
                    // Show the panel at its first step: phone entry visible, code entry hidden.
                    login_pannel.setVisibility(View.VISIBLE);
                    ll_login_username.setVisibility(View.VISIBLE);
                    ll_verify_code.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                finish();
            }
        }, this, false), openId, "Android", "weixin");
    }

    private void requestCode(final String phone) {
        PatientApi.getInstance(this);
        PatientApi.sendVerifyCode(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                // On success switch from phone entry to code entry and start the countdown; the
                // request button stays disabled until the countdown finishes.
                ToastUtils.showShort("验证码已发送至" + phone);
                ll_login_username.setVisibility(View.GONE);
                ll_verify_code.setVisibility(View.VISIBLE);
                startCountTime();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                // Re-enable the button that onClick disabled, so the user can retry at once.
                tv_request_code.setEnabled(true);
            }
        }, this, false), phone);
    }

    private void bindPhone(String phone, String code) {
        PatientApi.getInstance(this);
        PatientApi.bindWechat(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                UserBean user = TextUtils.isEmpty(response) ? null : JSON.parseObject(response, UserBean.class);
                // Unlike loginWithOpenId there is no id check; a parsed user that
                // AccountHelper.login accepts is enough.
                if (user != null && AccountHelper.login(user, headers, rawData)) {
                    onLoginSuccess();
                } else {
                    ToastUtils.showShort("绑定失败");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                // Empty the code boxes so a fresh code can be typed; filling them again fires the
                // completion listener again.
                verificationCodeInput.clearCode();
            }
        }, this, false), openId, "Android", "weixin", phone, code, accessToken);
    }

    private void onLoginSuccess() {
        MainActivity.show(this);
        finish();
    }

    private void startCountTime() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        // Two minutes (1000 * 60 * 2 = 120000 ms), ticking each second.
        countTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
            @Override
            public void onTick(long restTime) {
                // restTime is in milliseconds and the division truncates: 119600 shows 119.
                tvTimeSpan.setText(restTime / 1000 + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                tvTimeSpan.setText("重新发送");
                // After a successful send, this is the only place the request button comes back.
                tv_request_code.setEnabled(true);
            }
        };
        countTimer.start();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_request_code:
                String phone = et_login_phone.getText().toString().trim();
                // The agreement is checked first, then a non-empty phone; only when both pass is
                // the button disabled and the code requested, so further taps cannot send again
                // while the request is pending.
                if (!agree_cb.isChecked()) {
                    ToastUtils.showShort("请先确认您已阅读《用户协议》");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    tv_request_code.setEnabled(false);
                    requestCode(phone);
                }
                break;
            case R.id.left_iv_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update the views of a destroyed page.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}
