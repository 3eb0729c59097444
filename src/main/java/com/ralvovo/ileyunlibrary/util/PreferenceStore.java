package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Keeps one object per class in SharedPreferences, as JSON under the class name.
 */
public class PreferenceStore {

    private static final String PREF_NAME = "preference_store";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored object of clazz, or null when none is stored or it cannot be read.
     */
    public static <T> T read(Context context, Class<T> clazz) {
        String json = getPrefs(context).getString(clazz.getName(), null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
            return null;
        }
    }

    /**
     * Same as read.
     */
    public static <T> T load(Context context, Class<T> clazz) {
        return read(context, clazz);
    }

    /**
     * Stores object in place of the one stored for its class; true when written.
     */
    public static boolean save(Context context, Object object) {
        if (object == null) {
            return false;
        }
        return getPrefs(context).edit().putString(object.getClass().getName(), JSON.toJSONString(object)).commit();
    }

    public static void remove(Context context, Class<?> clazz) {
        getPrefs(context).edit().remove(clazz.getName()).commit();
    }
}
