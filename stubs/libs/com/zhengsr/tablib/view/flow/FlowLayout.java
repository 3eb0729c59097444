// Stand-in for the zhengsr FlowHelper tablib library (not served by Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zhengsr.tablib.callback.FlowListenerAdapter;
import com.zhengsr.tablib.view.adapter.BaseFlowAdapter;

/**
 * Lays its item views out left to right, starting a new line when a view does not fit, and
 * scrolls vertically when the lines are taller than the layout. The item views come from a
 * {@link BaseFlowAdapter}: one view of the adapter's layout per entry, rebuilt when the adapter
 * reports a data change. Each tap goes to {@link #onItemViewClick}.
 */
public class FlowLayout extends ViewGroup {

    private BaseFlowAdapter mAdapter;
    private int mContentHeight;
    private float mLastY;
    private float mDownY;
    private final int mTouchSlop;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setFlowAdapter(BaseFlowAdapter adapter) {
        mAdapter = adapter;
        adapter.setListener(new FlowListenerAdapter() {
            @Override
            public void notifyDataChanged() {
                rebuildViews();
            }
        });
        rebuildViews();
    }

    BaseFlowAdapter getFlowAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    private void rebuildViews() {
        removeAllViews();
        final BaseFlowAdapter adapter = mAdapter;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View view = inflater.inflate(adapter.getLayoutId(), this, false);
            adapter.bindView(view, adapter.getDatas().get(i), i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClick(v, position);
                }
            });
            addView(view);
        }
        onViewsRebuilt();
    }

    /**
     * The item views were (re)created from the adapter.
     */
    void onViewsRebuilt() {
    }

    /**
     * An item view was tapped.
     */
    @SuppressWarnings("unchecked")
    void onItemViewClick(View view, int position) {
        mAdapter.onItemClick(view, mAdapter.getDatas().get(position), position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth > 0 && lineWidth + cw > available) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        height += lineHeight;
        mContentHeight = height + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(mContentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x - getPaddingLeft() + cw > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int clampScroll(int scrollY) {
        int max = Math.max(0, mContentHeight - getHeight());
        return Math.max(0, Math.min(scrollY, max));
    }

    private boolean canScroll() {
        return mContentHeight > getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScroll() && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return canScroll();
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (mLastY - event.getY());
                mLastY = event.getY();
                scrollTo(0, clampScroll(getScrollY() + dy));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
