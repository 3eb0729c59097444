/*
 * Shares to WeChat, either as a web page card through the WeChat Open SDK or as an image sent with
 * an explicit intent to WeChat's image share screen. execute makes this choice from the
 * ShareParams; sendWebpage takes a scene so the same code can post to a chat or to the timeline.
 * Image sharing saves the bitmap to a file and exposes it through the FileProvider authority
 * declared in ShareAction.
 */
package com.ralvovo.aileyun.share;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.BitmapUtils;
import com.ralvovo.ileyunlibrary.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 使用微信做的分享
 */
public class WeChatShareAction extends ShareAction {

  private IWXAPI wxApi;

  public WeChatShareAction(ShareParams shareParams) {
    super(shareParams);
    wxApi =
        WXAPIFactory.createWXAPI(shareParams.activity, "YOUR_WECHAT_APP_ID", false);
  }

  @Override
  public boolean execute() {
    if (shareParams.directShare && shareParams.bitmap != null) {
      shareImage();
    } else {
      sendWebpage(SendMessageToWX.Req.WXSceneSession);
    }
    // Returns false on both paths, unlike the QQ action, which returns true.
    return false;
  }

  void sendWebpage(int scene) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = shareParams.targetUrl;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    // Falls back to the bundled share_default image when no thumbnail has arrived yet or the given
    // one was already recycled, because a recycled bitmap cannot be used as the thumbnail.
    if (shareParams.thumbnail == null || shareParams.thumbnail.isRecycled()) {
      msg.setThumbImage(BitmapFactory.decodeResource(shareParams.activity.getResources(),
          R.mipmap.share_default));
    } else {
      msg.setThumbImage(shareParams.thumbnail);
    }
    msg.title = shareParams.title;
    msg.description = shareParams.content;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction string that WeChat returns with
    // its response to this request.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    // Any scene value other than WXSceneSession is sent to the timeline.
    req.scene =
        scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession
            : SendMessageToWX.Req.WXSceneTimeline;
    wxApi.sendReq(req);
  }

  @Override
  public void shareImage() {
    try {
      String localImagePath = BitmapUtils.saveBitmap(shareParams.bitmap);
      if (TextUtils.isEmpty(localImagePath)) {
        return;
      }
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      //内容路径
      intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(shareParams.activity,
          FILE_PROVIDER_AUTHORITY, new File(localImagePath)));
      intent.setType("image/*");//设置分享内容的类型
      // The explicit component sends the image straight to WeChat; if WeChat is missing,
      // startActivityForResult throws ActivityNotFoundException, which the catch below turns into
      // a failure toast.
      intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
      // Request code 1 is what the calling activity receives in onActivityResult.
      shareParams.activity.startActivityForResult(intent, 1);
    } catch (Exception e) {
      ToastUtils.show(shareParams.activity, "分享失败");
      e.printStackTrace();
    }
  }
}
