package com.ralvovo.ileyunlibrary.widget.tablayout.listener;

/**
 * Reports taps on the tabs of CommonTabLayout and SlidingTabLayout.
 */
public interface OnTabSelectListener {
    /**
     * A tab other than the selected one was tapped and is now selected.
     */
    void onTabSelect(int position);

    /**
     * The tab that was already selected was tapped again.
     */
    void onTabReselect(int position);
}
