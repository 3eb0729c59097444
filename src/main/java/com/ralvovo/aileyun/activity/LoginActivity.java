/*
 * Runs the login screen: phone and password login through JDHttpClient, third-party login through
 * the QQ SDK and WechatLogin, and clear buttons that follow focus and typed text. onCreate binds
 * the views, registers the activity as text and focus listener for both fields, and on API 23 and
 * up requests storage and camera permissions that are still missing. A successful password or QQ
 * login parses a UserBean from the response data, hands it to userManager.resetUser and opens
 * MainActivity. For QQ, the SDK result flows from onActivityResult into BaseUiListener, which
 * stores openid, token and expiry in fields before the server OAuth call reads them.
 */
package com.ralvovo.aileyun.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.listener.OnContinuousClickListener;
import com.ralvovo.aileyun.manager.UserManager;
import com.ralvovo.aileyun.utils.WechatLogin;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements UserManager.OnUserStateChangeListener, TextWatcher, View.OnFocusChangeListener {
    public static String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.et_login_phone)
    EditText etLogin;
    @BindView(R.id.et_login_pwd)
    EditText etPsw;
    @BindView(R.id.qq_login)
    LinearLayout llQqLogin;
    @BindView(R.id.wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.clear_btn1)
    RelativeLayout rlBtn1;
    @BindView(R.id.clear_btn2)
    RelativeLayout rlBtn2;
    /**
     * Handles the QQ and WeChat buttons through OnContinuousClickListener rather than the
     * annotated click bindings.
     */
    MyClickListener listener = new MyClickListener();
    /**
     * pswFocus and loginFocus record which field last reported a focus change; afterTextChanged
     * needs them because both fields share one TextWatcher.
     */
    private boolean pswFocus;
    private boolean loginFocus;
    Tencent mTencent;
    BaseUiListener mBaseUiListener;
    /**
     * Filled by BaseUiListener and read afterwards by the OAuth request and by the extras passed
     * to BindPhoneActivity.
     */
    String openid, access_token, expires;
    /**
     * Set to "qq" or "weixin" just before the matching login starts and sent to the server as the
     * provider type.
     */
    public static String loginType;
    /**
     * Collects only the permissions not yet granted, so the request dialog lists nothing already
     * allowed.
     */
    List<String> permissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Created before any click so that the QQ login and onActivityResult both receive this
        // same listener.
        mBaseUiListener = new BaseUiListener();
        hideToolbar();
        checkNetworkStatus();
        llQqLogin.setOnClickListener(listener);
        llWechatLogin.setOnClickListener(listener);
        etLogin.addTextChangedListener(this);
        etPsw.addTextChangedListener(this);
        etLogin.setOnFocusChangeListener(this);
        etPsw.setOnFocusChangeListener(this);
        // Runtime permission checks exist only from API 23; below that, nothing is requested here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            int hasCameraPermission = checkSelfPermission(android.Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!permissions.isEmpty()) {
                // Request code 333 must match the case in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 333);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 333: {
                // Each result is only printed; a denial does not block login or change the screen.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                    }
                }
            }
            break;
            default: {
                // Other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * 注册账户
     */
    @OnClick(R.id.register_action)
    public void toRegisterPage() {
        Intent i = new Intent(this, RegisterActivity.class);
        startActivity(i);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget_pwd)
    public void toForgetPage() {
        Intent i = new Intent(this, ForgetPswActivity.class);
        startActivity(i);
    }

    /**
     * 登入按钮
     */
    @OnClick(R.id.tv_login_btn)
    public void toMainPage() {
        //点击登入之前判断手机号密码是否输入
        if (TextUtils.isEmpty(etLogin.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
        } else if (TextUtils.isEmpty(etPsw.getText().toString())) {
            ToastUtils.show(this, "请输入密码");
        } else {
            // Empty fields were rejected above; the values are trimmed before they are sent.
            JDHttpClient.getInstance().requestLogin(this, etLogin.getText().toString()
                    .trim(), etPsw.getText().toString().trim(), application.getPackageName(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {
                @Override
                public void onRequestCallback(BaseBean<String> result) {
                    super.onRequestCallback(result);
                    if (result.isSuccess()) {
                        // The analytics sign-in is wrapped so that a failure there cannot stop the
                        // login flow.
                        try {
                            //登录的时候，调用下面的方法进行统计
                            MobclickAgent.onProfileSignIn(etLogin.getText().toString().trim());
                        } catch (Exception e) {

                        }
                        // The response data is a JSON string parsed into a UserBean; unlike the QQ
                        // path, this one does not call finish(), so the login screen stays on the
                        // back stack.
                        UserBean user = JSONObject.parseObject(result.getData(), UserBean.class);
                        LoginActivity.this.application.userManager.resetUser(user);
                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(i);
                    } else {
                        ToastUtils.show(LoginActivity.this, result.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 输入框焦点变化时切换清除按钮的显示
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read; each call sets the flags for whichever field reported the change.
        switch (v.getId()) {
            case R.id.et_login_phone:
                if (!TextUtils.isEmpty(etLogin.getText().toString())) {
                    rlBtn1.setVisibility(View.VISIBLE);
                }
                // Only the clear button of the field just handled can stay visible, so at most one
                // shows at a time.
                rlBtn2.setVisibility(View.GONE);
                pswFocus = false;
                loginFocus = true;
                break;
            case R.id.et_login_pwd:
                if (!TextUtils.isEmpty(etPsw.getText().toString())) {
                    rlBtn2.setVisibility(View.VISIBLE);
                }
                rlBtn1.setVisibility(View.GONE);
                pswFocus = true;
                loginFocus = false;
                break;
        }
    }

    /**
     * 删除登入框
     */
    @OnClick(R.id.clear_btn1)
    public void cleanUserName() {
        etLogin.setText("");
    }

    /**
     * 删除密码框
     */
    @OnClick(R.id.clear_btn2)
    public void cleanPsw() {
        etPsw.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "1" while loginFocus is true shows rlBtn1, and deleting back to
        // empty hides it; if neither flag has been set yet, no button changes.
        if (loginFocus) {
            if (!TextUtils.isEmpty(s.toString())) {
                rlBtn1.setVisibility(View.VISIBLE);
            } else {
                rlBtn1.setVisibility(View.GONE);
            }
        } else if (pswFocus) {
            if (!TextUtils.isEmpty(s.toString())) {
                rlBtn2.setVisibility(View.VISIBLE);
            } else {
                rlBtn2.setVisibility(View.GONE);
            }
        }
    }

    class MyClickListener extends OnContinuousClickListener {

        @Override
        public void onContinuousClick(View v) {
            switch (v.getId()) {
                case R.id.qq_login:
                    // loginType is assigned before the SDK starts so it is already set when the
                    // server OAuth request reads it.
                    loginType = "qq";
                    qqClick();
                    break;
                case R.id.wechat_login:
                    loginType = "weixin";
                    wechatClick();
                    break;
            }

        }
    }

    /*
    QQ第三方登录
     */
    public void qqClick() {
        // A new SDK instance is created on each click; the result comes back through
        // onActivityResult to mBaseUiListener.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mTencent.login(this, "get_user_info,add_t", mBaseUiListener);
    }

    /*
    微信第三方登录
     */
    public void wechatClick() {
        // Delegates to the WechatLogin singleton; no callback in this class receives the WeChat
        // result.
        WechatLogin.getInstance().wx_Login();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("登录页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("登录页");
        MobclickAgent.onPause(this);
    }


    private class BaseUiListener implements IUiListener {
        private String nickname;


        @Override
        public void onComplete(final Object response) {

            try {
                // The SDK response is read as JSON with fastjson; any parse error or missing field
                // falls to the catch below.
                JSONObject obj = com.alibaba.fastjson.JSON.parseObject(response.toString());
                // When ret equals 100030, the listener asks for re-authorization with scope "all"
                // on the UI thread and returns. The re-auth completion stores the new credentials
                // and calls onComplete again with the new response, so the server request runs
                // only once the ret check passes.
                if (obj.getIntValue("ret") == 100030) {
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            mTencent.reAuth(LoginActivity.this, "all", new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    Log.i("response", o + "");
                                    openid = JSONObject.parseObject(o.toString()).getString("openid");
                                    access_token = JSONObject.parseObject(o.toString()).getString("access_token");
                                    expires = JSONObject.parseObject(o.toString()).getString("expires_in");
                                    mTencent.setOpenId(openid);
                                    mTencent.setAccessToken(access_token, expires);
                                    QQToken qqToken = mTencent.getQQToken();
                                    UserInfo info = new UserInfo(getApplicationContext(), qqToken);
                                    // Re-enters the outer onComplete with the fresh response,
                                    // which repeats the ret check before the OAuth request is
                                    // sent.
                                    BaseUiListener.this.onComplete(o);
                                }

                                @Override
                                public void onError(UiError uiError) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    };
                    runOnUiThread(r);
                    return;
                } else {
                    // Normal path: the credentials are kept in fields for the OAuth request below
                    // and for the extras given to BindPhoneActivity.
                    openid = obj.getString("openid");
                    access_token = obj.getString("access_token");
                    expires = obj.getString("expires_in");
                    mTencent.setOpenId(openid);
                    mTencent.setAccessToken(access_token, expires);
                }

                // Sends the SDK token, the openid and loginType; the outcome picks one of three
                // screens.
                JDHttpClient.getInstance().requestOauthLogin(LoginActivity.this, access_token, openid, loginType, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        // On success the user is stored, MainActivity opens and this activity
                        // finishes.
                        if (result.isSuccess()) {
                            Intent i = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(i);
                            UserBean userBean = JSONObject.parseObject(result.getData(), UserBean.class);
                            MyApplication.getInstance().userManager.resetUser(userBean);
                            finish();
                        } else if (result.getInfoCode() == 201) {
                            Intent i = new Intent(LoginActivity.this, BindPhoneActivity.class);
                            i.putExtra("openid", openid);
                            i.putExtra("accesstoken", access_token);
                            startActivity(i);
                        } else {
                            ToastUtils.show(LoginActivity.this, result.getMessage());
                        }
                    }
                });

            } catch (Exception e) {
                // Failures are only logged, so the user sees no message when the response cannot
                // be parsed.
                Log.e("LoginPARSEERROR", e.getMessage());
            }

        }

        @Override
        public void onError(UiError e) {
            // Shows the error message the SDK reports.
            ToastUtils.show(LoginActivity.this, e.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(LoginActivity.this, "已取消");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the Tencent SDK so it can call mBaseUiListener;
        // without this the QQ login never completes here.
        Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
    }

    /**
     * 将隐式Intent转换为显式Intent，仅在恰好匹配到一个服务时返回，否则返回null
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // For example, one matching service yields a copy of the intent aimed at that service's
        // package and class, while zero or two matches return null.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        Intent explicitIntent = null;
        if (resolveInfo != null && resolveInfo.size() == 1) {
            ResolveInfo serviceInfo = resolveInfo.get(0);
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            ComponentName component = new ComponentName(packageName, className);
            // Copying keeps the implicit intent's action and extras; only the target component is
            // added.
            explicitIntent = new Intent(implicitIntent);
            explicitIntent.setComponent(component);
        }
        return explicitIntent;
    }
}
