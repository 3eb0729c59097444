package com.ralvovo.ileyunlibrary.util;

import android.text.TextUtils;

/**
 * Builds full URLs from a host and a server path.
 */
public class UrlUtil {

    /**
     * path under host with exactly one '/' between them. A path that is already a full URL is
     * returned as it is; an empty path gives "".
     */
    public static String joinUrl(String host, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(host)) {
            return path;
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }

    public static String getFullUrl(String host, String path) {
        return joinUrl(host, path);
    }

    public static String concatUrl(String host, String path) {
        return joinUrl(host, path);
    }
}
