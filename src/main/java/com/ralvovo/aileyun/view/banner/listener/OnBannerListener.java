package com.ralvovo.aileyun.view.banner.listener;

/** A banner image was tapped: its position in the images given. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
