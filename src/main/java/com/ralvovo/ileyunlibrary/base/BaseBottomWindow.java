package com.ralvovo.ileyunlibrary.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A screen shown as a window along the bottom edge. Subclasses set the content and call
 * initView, initData and initEvent themselves.
 */
public abstract class BaseBottomWindow extends Activity {

    /**
     * Shows the title; null unless a subclass sets it.
     */
    protected TextView titleTextView;

    /**
     * Lays the window along the bottom edge, full width.
     */
    protected void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public abstract String getTitleName();

    public abstract String getReturnName();

    public abstract String getForwardName();
}
