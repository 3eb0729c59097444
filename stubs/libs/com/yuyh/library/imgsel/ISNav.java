// Stand-in for the yuyh ImageSelector library (not served by Maven Central): only the members this app calls.
package com.yuyh.library.imgsel;

import com.yuyh.library.imgsel.common.ImageLoader;

/**
 * Entry point of the picker. Its pictures are drawn by the loader each picker's config carries
 * (ImgSelConfig.Builder), so the app-wide loader given here is not needed.
 */
public class ISNav {

    private static ISNav sInstance;

    public static ISNav getInstance() {
        if (sInstance == null) {
            sInstance = new ISNav();
        }
        return sInstance;
    }

    public void init(ImageLoader imageLoader) {
    }
}
