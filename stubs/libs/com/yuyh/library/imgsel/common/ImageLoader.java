// Stand-in for the yuyh ImageSelector library (not served by Maven Central): only the members this app calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws one picture of the picker into an ImageView; given to
 * {@link com.yuyh.library.imgsel.ISNav#init} and, as its sub-interface, to the picker.
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
