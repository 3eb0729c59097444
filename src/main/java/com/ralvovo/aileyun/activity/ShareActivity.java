/*
 * Share screen with four buttons that send the same app title, summary and link to QQ, QQ Zone,
 * WeChat chat or WeChat Moments. onCreate binds the views and creates the QQ and WeChat API
 * objects that qq and weiChat later use. The QQ object is also given every activity result, so its
 * listener can report cancel, success or error as a toast. For WeChat a request is only sent, and
 * no result is handled here. Umeng page start and end are reported in onResume and onPause.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {

    private Tencent mTencent;
    private final String Q_APPID = "YOUR_QQ_APP_ID";
    private final String W_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * Static, so it is shared by all instances of this class and replaced each time one is
     * created.
     */
    public static IWXAPI api;

    @BindView(R.id.qr_code)
    ImageView qrIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        setMyTitle("分享");
        regToQQ();
        regToWx();
        showCustomView("TOPTITLE","分享app",true,false,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("分享页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("分享页面");
        MobclickAgent.onPause(this);
    }

    /**
     * 向QQ注册APPID
     */
    private void regToQQ() {
        // This must run before qq or onActivityResult use mTencent, which is why onCreate calls
        // it.
        mTencent = Tencent.createInstance(Q_APPID, getApplicationContext());
    }

    /**
     * 向微信注册APPID
     */
    private void regToWx() {
        // The app id is registered right after the API object is created, before any request is
        // sent.
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }

    /**
     * 分享到QQ
     *
     * @param toQzone 是否分享到QQ空间
     */
    private void qq(boolean toQzone) {
        if (mTencent.isSessionValid()) {
            String openId = mTencent.getOpenId();
            if (openId == null) {
                ToastUtils.show(this, "您还未安装QQ");
            }
        }
        // All share fields go into one Bundle under the key names the QQ SDK reads.
        Bundle params = new Bundle();
        params.putInt("req_type", 6);
        params.putString("title", "爱乐孕");// 标题
        params.putString("summary", "爱乐孕，您的贴心小助手");// 摘要
        params.putString("imageUrl", "https://app.example/static_app_h5/image/common/aileyunqr.png");// 图片地址
        //手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
        params.putString("appName", "爱乐孕");// 应用名称
        params.putString("targetUrl", "http://t.cn/RYUiDdR");

        // cflag is added only for the QQ Zone button, where toQzone is true.
        if (toQzone) {
            params.putInt("cflag", 1);
        }
        // Results reach this listener through the forwarding done in onActivityResult.
        mTencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(ShareActivity.this, "分享取消");
            }

            @Override
            public void onComplete(Object response) {
                ToastUtils.show(ShareActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError e) {
                ToastUtils.show(ShareActivity.this, "分享出错");
            }
        });
    }

    /**
     * 分享到微信
     *
     * @param flag 0代表聊天界面，1代表朋友圈界面
     */
    private void weiChat(int flag) {
        // Without WeChat installed, the method stops after a toast and sends nothing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信");
            return;
        }
        WXWebpageObject mWebObj = new WXWebpageObject();
        mWebObj.webpageUrl = "http://t.cn/RYUiDdR";

        WXMediaMessage mMsg = new WXMediaMessage(mWebObj);
        mMsg.title = "爱乐孕";
        mMsg.description = "爱乐孕，您的贴心小助手";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The thumbnail is the bundled image resource, turned into bytes for thumbData.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.aileyunqr);
        mMsg.thumbData = Util.bmpToByteArray(bitmap, true);

        // The current time in milliseconds serves as the transaction string of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mMsg;
        // 0 picks the chat scene; every other value, including 1, picks Moments.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;

        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets the QQ SDK pass share results to the listener given in qq; super is not
        // called.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.btn_qq)
    public void qqClick() {
        qq(false);
    }

    @OnClick(R.id.btn_qq_zone)
    public void qqZoneClick() {
        qq(true);
    }

    @OnClick(R.id.btn_wechat)
    public void wechatClick() {
        weiChat(0);
    }

    @OnClick(R.id.btn_wechat_cycle)
    public void wechatCycleClick() {
        weiChat(1);
    }
}
