// Stand-in for the Tencent IM SDK (see V2TIMManager): the connection listener; every callback is optional.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
