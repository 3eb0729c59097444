// Stand-in for the Umeng SDK (common 9.5.6 + push 6.0.1 are served, but their classes fail the JVM
// verifier under Robolectric: no stack map frames): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    // Analytics reports to the vendor's servers, which are not here: the page mode and the page and
    // session events are dropped.
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
