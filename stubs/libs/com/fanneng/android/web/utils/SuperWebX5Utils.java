// Stand-in for the SuperWebX5 library (not served by Maven Central): only the members this app calls.
package com.fanneng.android.web.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.File;

public class SuperWebX5Utils {

    /**
     * Clears what web pages left on the device: cookies, the WebView's HTTP cache and its
     * databases and cache folders.
     */
    public static void clearWebViewAllCache(Context context) {
        Context app = context.getApplicationContext();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebView webView = new WebView(app);
        webView.clearCache(true);
        webView.destroy();
        app.deleteDatabase("webview.db");
        app.deleteDatabase("webviewCache.db");
        deleteFile(new File(app.getCacheDir(), "webviewCache"));
        deleteFile(new File(app.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
