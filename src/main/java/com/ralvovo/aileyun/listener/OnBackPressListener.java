package com.ralvovo.aileyun.listener;

/**
 * What an older screen does when its title bar's back arrow is tapped (BaseActivity.leftBarPressed).
 */
public interface OnBackPressListener {

    void onBackNavClick();
}
