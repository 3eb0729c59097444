package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Small shared helpers: dp conversion and broadcasts to the app's receivers.
 */
public class CommonUtil {

    /**
     * dp in pixels for the context's display, rounded to the nearest pixel.
     */
    public static int dpToPxRounded(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sends an intent with action through the app's LocalBroadcastManager.
     */
    public static void sendLocalBroadcast(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /**
     * Sends an intent with action to the app's receivers. They are registered with the
     * LocalBroadcastManager, so it goes through that.
     */
    public static void sendBroadcast(Context context, String action) {
        sendLocalBroadcast(context, action);
    }
}
