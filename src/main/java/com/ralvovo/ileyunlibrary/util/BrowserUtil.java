package com.ralvovo.ileyunlibrary.util;

import android.content.Context;

/**
 * Opens links in the system browser (see BrowserUtils).
 */
public class BrowserUtil {

    public static void openUrl(Context context, String url) {
        BrowserUtils.openUrl(context, url);
    }
}
