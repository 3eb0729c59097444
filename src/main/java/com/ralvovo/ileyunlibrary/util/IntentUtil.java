package com.ralvovo.ileyunlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Starts pages outside the app.
 */
public class IntentUtil {

    /**
     * Opens url in the browser.
     */
    public static void openUrl(Context context, String url) {
        BrowserUtils.openUrl(context, url);
    }

    /**
     * Opens the page at url with the given extras, title and share text and image; does nothing
     * for an empty url.
     */
    public static void openPage(Context context, String url, Bundle extras, String title, String text, String imageUrl) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("imageUrl", imageUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }
    }
}
