// Stand-in for the qiaoyun open auth SDK (not served by Maven Central): only the members this app calls.
// It signs in as the qiaoyun login module does (com.qiaoyun.open.login.WechatLogin, whose stand-in
// answers as WeChat would for the open id set as "wechat.openid"): onSuccess once WeChat answered,
// onFailure when it is absent, on the main thread.
package com.qiaoyun.open.auth;

import android.content.Context;

import com.qiaoyun.open.login.WechatLogin;

public class WechatAuth {

    private final Context context;
    private String appId;

    private WechatAuth(Context context) {
        this.context = context;
    }

    public static WechatAuth with(Context context) {
        return new WechatAuth(context);
    }

    public WechatAuth appId(String appId) {
        this.appId = appId;
        return this;
    }

    public void login(final Callback callback) {
        WechatLogin.getInstance(context).setAppId(appId).setCallback(new WechatLogin.WechatCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFail() {
                if (callback != null) callback.onFailure();
            }
        });
    }

    public interface Callback {

        void onSuccess();

        void onFailure();
    }
}
