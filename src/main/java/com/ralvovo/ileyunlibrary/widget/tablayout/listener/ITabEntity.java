package com.ralvovo.ileyunlibrary.widget.tablayout.listener;

import androidx.annotation.DrawableRes;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected state.
 * An icon id of 0 means the tab shows its title only.
 */
public interface ITabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
