// Stand-in for Tencent's TRTCCalling module (not served by Maven Central): only the members this app calls.
// The video-call service needs Tencent's servers, which this host does not reach. Login checks its
// arguments as the service does (an app id above 0, a user id and a signature) and keeps the user;
// a call to that user reaches this device through deliverInvite, which plays the service's part:
// the delegates hear onInvited on the main thread.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TRTCCalling {

    public static final int TYPE_VIDEO_CALL = 2;

    private static TRTCCalling sInstance;

    private final List<TRTCCallingDelegate> mDelegates = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUserId;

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
     * Signs in to the calling service; the callback (may be null) hears the result and the
     * delegates hear onError on a refusal, on the main thread.
     */
    public void login(int sdkAppId, final String userId, String userSig, final ActionCallBack callback) {
        final boolean ok = sdkAppId > 0 && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userSig);
        mUserId = ok ? userId : null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    if (callback != null) callback.onSuccess();
                    return;
                }
                for (TRTCCallingDelegate delegate : new ArrayList<>(mDelegates)) {
                    delegate.onError(-1, "login failed: sdkAppId, userId or userSig invalid");
                }
                if (callback != null) callback.onError(-1, "login failed");
            }
        });
    }

    /** The user signed in, or null. */
    public String getLoginUserId() {
        return mUserId;
    }

    /**
     * The service's part: a call from sponsor to the users in userIdList. It reaches this device
     * only when its signed-in user is among them. callType 1 is audio, 2 video.
     *
     * @return whether the invite was delivered
     */
    public boolean deliverInvite(final String sponsor, final List<String> userIdList, final boolean isFromGroup, final int callType) {
        if (mUserId == null || userIdList == null || !userIdList.contains(mUserId)) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TRTCCallingDelegate delegate : new ArrayList<>(mDelegates)) {
                    delegate.onInvited(sponsor, userIdList, isFromGroup, callType);
                }
            }
        });
        return true;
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

        void onError(int code, String msg);

        void onSuccess();
    }
}
