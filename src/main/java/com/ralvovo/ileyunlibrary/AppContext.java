package com.ralvovo.ileyunlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;

/**
 * The application: device facts for the request headers, a small key/value store of app values
 * and cache clearing.
 */
public class AppContext extends BaseApplication {

    private static final String PREF_NAME = "app_values";

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The running application; null before its onCreate.
     */
    public static AppContext getInstance() {
        return instance;
    }

    public static boolean isApiLevelAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    private SharedPreferences getValues() {
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved value of key, or null when none is saved.
     */
    public String getValue(String key) {
        return getValues().getString(key, null);
    }

    /**
     * Removes each given key from the saved values.
     */
    public void removeValues(String... keys) {
        SharedPreferences.Editor editor = getValues().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Deletes everything under the internal and external cache directories.
     */
    public void clearAllCaches() {
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
