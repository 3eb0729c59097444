// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * Tabs from a {@link TabFlowAdapter}, one of them selected (the first at the start). A tap on
 * another tab moves the selection, reports it to onItemSelectState and then the tap to
 * onItemClick.
 */
public class TabFlowLayout extends FlowLayout {

    private int mSelectedPosition = 0;

    public TabFlowLayout(Context context) {
        super(context);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TabFlowAdapter adapter) {
        mSelectedPosition = 0;
        setFlowAdapter(adapter);
    }

    public TabFlowAdapter getAdapter() {
        return (TabFlowAdapter) getFlowAdapter();
    }

    @Override
    void onViewsRebuilt() {
        if (mSelectedPosition >= getChildCount()) {
            mSelectedPosition = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            boolean selected = i == mSelectedPosition;
            view.setSelected(selected);
            getFlowAdapter().onItemSelectState(view, selected);
        }
    }

    @Override
    void onItemViewClick(View view, int position) {
        if (position != mSelectedPosition) {
            if (mSelectedPosition < getChildCount()) {
                View old = getChildAt(mSelectedPosition);
                old.setSelected(false);
                getFlowAdapter().onItemSelectState(old, false);
            }
            view.setSelected(true);
            getFlowAdapter().onItemSelectState(view, true);
            mSelectedPosition = position;
        }
        super.onItemViewClick(view, position);
    }
}
