package com.ralvovo.aileyun.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the older screens' pictures with Glide.
 */
public class GlideImageLoader {

    /**
     * @param type 0: a round picture (heads); any other: cropped to the view
     */
    public static void glideLoader(Context context, String url, int errorRes, int placeholderRes, ImageView imageView, int type) {
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        Glide.with(context).load(url).apply(type == 0 ? options.circleCrop() : options.centerCrop()).into(imageView);
    }
}
