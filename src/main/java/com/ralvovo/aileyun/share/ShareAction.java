/*
 * Defines the base type for share targets together with ShareParams, the builder-style value
 * object that the share dialog fills in and every target reads. Subclasses receive the params in
 * their constructor and decide in execute whether to share the bitmap directly through shareImage
 * or to share a web page. The fields are package-private so that actions in this package read them
 * without getters.
 */
package com.ralvovo.aileyun.share;

import android.app.Activity;
import android.graphics.Bitmap;

public abstract class ShareAction {

  /**
   * Holds the same object the dialog passed in, so later changes to it, such as a thumbnail
   * arriving after an image load, are visible to the action.
   */
  ShareParams shareParams;

  public ShareAction(ShareParams shareParams) {
    this.shareParams = shareParams;
  }



  /**
   * 执行分享
   */
  public abstract boolean execute();

  /**
   * Shares the params' bitmap as an image; targets call it from execute when directShare is true
   * and a bitmap is set.
   */
  public abstract void shareImage();

  /**
   * 分享参数
   */
  public static final class ShareParams {
    /**
     * 分享发出的activity
     */
    Activity activity;

    /**
     * 分享的标题
     */
    String title;
    /**
     * 分享的内容
     */
    String content;
    /**
     * 分享的图片
     */
    Bitmap bitmap;
    /**
     * 是否直接分享图片，true 直接分享图片，false 分享网页
     */
    boolean directShare;
    /**
     * 图片地址
     */
    String imageUrl;
    /**
     * 当前分享的类型
     */
    int type;
    /**
     * 渠道来源
     */
    String sourceName;

    /**
     * Only stored by its setter; no code shown here reads flags, type or sourceName.
     */
    int flags;
    /**
     * 是否以应用类型分享到QQ
     */
    boolean appShare;

    Bitmap thumbnail;

    String targetUrl;

    /**
     * directShare starts as true, so setting a bitmap alone switches targets to image sharing
     * unless setDirectShare(false) is called.
     */
    public ShareParams(Activity activity) {
      this.activity = activity;
      this.directShare = true;
    }

    /**
     * Every setter returns this so that calls can be chained, as the dialog does in setupShare.
     */
    public ShareParams setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      return this;
    }




    public ShareParams setContent(String content) {
      this.content = content;
      return this;
    }

    public ShareParams setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public ShareParams setAppShare(boolean appShare) {
      this.appShare = appShare;
      return this;
    }

    public ShareParams setDirectShare(boolean directShare) {
      this.directShare = directShare;
      return this;
    }

    public ShareParams setFlags(int flags) {
      this.flags = flags;
      return this;
    }

    public ShareParams setSourceName(String sourceName) {
      this.sourceName = sourceName;
      return this;
    }

    public ShareParams setType(int type) {
      this.type = type;
      return this;
    }

    public ShareParams setThumbnail(Bitmap thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }

    public ShareParams setTitle(String title) {
      this.title = title;
      return this;
    }

    public ShareParams setTargetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
      return this;
    }
  }

  /**
   * 分享使用的FileProvider的authority
   */
  static final String FILE_PROVIDER_AUTHORITY = "com.ralvovo.aileyun.image_provider";
}
