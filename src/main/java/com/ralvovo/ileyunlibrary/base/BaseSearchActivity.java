/*
 * Adds an optional search bar to an activity whose layout comes from getLayoutRes(). initWidget
 * looks the bar up and hands it the right icon and click listener from the overridable hooks.
 */
package com.ralvovo.ileyunlibrary.base;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.widget.widget.SearchBar;

public abstract class BaseSearchActivity extends BaseActivity {
    private SearchBar searchBar;

    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    @DrawableRes
    protected int getRightIconRes() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return getLayoutRes();
    }

    public SearchBar getmSearchBar() {
        if (null == searchBar)
            return null;
        return searchBar;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        searchBar = (SearchBar) findViewById(R.id.class_search_bar);
        // A layout without the class_search_bar id leaves the bar null and skips setup, and
        // getmSearchBar() then returns null.
        if (searchBar != null) {
            searchBar.setRightIcon(getRightIconRes());
            searchBar.setIconOnClickListener(getIconClickListener());
        }
    }

    @LayoutRes
    protected abstract int getLayoutRes();

}
