/*
 * A ViewFlipper that builds one ImageView per address given in setImages when start is called. It
 * moves on to the next image every three seconds, and only when there is more than one image. Each
 * image's click handler reports that image's index to the listener.
 */
package com.ralvovo.aileyun.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.loader.GlideImageLoader;
import com.ralvovo.aileyun.view.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Images shown one after another; a tap reports the position of the image shown.
 */
public class Banner extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    /**
     * Starts empty, so start() before setImages shows nothing and does not flip.
     */
    private List<String> images = new ArrayList<>();
    private OnBannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public Banner setImages(List<String> images) {
        this.images = images;
        return this;
    }

    /** The banner loads its images with the older screens' Glide loader. */
    public Banner setImageLoader(GlideImageLoader loader) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images given, from the first. */
    public void start() {
        // Stopping and clearing first lets start() be called again with new images without leaving
        // the old views behind or keeping an old timer running.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // A final copy of the index for each image, so each handler reports its own position
            // and not the loop's last value.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.glideLoader(getContext(), images.get(i), R.mipmap.netwrok_error_tips, R.mipmap.zhaopian500, image, 1);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is read at tap time, so a listener set after start() still
                        // receives the taps.
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With no image or a single one there is nothing to move to, so the flipper stays still.
        if (images.size() > 1) {
            startFlipping();
        }
    }
}
