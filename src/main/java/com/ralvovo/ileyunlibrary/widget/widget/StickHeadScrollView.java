/*
 * A NestedScrollView that, as the nested-scrolling parent of an inner list, scrolls itself first
 * until it reaches its maximum scroll, then lets the child scroll. It scrolls back down only once
 * the child can scroll no further toward its top. Flings follow the same split: this view flings
 * until it reaches maximum scroll, then the child takes over. adjustFillHeight sizes a filler view
 * once, after the first global layout, so the content can scroll far enough.
 */
package com.ralvovo.ileyunlibrary.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.ralvovo.ileyunlibrary.util.SystemBarUtil;

/**
 * 菜单吸顶效果
 */
public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //自适应屏幕高度
    public void adjustFillHeight(RelativeLayout headerLayout, View parentView, View fillView) {
        //只在首次布局时调整一次
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //监听后立即删除
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //设置该多出一部分高度的FillView填充底部
                //滚动视图高度 - header高度 - 状态栏高度 + 55dp
                float fillViewHeight = getMeasuredHeight()
                        - headerLayout.getMeasuredHeight()
                        - SystemBarUtil.getStatusBarHeight(getContext()) + SystemBarUtil.dpToPx(55, getContext());
                fillView.getLayoutParams().height = (int) fillViewHeight;
                fillView.requestLayout();
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only vertical nested scrolls, so horizontal scrolling inside children never
        // reaches this view.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The ancestor parent gets the first chance. Only if it consumes nothing does this view
        // decide.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null)) {
            // Maximum scroll is the child's height minus this view's height. dy > 0 moves content
            // up, and this view takes it until the maximum is reached. dy < 0 is taken only while
            // this view is scrolled and the target is already at its own top. Setting consumed[1]
            // to the full dy leaves nothing for the child.
            boolean hiddenTop = dy > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight();
            boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
            if (hiddenTop || showTop) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velX, float velY) {
        // Once at maximum scroll, returning false lets the inner list fling. Otherwise this view
        // flings with the vertical velocity and consumes it.
        if (getScrollY() >= getChildAt(0).getHeight() - getHeight()) {
            // return false, 列表(如RecyclerView)可以滚动
            return false;
        }
        // return true, 重写滚动逻辑
        fling((int) velY);
        return true;
    }
}
