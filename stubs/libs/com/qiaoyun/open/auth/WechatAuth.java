// Stand-in for the qiaoyun open auth SDK (not served by Maven Central): only the members this app calls.
// WeChat sign-in needs the WeChat app, which this host does not have: login reports onFailure on
// the main thread. Nothing ever reports success.
package com.qiaoyun.open.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WechatAuth {

    private WechatAuth() {
    }

    public static WechatAuth with(Context context) {
        return new WechatAuth();
    }

    /**
     * @param appId the app's WeChat id (not needed here: there is no WeChat to ask)
     */
    public WechatAuth appId(String appId) {
        return this;
    }

    public void login(final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    public interface Callback {

        void onSuccess();

        void onFailure();
    }
}
