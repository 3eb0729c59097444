/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.ralvovo.aileyun.fileprovider;

import androidx.core.content.FileProvider;

/**
 * MyFileProvider继承系统的FileProvider
 */
public class MyFileProvider extends FileProvider {

    public MyFileProvider() {
        super();
    }


}
