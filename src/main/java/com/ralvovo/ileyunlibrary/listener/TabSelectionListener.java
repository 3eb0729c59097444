package com.ralvovo.ileyunlibrary.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab page that follows the selection of its TabLayout and can be refreshed.
 */
public interface TabSelectionListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);

    void onRefresh();

    void onTabPositionChanged(Integer index);

    void onTabVisible();
}
