// Stand-in for the qiaoyun open login SDK (not served by Maven Central): only the members this app calls.
// WeChat sign-in needs the WeChat app, which this host does not have: setting the callback starts
// the sign-in, and it reports onFail on the main thread. Nothing ever reports success.
package com.qiaoyun.open.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WechatLogin {

    private WechatLogin() {
    }

    public static WechatLogin getInstance(Context context) {
        return new WechatLogin();
    }

    /**
     * @param appId the app's WeChat id (not needed here: there is no WeChat to ask)
     */
    public WechatLogin setAppId(String appId) {
        return this;
    }

    public WechatLogin setCallback(final WechatCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail();
                }
            });
        }
        return this;
    }

    public interface WechatCallback {

        void onSuccess();

        void onFail();
    }
}
