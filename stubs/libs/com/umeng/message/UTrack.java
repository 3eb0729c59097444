// Stand-in for the Umeng push SDK (see PushAgent): the alias callback only.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
