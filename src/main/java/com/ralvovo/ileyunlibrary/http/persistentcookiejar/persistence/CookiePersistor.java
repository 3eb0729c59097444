/*
 * Contract for keeping okhttp cookies outside memory: load every stored cookie, save or remove a
 * batch, or wipe all.
 */
package com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * @des ${自定保存Cookie接口}
 */


public interface CookiePersistor {

    List<Cookie> loadAll();
    void saveAll(Collection<Cookie> cookies);

    /**
     * 清除保存的Cookie
     */
    void clear();
    void removeAll(Collection<Cookie> cookies);
}
