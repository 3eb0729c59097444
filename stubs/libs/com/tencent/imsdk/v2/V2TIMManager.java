// Stand-in for the Tencent IM SDK (imsdk 5.1.62 is served, but it works through libImSDK.so, built
// for Android devices only, which a JVM on this host cannot load): only the members this app calls.
// The IM service is Tencent's: this stand-in checks the app id as the SDK does (an app id of 0 or
// below is refused) and reports the connection as made, on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {

    private static V2TIMManager instance;

    private int sdkAppId;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    /** Returns false, with no callback, for an invalid app id, as the SDK does. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        sdkAppId = sdkAppID;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /** The app id the SDK was set up with, 0 before initSDK succeeded. */
    public int getSDKAppID() {
        return sdkAppId;
    }
}
