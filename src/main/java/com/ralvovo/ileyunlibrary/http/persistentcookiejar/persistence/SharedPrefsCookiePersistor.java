/*
 * Stores okhttp cookies in SharedPreferences, one string entry per cookie, encoded and decoded
 * through SerializableCookie. The key joins scheme, domain, path and name, so saving a cookie with
 * the same four parts overwrites the older entry. Batch saves and removals go through one editor
 * and commit synchronously on the calling thread.
 */
package com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Persists cookies to SharedPreferences
 */
@SuppressLint("CommitPrefEdits")
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence",Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>(prefs.getAll().size());
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Every value in this preferences file must be a String, or this cast throws
            // ClassCastException. Entries that decode to null are skipped rather than returned.
            String serializedCookie = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(serializedCookie);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(toKey(cookie), new SerializableCookie().encode(cookie));
        }
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(toKey(cookie));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        // This wipes every entry in the preferences file, including any non-cookie entries when a
        // shared file was passed to the second constructor.
        prefs.edit().clear().commit();
    }

    private static String toKey(Cookie cookie) {
        String scheme = cookie.secure() ? "https://" : "http://";
        return scheme + cookie.domain() + cookie.path() + "|" + cookie.name();
    }


}
