/*
 * Builds a fragment with a title bar over subclass content inflated into the lay_content ViewStub.
 * The stub is filled in onBindViewBefore, before ButterKnife binds. initEvents later configures
 * the bar with the title, icons, left text with its colour, and the click listener from the hooks.
 */
package com.ralvovo.ileyunlibrary.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;

/**
 * TitleFragment
 */
public abstract class BaseTitleFragment extends BaseFragment {
    protected TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @DrawableRes
    protected int getLeftIconRes() {
        return 0;
    }

    @DrawableRes
    protected int getRightIconRes() {
        return 0;
    }

    protected Integer getTitleBarColor() {
        // The default is the opaque ARGB int parsed from the hex string; it is passed to the bar
        // along with the left text.
        return Color.parseColor("#0C0C0C");
    }

    protected View.OnClickListener createIconClickListener() {
        return null;
    }

    protected String getLeftText() {
        return "";
    }

    protected abstract String getTitleText();


    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        titleBar = (TitleBar) rootView.findViewById(R.id.base_title_bar);
        if (titleBar != null) {
            titleBar.setTitle(getTitleText());
            titleBar.setRightIcon(getRightIconRes());
            titleBar.setLeftIcon(getLeftIconRes());
            titleBar.setLeftText(getLeftText(),getTitleBarColor());
            titleBar.setIconOnClickListener(createIconClickListener());
        }
    }

    @Override
    protected void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
        // The stub id here is lay_content, while the other bases use lay_content_class.
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.lay_content);
        stub.setLayoutResource(getContentLayoutId());
        stub.inflate();


    }

    @LayoutRes
    protected abstract int getContentLayoutId();

}
