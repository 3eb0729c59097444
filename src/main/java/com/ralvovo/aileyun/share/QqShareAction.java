/*
 * Shares to QQ through the Tencent Open SDK, using the ShareParams it was built with. It sends a
 * local image when a direct-share bitmap is present and a link card otherwise. This object is
 * passed as the IUiListener of each request, so the SDK's cancel, complete and error callbacks
 * come back here as toasts.
 */
package com.ralvovo.aileyun.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralvovo.ileyunlibrary.util.BitmapUtils;
import com.ralvovo.ileyunlibrary.util.ToastUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QqShareAction extends ShareAction implements IUiListener {
  //API ID
  private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  //API KEY
  private static final String appKey = "YOUR_QQ_APP_KEY";

  private Tencent tencent;

  public QqShareAction(ShareAction.ShareParams shareParams) {
    super(shareParams);
    // A Tencent instance is created for each action with the application context, so the instance
    // does not keep the activity alive; the activity is passed only per request.
    tencent = Tencent.createInstance(QQ_APP_ID, shareParams.activity.getApplicationContext());
  }

  @Override
  public boolean execute() {
    // A bitmap alone is not enough; directShare must also be true, which is ShareParams' default.
    if (shareParams.directShare && shareParams.bitmap != null) {
      shareImage();
    } else {
      tencent.shareToQQ(shareParams.activity, buildShareBundle(), this);
    }

    // Reports true as soon as the request is handed to the SDK; the actual outcome arrives later
    // through the listener callbacks.
    return true;
  }

  private Bundle buildShareBundle() {
    Bundle params = new Bundle();
    // The default link type is set first and replaced by the app type below when appShare is set,
    // so exactly one type key is in the bundle.
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
    params.putString(QQShare.SHARE_TO_QQ_TITLE, shareParams.title);
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareParams.content);
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareParams.targetUrl);
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareParams.imageUrl);
    if (shareParams.appShare) {
      params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_APP);
      // In app mode the share title also serves as the app name shown by QQ.
      params.putString(QQShare.SHARE_TO_QQ_APP_NAME, shareParams.title);
    }

    return params;
  }

  @Override
  public void shareImage() {
    // The bitmap must first be written to disk because QQ image sharing takes a local file path;
    // if saving yields an empty path, the method returns without any toast.
    String localImagePath = BitmapUtils.saveBitmap(shareParams.bitmap);
    if (TextUtils.isEmpty(localImagePath)) {
      return;
    }
    Bundle params = new Bundle();
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImagePath);
    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, shareParams.title);
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
    tencent.shareToQQ(shareParams.activity, params, this);
  }

  @Override
  public void onCancel() {
    ToastUtils.show(shareParams.activity, "分享取消");
  }

  @Override
  public void onComplete(Object o) {
    ToastUtils.show(shareParams.activity, "成功分享");
  }

  @Override
  public void onError(UiError uiError) {
    ToastUtils.show(shareParams.activity, "分享失败");
  }
}
