package com.ralvovo.ileyunlibrary.http.cookie;

import com.ralvovo.ileyunlibrary.http.cookie.cache.MemoryCookieCache;
import com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory and writes the persistent ones (those with an expiry) through the
 * persistor, so they survive a restart. Expired cookies are dropped when a request looks them up.
 */
public class PersistentCookieStore implements CookieStore {

    private final MemoryCookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieStore(MemoryCookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return valid;
    }
}
