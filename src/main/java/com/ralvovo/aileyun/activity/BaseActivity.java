package com.ralvovo.aileyun.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.listener.OnBackPressListener;
import com.ralvovo.aileyun.listener.OnContinuousClickListener;
import com.ralvovo.aileyun.utils.UmengPushUtil;

import cn.jiadao.corelibs.utils.ToastUtils;

/**
 * Base of the older screens: a title bar (back, title, right image) above the screen's layout, a
 * loading view, toasts, and the application as they use it.
 */
public class BaseActivity extends AppCompatActivity {

    protected MyApplication application;
    protected UmengPushUtil umengPushUtil;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = MyApplication.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_old_base);
        toolbar = findViewById(R.id.old_toolbar);
        ViewGroup content = findViewById(R.id.old_content);
        content.addView(getLayoutInflater().inflate(layoutResID, content, false), 0);
        findViewById(R.id.old_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Loads the screen's data; screens that load any override it. */
    protected void initDataSource() {
    }

    public View getToolBarView() {
        return toolbar;
    }

    /**
     * @param type  "TOPTITLE": the bar shows a title
     * @param back  whether the back arrow shows
     * @param right whether the right image shows
     * @param bar   whether the bar shows at all
     */
    public void showCustomView(String type, String title, boolean back, boolean right, boolean bar) {
        setMyTitle(title);
        boolean search = "TOPSEARCH".equals(type);
        findViewById(R.id.old_title).setVisibility(search ? View.GONE : View.VISIBLE);
        findViewById(R.id.old_search).setVisibility(search ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.old_search)).setHint(title);
        findViewById(R.id.old_left_back).setVisibility(back ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.old_right_img).setVisibility(right ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(bar ? View.VISIBLE : View.GONE);
    }

    /** "TOPSEARCH" bars: the search box. */
    public View getSearchView() {
        return findViewById(R.id.old_search);
    }

    /** The bar's right text, in the colour colorRes, doing listener when tapped. */
    public void setRightTvFunc(String text, int colorRes, View.OnClickListener listener) {
        TextView right = findViewById(R.id.right_text_tv);
        right.setText(text);
        right.setTextColor(getResources().getColor(colorRes));
        right.setOnClickListener(listener);
    }

    public void setMyTitle(String title) {
        ((TextView) findViewById(R.id.old_title)).setText(title);
    }

    public void setRightImgFunc(int resId, OnContinuousClickListener listener) {
        ImageView right = findViewById(R.id.old_right_img);
        right.setImageResource(resId);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    /** The back arrow goes back in the page's history, and leaves the screen at its first page. */
    public void leftBarPressed(final WebView webView) {
        findViewById(R.id.old_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /** The back arrow does what the screen says instead of leaving it. */
    public void leftBarPressed(final OnBackPressListener listener) {
        findViewById(R.id.old_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackNavClick();
            }
        });
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    public void showLoadingView() {
        findViewById(R.id.old_loading).setVisibility(View.VISIBLE);
    }

    /** State 1: loading until dismissLoadingView; any other state hides it. */
    public void setLoadingViewState(int state) {
        if (state == 1) {
            showLoadingView();
        } else {
            dismissLoadingView();
        }
    }

    public void dismissLoadingView() {
        findViewById(R.id.old_loading).setVisibility(View.GONE);
    }
}
