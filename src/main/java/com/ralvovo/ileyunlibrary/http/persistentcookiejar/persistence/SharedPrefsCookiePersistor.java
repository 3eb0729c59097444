package com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.n;

/**
 * Persists cookies to SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor implements CookiePersistor {

    /**
     * Every value in this file must be a String holding an encoded cookie, because loadAll casts
     * each one.
     */
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence",Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    @Override
    public List<n> loadAll() {
        // Entries whose decode returns null are skipped but stay stored.
        List<n> cookies = new ArrayList<>(prefs.getAll().size());
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // A non-String value throws ClassCastException and aborts the whole load.
            String serializedCookie = (String) entry.getValue();
            n cookie = new SerializableCookie().decode(serializedCookie);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }

    @Override
    public void saveAll(Collection<n> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (n cookie : cookies) {
            editor.putString(toKey(cookie), new SerializableCookie().encode(cookie));
        }
        // commit() writes synchronously before returning.
        editor.commit();
    }

    @Override
    public void removeAll(Collection<n> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (n cookie : cookies) {
            editor.remove(toKey(cookie));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
    }

    /**
     * Cookies that build the same key share one entry, so the last one saved wins.
     */
    private static String toKey(n cookie) {
        String scheme = cookie.x() ? "https://" : "http://";
        return scheme + cookie.n() + cookie.v() + "|" + cookie.s();
    }


}
