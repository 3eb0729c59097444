// Stand-in for the QQ open SDK (not served by Maven Central): only the members this app calls.
// Sign-in and share need the QQ app, which this host does not have: shareToQQ reports onError
// (no QQ app) to its listener, on the main thread, as the SDK does when QQ is missing. Nothing
// ever reports success, so there is never a QQ session.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQq(listener);
    }

    /**
     * @return whether the result belonged to a QQ request; never, since none can be started here
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** No QQ sign-in can finish here, so there is no session. */
    public boolean isSessionValid() {
        return false;
    }

    /** The signed-in user's open id: none, as there is no session. */
    public String getOpenId() {
        return null;
    }

    private static void reportNoQq(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            }
        });
    }
}
