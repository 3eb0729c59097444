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

    private GlideImageEngine() {

    }

    private static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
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
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context)
                .x()
                .q(url)
                .p1(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context)
                .u()
                .q(url)
                .C0(180,180)
                .j()
                .M0(0.5f)
                .a(new RequestOptions()
                        .D0(com.ralvovo.aileyun.R.drawable.picture_image_placeholder))
                .m1(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void u(Bitmap resource) {
                        //创建圆角图片
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        //设置圆度
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context)
                .q(url)
                .p1(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.D(context)
                .u()
                .q(url)
                .m1(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void j(@Nullable Drawable placeholder) {
                        super.j(placeholder);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void m(@Nullable Drawable errorDrawable) {
                        super.m(errorDrawable);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    protected void u(@Nullable Bitmap resource) {
                        if (callback != null) {
                            callback.b();
                        }
                        if (resource != null) {
                            boolean isLongImg = MediaUtils.q(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.O0(ImageSource.b(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });

    }

    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        //不需要LoadingView和callback
        Glide.D(context)
                .u()
                .q(url)
                .m1(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    protected void u(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean isLongImg = MediaUtils.q(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.O0(ImageSource.b(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void f(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context)
                .q(url)
                .C0(200, 200)
                .j()
                .a(new RequestOptions()
                        .D0(com.ralvovo.aileyun.R.drawable.picture_image_placeholder))
                .p1(imageView);
    }
}
