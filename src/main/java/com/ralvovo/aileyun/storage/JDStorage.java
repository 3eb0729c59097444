/*
 * Reads and writes booleans and strings in the "jd_storage" preferences file of the application
 * context, so values stored from one screen can be read from any other.
 */
package com.ralvovo.aileyun.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvovo.ileyunlibrary.AppContext;

/**
 * The older screens' key/value store, in the running application's preferences.
 */
public class JDStorage {

    private final SharedPreferences prefs;

    private JDStorage() {
        prefs = AppContext.getInstance().getSharedPreferences("jd_storage", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call; every instance opens the same named file, so they all see
     * the same values.
     */
    public static JDStorage getInstance() {
        return new JDStorage();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void storeBooleanValue(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a store sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void storeStringValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
