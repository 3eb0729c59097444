package com.ralvovo.ileyunlibrary.widget.helper;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Drawable look-ups for views.
 */
public class DrawableUtils {

    /**
     * Loads a drawable resource with the view's context, so it takes the view's theme.
     */
    public static Drawable getDrawable(View view, @DrawableRes int resId) {
        return ContextCompat.getDrawable(view.getContext(), resId);
    }
}
