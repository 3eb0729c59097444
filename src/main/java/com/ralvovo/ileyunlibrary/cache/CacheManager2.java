package com.ralvovo.ileyunlibrary.cache;

import android.content.Context;

import java.io.File;

/**
 * Clears what CacheManager keeps.
 */
public class CacheManager2 {

    /**
     * Deletes every cached entry whose key starts with prefix; "" deletes them all.
     */
    public static void clear(Context context, String prefix) {
        File[] files = CacheManager.getDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (prefix == null || file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }
}
