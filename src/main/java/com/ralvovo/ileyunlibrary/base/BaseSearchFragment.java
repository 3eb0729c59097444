/*
 * Builds a fragment with a search bar on top and subclass content inflated into a ViewStub.
 * onBindViewBefore fills the stub before ButterKnife binds. initEvents runs afterwards, only when
 * the view is first inflated; it finds the bar and pushes the icons, hint, click listener, enabled
 * state and query listener from the overridable hooks into it.
 */
package com.ralvovo.ileyunlibrary.base;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.widget.widget.SearchBar;

public abstract class BaseSearchFragment extends BaseFragment {
    protected SearchBar searchBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_search;
    }

    /**
     * 是否有搜索框
     */
    protected boolean isSearchEnabled() {
        return true;
    }

    protected View.OnFocusChangeListener createFocusChangeListener() {
        return null;
    }

    protected View.OnClickListener createIconClickListener() {
        return null;
    }

    @DrawableRes
    protected int getLeftIconRes() {
        return 0;
    }

    @DrawableRes
    protected int getRightIconRes() {
        return 0;
    }

    protected Integer getHintRes() {
        return null;
    }

    protected String getHint() {
        return null;
    }

    protected TextWatcher createQueryTextListener() {
        return null;
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        searchBar = (SearchBar) rootView.findViewById(R.id.class_search_bar);
        if (searchBar != null) {
            searchBar.setRightIcon(getRightIconRes());
            searchBar.setLeftIcon(getLeftIconRes());
            // Both hint sources go to the bar together; by default each is null.
            searchBar.setHint(getHint(),getHintRes());
            searchBar.setIconOnClickListener(createIconClickListener());
            searchBar.setEtSearchEnable(isSearchEnabled());
            searchBar.setOnQueryTextListener(createQueryTextListener());
        }
    }

    @Override
    protected void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.lay_content_class);
        stub.setLayoutResource(getContentLayoutId());
        stub.inflate();
    }

    /**
     * Dereferences searchBar directly, so it works only after initEvents has found the bar. Called
     * earlier, or with a layout lacking the bar, it throws NullPointerException.
     */
    public void setUnreadCount(String str) {
        searchBar.setunReadNum(str);
    }

    @LayoutRes
    protected abstract int getContentLayoutId();
}
