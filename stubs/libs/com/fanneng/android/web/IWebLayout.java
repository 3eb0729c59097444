// Stand-in for the SuperWebX5 library (not served by Maven Central): only the members this app calls.
package com.fanneng.android.web;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A layout the app gives to {@link SuperWebX5}: the library adds {@link #getLayout()} to the
 * parent and drives the WebView {@link #getWeb()} inside it.
 */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWeb();
}
