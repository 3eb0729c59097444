package com.ralvovo.ileyunlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one SharedPreferences file named at init. init must run (the
 * Application does it) before getInstance.
 */
public class AppPrefs {

    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static final String KEY_FIRST_INSTALL = "first_install";
    private static final String KEY_RELATE_CLIP = "relate_clip";
    // Whether the update prompt is shown; false after the user chose to skip an update.
    private static final String KEY_UPDATE_SHOW = "update_show";
    // The version code that was current when the user skipped the update.
    private static final String KEY_UPDATE_CODE = "update_code";

    private static AppPrefs instance;

    private final SharedPreferences preferences;

    private AppPrefs(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void init(Context context, String name) {
        if (instance == null) {
            instance = new AppPrefs(context, name);
        }
    }

    public static AppPrefs getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getDeviceUuid() {
        return preferences.getString(KEY_DEVICE_UUID, null);
    }

    public void setDeviceUuid(String uuid) {
        preferences.edit().putString(KEY_DEVICE_UUID, uuid).apply();
    }

    /**
     * True only on the first call after installation; the call itself records that the app has
     * been started.
     */
    public boolean isFirstInstall() {
        boolean first = preferences.getBoolean(KEY_FIRST_INSTALL, true);
        if (first) {
            preferences.edit().putBoolean(KEY_FIRST_INSTALL, false).apply();
        }
        return first;
    }

    public boolean isRelateClip() {
        return preferences.getBoolean(KEY_RELATE_CLIP, false);
    }

    public void setRelateClip(boolean relateClip) {
        preferences.edit().putBoolean(KEY_RELATE_CLIP, relateClip).apply();
    }

    public boolean shouldShowUpdate() {
        return preferences.getBoolean(KEY_UPDATE_SHOW, true);
    }

    public boolean shouldHideUpdate() {
        return !shouldShowUpdate();
    }

    public void setShowUpdate(boolean show) {
        preferences.edit().putBoolean(KEY_UPDATE_SHOW, show).apply();
    }

    public void setUpdateShow(boolean show) {
        setShowUpdate(show);
    }

    public int getUpdateCode() {
        return preferences.getInt(KEY_UPDATE_CODE, 0);
    }

    public void setUpdateStatus(int versionCode) {
        preferences.edit().putInt(KEY_UPDATE_CODE, versionCode).apply();
    }
}
