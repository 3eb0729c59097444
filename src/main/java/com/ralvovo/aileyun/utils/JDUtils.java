package com.ralvovo.aileyun.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvovo.aileyun.constants.GlobalConstants;

public class JDUtils {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideIME(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** A picture path the server gives (below GlobalConstants.IMG_HOST) as a full address; full addresses stay. */
    public static String getRemoteImagePath(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return GlobalConstants.IMG_HOST + path;
    }
}
