// Stand-in for the Umeng SDK (common 9.5.6 + push 6.0.1 are served, but their classes fail the JVM
// verifier under Robolectric: no stack map frames): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    // Logging and the app key only matter to the vendor's servers, which are not here.
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }
}
