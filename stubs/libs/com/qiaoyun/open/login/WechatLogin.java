// Stand-in for the qiaoyun open login SDK (not served by Maven Central): only the members this app calls.
// WeChat sign-in needs the WeChat app, which this host does not have. The stand-in answers as
// WeChat does for a user whose open id is the system property "wechat.openid": it sends the app's
// <package>.wxapi.WXEntryActivity a sign-in answer (a SendAuth.Resp through the served WeChat
// SDK's channel) whose code, "wx-<open id>", the stand-in API server exchanges for that open id,
// and reports onSuccess; with no such setting (WeChat absent) it reports onFail. Both on the main thread.
package com.qiaoyun.open.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatLogin {

    private final Context context;
    private String appId;

    private WechatLogin(Context context) {
        this.context = context;
    }

    public static WechatLogin getInstance(Context context) {
        return new WechatLogin(context);
    }

    public WechatLogin setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /** Starts the sign-in; the callback hears whether WeChat answered. */
    public WechatLogin setCallback(final WechatCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean answered = answer();
                if (callback != null) {
                    if (answered) callback.onSuccess();
                    else callback.onFail();
                }
            }
        });
        return this;
    }

    private boolean answer() {
        String openId = System.getProperty("wechat.openid");
        if (TextUtils.isEmpty(openId) || context == null) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-" + openId;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // what WeChat's answers carry, checked by IWXAPI.handleIntent
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }

    public interface WechatCallback {

        void onSuccess();

        void onFail();
    }
}
