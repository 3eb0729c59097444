/*
 * Hosts a BaseView content view inside a bottom window with optional title, return and forward
 * labels. onCreate sets the layout, and initView finds the container and labels. initData fills
 * the labels, creates the content view through createContentView() and binds it. onDestroy tears
 * the content view down before the superclass and drops references afterwards.
 */
package com.ralvovo.ileyunlibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.interfaces.ViewInitializer;
import com.ralvovo.ileyunlibrary.util.StringUtils;

public abstract class BaseViewBottomWindow<T, BV extends BaseView<T>> extends BaseBottomWindow implements
        ViewInitializer {

    protected T data;
    protected BV contentView;
    protected ViewGroup container;
    @Nullable
    protected TextView returnTextView;

    @Nullable
    protected TextView forwardTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupContentView(savedInstanceState, 0);
    }

    /**
     * A resource id of zero or less selects the default layout. Because this already runs
     * BaseBottomWindow.onCreate, a subclass that wants its own layout calls it from onCreate
     * instead of super.onCreate.
     */
    protected final void setupContentView(Bundle savedInstanceState, int contentViewResID) {
        super.onCreate(savedInstanceState);
        super.setContentView(contentViewResID <= 0 ? R.layout.base_view_bottom_window : contentViewResID);
    }

    protected abstract BV createContentView();

    @Override
    public void initView() {
        super.initView();
        initWindow();
        container = (ViewGroup) findView(R.id.llBaseViewBottomWindowContainer);
        returnTextView = (TextView) findView(R.id.tvBaseViewBottomWindowReturn);
        forwardTextView = (TextView) findView(R.id.tvBaseViewBottomWindowForward);
    }

    @Override
    public void initData() {
        super.initData();
        if (titleTextView != null) {
            String titleName = getIntent().getStringExtra("INTENT_TITLE");
            // An empty intent title falls back to getTitleName(); the label is hidden when both
            // are empty.
            if (!StringUtils.isNotEmpty(titleName,true)) {
                titleName = getTitleName();
            }
            titleTextView.setVisibility(StringUtils.isNotEmpty(titleName,true) ? View.VISIBLE : View.GONE);
            titleTextView.setText(StringUtils.getTrimmedString(titleName));
        }

        if (returnTextView != null && StringUtils.isNotEmpty(getReturnName(),true)) {
            returnTextView.setText(StringUtils.getCurrentString());
        }
        if (forwardTextView != null && StringUtils.isNotEmpty(getForwardName(),true)) {
            forwardTextView.setText(StringUtils.getCurrentString());
        }

        // contentView is created and added to the cleared container only while it is null, so
        // createContentView() runs once per window.
        container.removeAllViews();
        if (contentView == null) {
            contentView = createContentView();
            container.addView(contentView.createView());
        }

        contentView.bindView(null);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @Override
    protected void onDestroy() {
        // The content view's onDestroy runs before the superclass teardown; container and
        // contentView are nulled only after it.
        data = null;
        container.removeAllViews();
        if (contentView != null) {
            contentView.onDestroy();
        }
        super.onDestroy();
        container = null;
        contentView = null;
    }
}
