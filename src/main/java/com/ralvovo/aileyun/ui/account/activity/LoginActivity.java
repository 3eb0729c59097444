/*
 * Handles phone-number login with an SMS code, and also offers WeChat and one-tap entry points.
 * codeRequest checks the agreement box, the phone and the network before requestCode asks
 * PatientApi for a code. On success the phone panel is swapped for the code panel and a two-minute
 * countdown runs on tvTimeSpan. When VerificationCodeInput reports a full code, validateAndLogin
 * checks the input and network, and login posts the phone and code. onLoginSuccess then closes
 * other activities, stores the phone and opens MainActivity with mainExtra. The activity is
 * registered with EventBus from initWidget to onDestroy and opens a web page when an ApiResult
 * with the matching code arrives.
 */
package com.ralvovo.aileyun.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.ui.account.base.AccountBaseActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.BaseApplication;
import com.ralvovo.ileyunlibrary.ProcessState;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.DensityUtil;
import com.ralvovo.ileyunlibrary.util.SystemBarUtil;
import com.ralvovo.ileyunlibrary.widget.VerificationCodeInput;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends AccountBaseActivity implements View.OnClickListener {

    @BindView(R.id.login_pannel)
    LinearLayout llLoginPannel;

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;

    @BindView(R.id.verify_code_imput)
    VerificationCodeInput verifyCodeInput;

    @BindView(R.id.tv_time_span)
    TextView tvTimeSpan;

    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;

    @BindView(R.id.ll_login_username)
    LinearLayout mLlLoginUsername;

    @BindView(R.id.third_login)
    LinearLayout thirdLogin;

    @BindView(R.id.agree_cb)
    CheckBox mCheckBox;

    @BindView(R.id.under_wording_tv)
    TextView under_wording_tv;

    @BindView(R.id.login_title)
    TextView tvLoginTitle;

    /**
     * Current resend countdown, or null; startCountTime replaces it and stopCountTime cancels and
     * clears it.
     */
    private LoginCountTimer countTimer;
    private String lastPhone;
    /**
     * Static, so the value outlives any one instance. show(Context, String) sets it, show(Context)
     * alone keeps whatever an earlier call stored, and onLoginSuccess forwards it to MainActivity.
     */
    private static String mainExtra;


    /**
     * Stores the trimmed phone for initWidget to prefill next time; an empty field leaves the
     * previously stored number untouched.
     */
    private void savePhone() {
        String phone = etLoginPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            ProcessState.setLastPhone(this, phone);
        }
    }

    private void onLoginSuccess() {
        // 关闭软键盘
        View view = getCurrentFocus();
        if (view != null) {
            hideSoftKeyboard(view.getWindowToken());
        }
        //成功登录后，返回标志
        setResult(RESULT_OK);
        finishAllActivities();
        savePhone();

        MainActivity.show(this, mainExtra);
        // The two sticky events are posted only when a stored user has an id; because they are
        // sticky, subscribers that register later still receive them.
        if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
            EventBus.getDefault().postSticky(new ApiResult(200134, "获取签名", null));
            EventBus.getDefault().postSticky(new ApiResult(2003, "获取月经期数据", null));
        }
    }

    private void validateAndLogin(String phone, String vCode) {
        // When either value is empty, the phone message wins. Phone "" with code "1234" and both
        // empty each show phone_enter_hint; only a filled phone with an empty code shows
        // verify_code_error_hint.
        if (TextUtils.isEmpty(vCode) || TextUtils.isEmpty(phone)) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.phone_enter_hint);
            } else if (TextUtils.isEmpty(vCode)) {
                ToastUtils.showShort(R.string.verify_code_error_hint);
            }
        } else if (DensityUtil.isNetworkConnected(this)) {
            login(phone, vCode);
        } else {
            ToastUtils.showShort(R.string.network_error_hint);
        }
    }

    private void login(String phone, String vCode) {
        PatientApi.getInstance(this);
        // The two nulls fill the parameters between phone and code in PatientApi.login; onComplete
        // re-enables the code input.
        PatientApi.login(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
                verifyCodeInput.setEnabled(true);
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                // Parse or AccountHelper exceptions are caught, so a malformed body shows the same
                // failure toast as a rejected login.
                try {
                    UserBean login = com.alibaba.fastjson.JSON.parseObject(response, UserBean.class);

                    if (AccountHelper.login(login, headers, rawData)) {
                        onLoginSuccess();
                    } else {
                        ToastUtils.showShort("登录失敗");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("登录失敗");
                }
            }
        }, this), phone, null, null, vCode);
    }

    private void loginWithWechat() {
        // Starts WeChat authorization through WechatAuth; a failure shows login_hint as a toast.
        com.qiaoyun.open.auth.WechatAuth.with(this)
                .appId("YOUR_WECHAT_APP_ID")
                .login(new com.qiaoyun.open.auth.WechatAuth.Callback() {
                    @Override
                    public void onFailure() {
                        BaseApplication.showToast(R.string.login_hint);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
    }

    private void codeRequest() {
        String phone = etLoginPhone.getText().toString().trim();
        // The agreement checkbox is checked first, so an unchecked box blocks the request even
        // when a phone number is present.
        if (!mCheckBox.isChecked()) {
            ToastUtils.showShort("请先确认您已阅读《用户协议》");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.phone_hint);
        } else if (DensityUtil.isNetworkConnected(this)) {
            // The keyboard is hidden only when a view has focus, because getCurrentFocus() can
            // return null.
            View view = getCurrentFocus();
            if (view != null) {
                hideSoftKeyboard(view.getWindowToken());
            }
            requestCode(phone);
        } else {
            ToastUtils.showShort(R.string.network_error_hint);
        }
    }

    private void requestCode(String phone) {
        PatientApi.getInstance(this);
        // onFault cancels any running countdown; onComplete does nothing here.
        PatientApi.sendVerifyCode(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFault(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                AppLogger.debug("error: " + errorMsg);
                stopCountTime();
            }

            @Override
            public void onSucess(Integer statusCode, Headers headers, String response, HttpUrl rawData) {
                // On success the countdown starts and the layout switches. The title bar is shown
                // with a back icon, the phone, login and third-party panels are hidden, and the
                // code panel is shown; left_iv_icon in onClick reverses this.
                startCountTime();
                ToastUtils.showShort(getString(R.string.send_code_success, phone));
                getmTitleBar().setLeftIcon(R.mipmap.button_back);
                mTitleBar.setVisibility(View.VISIBLE);
                mLlLoginUsername.setVisibility(View.GONE);
                llLoginPannel.setVisibility(View.GONE);
                thirdLogin.setVisibility(View.GONE);
                llVerifyCode.setVisibility(View.VISIBLE);
            }
        }, this), phone);
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void show(Context context, String mainExtra) {
        LoginActivity.mainExtra = mainExtra;
        show(context);
    }

    private void startCountTime() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        // 120000 ms countdown with a tick every 1000 ms.
        countTimer = new LoginCountTimer(1000 * 60 * 2, 1000);
        countTimer.start();
    }

    private class LoginCountTimer extends CountDownTimer {
        public LoginCountTimer(long millisInFuture, long
                countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvTimeSpan.setText(getString(R.string.re_send_valify_code));
            // onFinish restores the resend label and sets the title_bg color; ticks change only
            // the text.
            tvTimeSpan.setTextColor(DensityUtil.getColor(getResources(), R.color.title_bg));
        }

        @Override
        public void onTick(long restTime) {
            // restTime is milliseconds left, so for example 95000 displays as 95 seconds.
            tvTimeSpan.setText(getString(R.string.re_send_valify_code_delay, restTime / 1000));
        }
    }

    private void stopCountTime() {
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The phone saved by savePhone, if any, prefills the field.
        String phone = ProcessState.getLastPhone(this);

        // Pairs with unregister in onDestroy; onMessageEvent receives events only between the two
        // calls.
        EventBus.getDefault().register(this);

        if (!TextUtils.isEmpty(phone)) {
            etLoginPhone.setText(phone);
            lastPhone = etLoginPhone.getText().toString();
        }
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // A complete code triggers login with the trimmed phone. The keyboard hide is wrapped
        // because getCurrentFocus() can be null and would throw.
        verifyCodeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                validateAndLogin(etLoginPhone.getText().toString().trim(), code);
                try {
                    hideSoftKeyboard(getCurrentFocus().getWindowToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // setLinkText receives the agreement wording, the 《 and 》 markers that surround the two
        // document titles, and one page address per title.
        SystemBarUtil.setLinkText(under_wording_tv, "阅读并勾选以下协议《示例应用用户服务协议》《隐私政策》", "《", "》", "https://app.example/cms/0-1072.html", "https://app.example/cms/0-1073.html");

    }

    /**
     * One handler serves all listed ids, and through getIconClickListener it also receives the
     * title bar icon clicks.
     */
    @OnClick({R.id.lay_login_container, R.id.tv_request_code, R.id.left_iv_icon, R.id.tv_time_span, R.id.wechat_login_new, R.id.one_click_login_new, R.id.login_title, R.id.agreement_pannel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv_icon:
                // A visible phone field means the first panel is showing, so back leaves the
                // screen; otherwise back returns from the code panel and clears the entered
                // digits.
                if (etLoginPhone.isShown()) {
                    finish();
                } else {
                    mLlLoginUsername.setVisibility(View.VISIBLE);
                    llLoginPannel.setVisibility(View.VISIBLE);
                    thirdLogin.setVisibility(View.VISIBLE);
                    llVerifyCode.setVisibility(View.GONE);
                    verifyCodeInput.clearCode();
                }
                break;
            case R.id.one_click_login_new:
                //三方一鍵登陸
                LoginHelper.getInstance().startOneKeyLogin(this, null);
                break;
            case R.id.wechat_login_new:
                loginWithWechat();
                break;
            case R.id.tv_request_code:
                try {
                    hideSoftKeyboard(getCurrentFocus().getWindowToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                codeRequest();
                break;
            case R.id.tv_time_span:
                // A resend happens only when the label text equals this literal, so clicks during
                // the countdown do nothing. It uses the raw field text and skips codeRequest's
                // agreement and network checks.
                if ("重新发送".equals(tvTimeSpan.getText().toString())) {
                    requestCode(etLoginPhone.getText().toString());
                    verifyCodeInput.clearCode();
                }
                break;
            case R.id.agreement_pannel:
                // Tapping anywhere on the agreement row flips the checkbox.
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                } else {
                    mCheckBox.setChecked(true);
                }
                break;
            case R.id.lay_login_container:
                try {
                    hideSoftKeyboard(getCurrentFocus().getWindowToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        // Gives the base class this activity as its icon listener, so left_iv_icon clicks reach
        // onClick.
        return this;
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so no tick touches views afterwards. The
        // unregister and keyboard hide are wrapped in try so an exception there does not escape
        // onDestroy.
        stopCountTime();
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            View view = getCurrentFocus();
            if (view != null) {
                hideSoftKeyboard(view.getWindowToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult result) {
        if (result == null) {
            return;
        }
        // Only code 2345 is handled: its data is converted to a string and passed with the message
        // to WebCommonActivity.show.
        if ((result.getCode() == 2345)) {
            WebCommonActivity.show(this, result.getData().toString(), result.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_login;
    }
}
