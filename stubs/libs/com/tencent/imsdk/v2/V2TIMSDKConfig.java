// Stand-in for the Tencent IM SDK (see V2TIMManager): the SDK's settings, of which this app sets the log level.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {

    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
