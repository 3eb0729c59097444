package com.ralvovo.ileyunlibrary.util;

/**
 * Builds full URLs from a host and a server path (see UrlUtil).
 */
public class UrlUtils {

    public static String joinUrl(String host, String path) {
        return UrlUtil.joinUrl(host, path);
    }
}
