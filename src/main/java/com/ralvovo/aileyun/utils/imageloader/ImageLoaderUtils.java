package com.ralvovo.aileyun.utils.imageloader;

import com.bumptech.glide.request.RequestOptions;

/**
 * The older screens' picture options, as Glide options (the app loads pictures with Glide).
 */
public class ImageLoaderUtils {

    /** Heads: round, the default picture while loading and on failure. */
    public static final RequestOptions headDisplayOpts = new RequestOptions().circleCrop()
            .placeholder(com.ralvovo.aileyun.R.mipmap.default_img).error(com.ralvovo.aileyun.R.mipmap.default_img);
}
