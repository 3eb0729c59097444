package com.ralvovo.ileyunlibrary.util;

import android.util.Log;

/**
 * The app's one-line logger: every call writes under the tag "AppLogger" unless a tag is given.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }

    public static void log(Object obj) {
        Log.i(TAG, String.valueOf(obj));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
