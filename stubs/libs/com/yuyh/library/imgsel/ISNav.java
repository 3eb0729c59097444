// Stand-in for the yuyh ImageSelector library (not served by Maven Central): only the members this app calls.
package com.yuyh.library.imgsel;

import com.yuyh.library.imgsel.common.ImageLoader;

/**
 * Entry point of the picker: holds the app-wide image loader.
 */
public class ISNav {

    private static ISNav sInstance;

    private ImageLoader mImageLoader;

    public static ISNav getInstance() {
        if (sInstance == null) {
            sInstance = new ISNav();
        }
        return sInstance;
    }

    public void init(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }
}
