/*
 * Builds a fragment with a tab bar over subclass content inflated into a ViewStub. After the stub
 * is filled and views are bound, initEvents finds the tab bar and gives it the right icon, the
 * click listener and the ViewPager from createViewPager().
 */
package com.ralvovo.ileyunlibrary.base;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.widget.widget.tab.TabBar;

public abstract class BaseTabFragment extends BaseFragment {
    protected TabBar tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tab;
    }

    protected ViewPager createViewPager() {
        // Uses the context stored in onAttach, so it must only be called while attached;
        // subclasses can return a pager of their own.
        return new ViewPager(context);
    }

    protected View.OnClickListener createIconClickListener() {
        return null;
    }

    @DrawableRes
    protected int getRightIconRes() {
        return 0;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        tabBar = (TabBar) rootView.findViewById(R.id.class_tab_bar);
        if (tabBar != null) {
            tabBar.setRightIcon(getRightIconRes());
            tabBar.setIconOnClickListener(createIconClickListener());
            tabBar.bindViewPager(createViewPager());
        }


    }

    @Override
    protected void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.lay_content_class);
        stub.setLayoutResource(getContentLayoutId());
        stub.inflate();
    }
}
