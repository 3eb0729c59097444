/*
 * Shows a message in a short toast and does nothing when the context is null.
 */
package com.ralvovo.ileyunlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // Returns before Toast.makeText, which needs a context to build the toast.
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
