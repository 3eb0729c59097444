// Stand-in for the yuyh ImageSelector library (not served by Maven Central): only the members this app calls.
package com.yuyh.library.imgsel;

/**
 * Draws one picture of the picker into an ImageView; given to {@link ImgSelConfig.Builder}.
 */
public interface ImageLoader extends com.yuyh.library.imgsel.common.ImageLoader {
}
