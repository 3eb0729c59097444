// Stand-in for Tencent's TRTCCalling module (not served by Maven Central): only the members this app calls.
// The video-call service needs Tencent's servers, which this host does not reach: login succeeds
// at once without network, the delegates are kept, and no call events arrive.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TRTCCalling {

    public static final int TYPE_VIDEO_CALL = 2;

    private static TRTCCalling sInstance;

    private final List<TRTCCallingDelegate> mDelegates = new ArrayList<>();

    private TRTCCalling() {
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCalling();
        }
        return sInstance;
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Signs in to the calling service; the callback (may be null) hears onSuccess on the main
     * thread.
     */
    public void login(int sdkAppId, String userId, String userSig, final ActionCallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Invites the user to a call; no one answers here (the delegates hear nothing).
     */
    public void call(String userId, int type) {
    }

    /**
     * Ends the current call, or the invitation not yet answered.
     */
    public void hangup() {
    }

    public interface ActionCallBack {

        void onSuccess();
    }
}
