// Stand-in for Tencent's TRTCCalling module (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.trtccalling.model;

import java.util.List;
import java.util.Map;

/**
 * Events of the calling service, given to {@link TRTCCalling#addDelegate}.
 */
public interface TRTCCallingDelegate {

    void onError(int code, String msg);

    /**
     * An incoming call.
     *
     * @param callType 1 audio, 2 video
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
