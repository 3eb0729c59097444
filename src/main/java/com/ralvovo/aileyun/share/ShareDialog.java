package com.ralvovo.aileyun.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.BrowserUtils;
import com.ralvovo.ileyunlibrary.util.DensityUtil;
import com.ralvovo.ileyunlibrary.util.IoUtils;
import com.ralvovo.ileyunlibrary.widget.BottomDialog;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享对话框
 * <p/>
 * 继承自{@link BottomDialog}
 */
public class ShareDialog extends BottomDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
  /**
   * 24 × 3600 × 1000 = 86,400,000 ms, which still fits in an int.
   */
  public static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;

  /**
   * Created lazily by setupShare; until then every setter below and onClick do nothing.
   */
  private ShareAction.ShareParams shareParams;

  private Bitmap defaultThumbnail;

  @SuppressLint("InflateParams")
  public ShareDialog(@NonNull Context context) {
    super(context, true);
    // Each of the five share rows routes its click to onClick, which chooses the target by view
    // id.
    View contentView = getLayoutInflater().inflate(R.layout.dialog_share, null);

    View wechatShare = contentView.findViewById(R.id.ll_share_wechat);
    wechatShare.setOnClickListener(this);
    View momentShare = contentView.findViewById(R.id.ll_share_moments);
    momentShare.setOnClickListener(this);
    View qqShare = contentView.findViewById(R.id.ll_share_qq);
    qqShare.setOnClickListener(this);
    View browser = contentView.findViewById(R.id.ll_share_browser);
    browser.setOnClickListener(this);
    View copy = contentView.findViewById(R.id.ll_share_copy);
    copy.setOnClickListener(this);
    setContentView(contentView);
    setOnDismissListener(this);
  }

  private static void createShareDirectory() {
    try {
      String parentDir =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
              .getAbsolutePath()
              + File.separator
              + "qiaoyun/share/";
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 将图片保存到本地
   *
   * @param bitmap 需要保存的图片
   * @return 是否保存成功
   */
  private static boolean saveBitmap(Bitmap bitmap, Context context) {
    FileOutputStream fos = null;
    try {
      // Files go to a subfolder of the public Pictures directory, which is created if missing; the
      // name is the current time in milliseconds with .jpg, e.g. 1700000000000.jpg.
      String localFilePath =
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
              .getAbsolutePath()
              + File.separator
              + "qiaoyun/share/";
      File parentFile = new File(localFilePath);
      if (!parentFile.exists()) {
        parentFile.mkdirs();
      }
      localFilePath = localFilePath + System.currentTimeMillis() + ".jpg";
      fos = new FileOutputStream(localFilePath);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      fos.close();
      Uri uri = Uri.fromFile(new File(localFilePath));
      // The media scanner broadcast makes the new file visible to gallery apps.
      context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The bitmap is recycled in every case, whether saving succeeded or threw, so callers must
      // not use it after this call.
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      IoUtils.closeQuietly(fos);
    }
    return false;
  }

  /**
   * 设置分享基本参数
   *
   * @param activity 分享发出的activity
   * @param title 分享标题
   * @param content 分享内容
   * @param url 打开分享的url
   * @param imageUrl 分享图片的地址
   */
  public void setupShare(Activity activity, String title, String content, String url, String imageUrl) {

    // Params are created only on the first call, so later calls keep the activity given the first
    // time and overwrite only the text, URL and thumbnail.
    if (shareParams == null) {
      shareParams = new ShareAction.ShareParams(activity);
    }
    try {

      // 内容为空时使用标题作为内容
      shareParams.setTitle(title)
          .setContent(
              TextUtils.isEmpty(content) ? title : (content.length() > 30 ? content.substring(0, 30) : content))
          .setThumbnail(defaultThumbnail)
          .setTargetUrl(url);

      // Glide loads the image asynchronously and replaces the thumbnail only when loading
      // finishes; a share started earlier uses the thumbnail set just before.
      Glide.with(getContext()).asBitmap().load(imageUrl)
          .centerCrop()
          .into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              shareParams.setThumbnail(resource);
            }
          });
    } catch (Exception e) {
      AppLogger.e(e.getMessage());
    }

  }

  /***
   * 设置预览图
   */
  public void setPreviewBitmap(Bitmap bitmap) {
    // Ignored unless setupShare has run first, because the params do not exist yet.
    if (shareParams != null) {
      shareParams.setBitmap(bitmap);
    }
    createShareDirectory();
  }

  public void setLocalImage(boolean localImage) {
    if (shareParams != null) {
      // marks the share as an app share when the argument is true
      shareParams.setAppShare(localImage);
    }
  }

  public void setThumbnail(Bitmap bitmap) {
    if (shareParams != null) {
      shareParams.setThumbnail(bitmap);
    }
    createShareDirectory();
  }

  @Override
  public void onClick(View v) {
    if (shareParams == null) {
      return;
    }
    // Browser and copy rows leave this null and act on targetUrl directly; only the three app
    // targets run an action.
    ShareAction shareAction = null;
    switch (v.getId()) {
      case R.id.ll_share_wechat:
        shareAction = new WeChatShareAction(shareParams);
        break;
      case R.id.ll_share_moments:
        shareAction = new MomentsShareAction(shareParams);
        break;
      case R.id.ll_share_qq:
        shareAction = new QqShareAction(shareParams);
        break;
      case R.id.ll_share_browser:
        BrowserUtils.openUrl(getContext(), shareParams.targetUrl);
        break;
      case R.id.ll_share_copy:
        DensityUtil.copyToClipboard(getContext(), shareParams.targetUrl);
        break;
    }
    if (shareAction != null) {
      // Execute runs before dismiss, so the bitmap is still unrecycled when the action reads it.
      shareAction.execute();
    }
    // Any handled click closes the dialog, which triggers onDismiss and frees the bitmap.
    dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Recycles the preview bitmap and clears it, so after the dialog closes the next share needs a
    // new bitmap from setPreviewBitmap.
    if (shareParams != null && shareParams.bitmap != null && !shareParams.bitmap.isRecycled()) {
      shareParams.bitmap.recycle();
      shareParams.setBitmap(null);
    }
  }

}
