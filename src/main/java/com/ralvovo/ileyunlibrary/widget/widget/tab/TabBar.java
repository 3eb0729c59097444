/*
 * Builds a horizontal header in code. A SlidingTabLayout takes the width left over, and a 40dp
 * square ImageView sits at the right end, hidden until an icon is set. bindViewPager passes the
 * pager to the tab strip. setRightIcon and setIconOnClickListener work on the icon view, which
 * both constructors create first through initView.
 */
package com.ralvovo.ileyunlibrary.widget.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.ralvovo.ileyunlibrary.widget.tablayout.SlidingTabLayout;

/**
 * A header with page tabs on the left and an icon on the right. The tabs come from the bound
 * ViewPager's page titles.
 */
public class TabBar extends LinearLayout {
    private SlidingTabLayout tabLayout;
    private ImageView rightIcon;

    public TabBar(Context context) {
        super(context);
        initView();
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabLayout = new SlidingTabLayout(getContext());
        // Width 0 with weight 1 lets the tabs fill whatever the icon leaves. While the icon is
        // GONE it takes no space, so the tabs get the full width.
        addView(tabLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Converts 40dp to pixels for the icon's square size, for example 120 px at a display
        // density of 3.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        rightIcon = new ImageView(getContext());
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, new LayoutParams(size, size));
    }

    /**
     * 0 hides the icon.
     */
    public void setRightIcon(@DrawableRes int iconId) {
        // An id of 0 only hides the view and leaves its drawable as it was, so a later nonzero id
        // shows the icon again.
        if (0 == iconId) {
            rightIcon.setVisibility(GONE);
            return;
        }
        rightIcon.setImageResource(iconId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setIconOnClickListener(OnClickListener onClickListener) {
        rightIcon.setOnClickListener(onClickListener);
    }

    public void bindViewPager(ViewPager viewPager) {
        tabLayout.setViewPager(viewPager);
    }
}
