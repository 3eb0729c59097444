package com.ralvovo.ileyunlibrary.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Loads images with Glide.
 */
public class ImageLoader {

    /**
     * Loads url into imageView, showing defaultResId (when not 0) while loading, on failure and
     * for an empty url.
     */
    public static void loadImage(RequestManager requestManager, ImageView imageView, String url, int defaultResId) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            }
            return;
        }
        if (defaultResId != 0) {
            requestManager.load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
        } else {
            requestManager.load(url).into(imageView);
        }
    }
}
