/*
 * Fixed tab description handed to the tab layout through ITabEntity: the constructor sets all
 * three values once and the overrides return them unchanged.
 */
package com.ralvovo.ileyunlibrary.bean;

import com.ralvovo.ileyunlibrary.widget.tablayout.listener.ITabEntity;

/**
 * One tab: its title and its selected and unselected icons (0 for none).
 */
public class TabEntity implements ITabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * Nothing is checked: a null title or a 0 icon is stored as given and passed on to whatever
     * reads the tab.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
