/*
 * Scroll view that passes each scroll position change on to at most one listener, set through
 * setScrollChangeListener.
 */
package com.ralvovo.aileyun.ui.nav.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {

    /**
     * Only one listener at a time; a later set replaces it, and null turns forwarding off.
     */
    private OnScrollChangeListener scrollChangeListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs the parent's handling first, so the listener sees the view already at its new
        // offset.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public void setScrollChangeListener(OnScrollChangeListener l) {
        scrollChangeListener = l;
    }

    /**
     * 滑动回调
     */
    public interface OnScrollChangeListener {
        /**
         * Gets the new and old horizontal and vertical scroll offsets; inside MyScrollView this
         * nested type hides NestedScrollView's listener type of the same name.
         */
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
