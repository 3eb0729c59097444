/*
 * Reads the display size in pixels and caches it as one shared {width, height} array that every
 * getter returns.
 */
package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private ScreenUtil(){}

    public static int[] screenSize;

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    public static int[] getScreenSize(Context context) {
        // The cache is refreshed when it is missing or either side is at or below 480 x 800. For
        // example, 480 x 854 is re-read on every call, while 1080 x 1920 is read once.
        if (screenSize == null || screenSize[0] <= 480 || screenSize[1] <= 800) {
            screenSize = new int[2];
            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            screenSize[0] = dm.widthPixels;
            screenSize[1] = dm.heightPixels;
        }
        return screenSize;
    }

    public static int getScreenWidth(Context context){return getScreenSize(context)[0];}
}
