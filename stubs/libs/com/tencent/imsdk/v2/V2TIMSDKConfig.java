// Stand-in for the Tencent IM SDK (see V2TIMManager): the SDK's settings, of which this app sets the log level.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {

    public static final int V2TIM_LOG_DEBUG = 3;

    /** Logging happens inside the real SDK's native library, which is not here. */
    public void setLogLevel(int level) {
    }
}
