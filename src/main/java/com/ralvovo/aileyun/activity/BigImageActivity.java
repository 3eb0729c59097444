/*
 * Shows one image full screen: the "path" extra is appended to the image host, then loaded into
 * the view with a loading picture and an error picture.
 */
package com.ralvovo.aileyun.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.loader.GlideImageLoader;

/**
 * One consultation image, whole screen: the image at the server path in the "path" extra.
 */
public class BigImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before showCustomView, because the bar's views exist only once
        // BaseActivity has inflated its wrapper layout.
        setContentView(R.layout.activity_big_image);
        showCustomView("TOPTITLE", "", true, false, true);
        ImageView image = findViewById(R.id.big_image);
        GlideImageLoader.glideLoader(this, GlobalConstants.IMG_HOST + getIntent().getStringExtra("path"),
                R.mipmap.netwrok_error_tips, R.mipmap.zhaopian500, image, 1);
    }
}
