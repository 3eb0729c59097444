// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;

/**
 * Flow of labels from a {@link LabelFlowAdapter}. A tap selects the label (one at a time; a
 * second tap unselects it), reports the changes to onItemSelectState and then the tap to
 * onItemClick.
 */
public class LabelFlowLayout extends FlowLayout {

    private int mSelectedPosition = -1;

    public LabelFlowLayout(Context context) {
        super(context);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(LabelFlowAdapter adapter) {
        mSelectedPosition = -1;
        setFlowAdapter(adapter);
    }

    @Override
    void onViewsRebuilt() {
        if (mSelectedPosition >= getChildCount()) {
            mSelectedPosition = -1;
        }
        if (mSelectedPosition >= 0) {
            View view = getChildAt(mSelectedPosition);
            view.setSelected(true);
            getFlowAdapter().onItemSelectState(view, true);
        }
    }

    @Override
    void onItemViewClick(View view, int position) {
        if (mSelectedPosition == position) {
            view.setSelected(false);
            getFlowAdapter().onItemSelectState(view, false);
            mSelectedPosition = -1;
        } else {
            if (mSelectedPosition >= 0) {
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
