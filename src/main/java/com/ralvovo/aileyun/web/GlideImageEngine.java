/*
 * Supplies the picture selector's ImageEngine through Glide, where each loading method starts a
 * request bound to the given context and delivers the result to an ImageView or a
 * SubsamplingScaleImageView. One shared instance is created lazily by getInstance. Folder
 * thumbnails are decoded as bitmaps, shrunk and wrapped in a rounded drawable, while grid
 * thumbnails are cropped to a fixed size behind a placeholder. The two preview loaders decode a
 * full bitmap and use MediaUtils.isLongImg to show it in either the tiled long-image view or the
 * plain ImageView, hiding the other. One of them also reports the start and end of loading through
 * an optional callback.
 */
package com.ralvovo.aileyun.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 使用Glide加载图片
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Private so that instances can only be obtained through getInstance.
     */
    private GlideImageEngine() {

    }

    /**
     * Assigned on the first getInstance call and returned unchanged on every later call.
     */
    private static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 展示图片的ImageView控件
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF and play it in the view.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180,180) fixes the target size and sizeMultiplier(0.5f) scales it, so the
        // decoded thumbnail is about 90x90 pixels, center-cropped. The placeholder drawable shows
        // until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180,180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(com.ralvovo.aileyun.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    // Replaces the default bitmap assignment so the thumbnail is drawn through a
                    // RoundedBitmapDrawable with an 8-pixel corner radius.
                    @Override
                    protected void setResource(Bitmap resource) {
                        //创建圆角图片
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        //设置圆度
                        circularBitmapDrawable.setCornerRadius(8);
                        // The captured imageView is the same view the target wraps, so the rounded
                        // drawable replaces the placeholder.
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // This is the plain request: Glide picks the decoder from the source and sizes the result
        // to the view, without a placeholder or cropping.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Decodes to a Bitmap rather than a Drawable so the pixel width and height are known before
     * choosing which of the two views shows the image.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        // super keeps ImageViewTarget's own failure handling. The callback is
                        // null-checked because callers may pass none, and onHideLoading stops the
                        // indicator so it does not stay up after an error.
                        super.onLoadFailed(placeholder);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable errorDrawable) {
                        // super runs first so Glide's start handling is done before the caller's
                        // loading indicator is shown.
                        super.onLoadStarted(errorDrawable);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Loading is hidden before the null check, so any call here ends the
                        // indicator even when no bitmap is delivered.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // A null bitmap leaves both views and their visibility untouched.
                        if (resource != null) {
                            // The choice depends only on the decoded bitmap's width and height, as
                            // judged by MediaUtils.
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // The two visibility lines are opposites, so exactly one of the two
                            // views is visible after a successful load.
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                // Turns on quick-scale, zoom and pan gestures for the long view;
                                // the double-tap zoom animation is given 100 as its duration.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // Passes the bitmap with a starting state of scale 0, center (0,0)
                                // and orientation 0.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // Because setResource is overridden, the bitmap only reaches the
                                // plain view through this call.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });

    }

    /**
     * Same visibility and long-image handling as the callback variant, but with no onLoadStarted
     * or onLoadFailed overrides, so ImageViewTarget's default start and failure behaviour applies.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        //不需要LoadingView和callback
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Only a real bitmap switches views; null calls leave the current display
                        // as it is.
                        if (resource != null) {
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // A bitmap that isn't long goes to the plain ImageView while the
                                // long view stays gone.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get a 200x200 center-cropped result with the same placeholder as folder
        // thumbnails, loaded without asBitmap and without rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(com.ralvovo.aileyun.R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
