/*
 * Implements the picture library's ImageEngine by loading images by URL through Glide. One method
 * rounds the corners of the loaded bitmap. Two methods share the same post-load step: once a
 * bitmap arrives, MediaUtils.q on its width and height decides whether the plain ImageView or a
 * zoomable SubsamplingScaleImageView shows it. All callers share one instance handed out by
 * getInstance.
 */
package com.ralvovo.aileyun.util;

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
import com.ralvovo.aileyun.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {
    /**
     * Created lazily by getInstance.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Creates the instance on the first call and repeats the null check inside the class lock, so
     * a thread that waited on the lock reuses the instance already made.
     */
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

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context).x().q(url).p1(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The bitmap goes to the target below instead of straight into the view, so corner
        // rounding can be applied before display.
        Glide.D(context).u().q(url).C0(180, 180).j().M0(0.5f)
                .a(new RequestOptions().D0(R.drawable.picture_image_placeholder))
                .m1(new BitmapImageViewTarget(imageView) {

                    @Override
                    protected void u(Bitmap resource) {
                        // The corner radius of 8 is in pixels, not dp, so the rounding looks
                        // smaller on denser screens.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.D(context).q(url).p1(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // callback.b() is called when loading starts (j()), callback.a() when it ends, failed
        // (m()) or done (u()); callback may be null.
        Glide.D(context).u().q(url).m1(new ImageViewTarget<Bitmap>(imageView) {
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

            // A null bitmap still reports the end to the callback but leaves the visibility of
            // both views unchanged.
            @Override
            protected void u(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.a();
                }
                if (resource != null) {
                    boolean eqLongImage = MediaUtils.q(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    // The two views are switched together, so exactly one of them is visible for
                    // the loaded bitmap.
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    // 加载长图处理
                    if (eqLongImage) {
                        // The long-image view gets quick scale, zoom and pan, plus a 100 ms
                        // double-tap zoom; the values 2 below are passed as given.
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setPanEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // The view state starts at scale 0, center point (0, 0) and orientation 0.
                        longImageView.O0(ImageSource.b(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    /**
     * Uses the same view choice as d(), but has no callback and no start or failure handling.
     */
    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.D(context).u().q(url).m1(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void u(@Nullable Bitmap resource) {
                if (resource != null) {
                    boolean eqLongImage = MediaUtils.q(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    // 加载长图处理
                    if (eqLongImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setPanEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.O0(ImageSource.b(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    @Override
    public void f(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Passes 200, 200 and the same placeholder drawable used by b(), and ends the chain with
        // imageView.
        Glide.D(context).q(url).C0(200, 200).j()
                .a(new RequestOptions().D0(R.drawable.picture_image_placeholder))
                .p1(imageView);
    }
}
