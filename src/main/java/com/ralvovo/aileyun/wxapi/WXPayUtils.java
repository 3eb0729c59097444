/*
 * Starts a WeChat Pay payment for an object: asks the server for prepay data, checks it, fills a
 * PayReq from it and sends it through the WeChat API. A failure at any step before WeChat takes
 * over is reported as a WXPayResultEvent with "fail" on the default EventBus.
 */
package com.ralvovo.aileyun.wxapi;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.notification.WXPayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat Pay for the older screens: the server prepares the payment, WeChat (opensdk) pays it. When
 * the payment cannot start (no prepay, WeChat missing), the outcome is posted at once as unpaid.
 */
public class WXPayUtils {

    public static void WeixinPay(Activity activity, String phone, final String objectId) {
        // Created per call; it is used only inside the callback below.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        JDHttpClient.getInstance().reqWxPrepay(activity, phone, objectId, new JDHttpResponseHandler<JSONObject>(new TypeReference<BaseBean<JSONObject>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<JSONObject> result) {
                JSONObject data = result.getData();
                String prepayId = data == null ? null : data.getString("prepayId");
                // The event carries prepayId, which is null when the server gave no data or no
                // prepayId.
                if (!result.isSuccess() || prepayId == null || !api.isWXAppInstalled()) {
                    EventBus.getDefault().post(new WXPayResultEvent(prepayId, "fail"));
                    return;
                }
                PayReq req = new PayReq();
                req.appId = data.getString("appId");
                req.partnerId = data.getString("partnerId");
                req.prepayId = prepayId;
                req.nonceStr = data.getString("nonceStr");
                req.timeStamp = data.getString("timeStamp");
                req.packageValue = data.getString("packageValue");
                req.sign = data.getString("sign");
                // A true return means WeChat took the request and nothing is posted here; only a
                // refused send posts fail.
                if (!api.sendReq(req)) {
                    EventBus.getDefault().post(new WXPayResultEvent(prepayId, "fail"));
                }
            }
        });
    }
}
