// Stand-in for Tencent's TRTCCalling module (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.trtccalling.ui;

/**
 * Told by the call screens what the user did with a call.
 */
public interface CallOnclickListener {

    void onCallAnswer(Long callId, Long callUserId);

    void onCallCancel(Long callId, Long callUserId, int status);

    void onCallHandup(Boolean isSponsor);
}
