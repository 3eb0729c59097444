package com.ralvovo.aileyun.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * The push alias of the older screens (the phone number, under the hospital id as its type).
 */
public class UmengPushUtil {

    private final Context context;

    public UmengPushUtil(Context context) {
        this.context = context;
    }

    public void removeAliasandtype(String alias, String type) {
        PushAgent.getInstance(context).deleteAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("UmengPushUtil", "deleteAlias " + isSuccess + " " + message);
            }
        });
    }
}
