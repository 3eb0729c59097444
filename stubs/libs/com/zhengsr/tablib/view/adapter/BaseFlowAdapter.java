// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.adapter;

import android.view.View;

import com.zhengsr.tablib.callback.FlowListenerAdapter;

import java.util.List;

/**
 * Supplies the item views of a flow layout: one view of the layout per data entry, bound by
 * {@link #bindView}; taps and selection changes come back through onItemClick and
 * onItemSelectState.
 */
public abstract class BaseFlowAdapter<T> {
    private int mLayoutId;
    private List<T> mDatas;
    private FlowListenerAdapter mListener;

    public BaseFlowAdapter(int layoutId, List<T> data) {
        mLayoutId = layoutId;
        mDatas = data;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Fills one item view with its data.
     */
    public abstract void bindView(View view, T data, int position);

    /**
     * An item view was tapped.
     */
    public void onItemClick(View view, T data, int position) {
    }

    /**
     * An item view became selected or unselected.
     */
    public void onItemSelectState(View view, boolean isSelected) {
    }

    /**
     * Rebuilds the item views from the current data.
     */
    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.notifyDataChanged();
        }
    }

    public void setListener(FlowListenerAdapter listener) {
        mListener = listener;
    }
}
