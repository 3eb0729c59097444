/*
 * Data holder for a video call invite: a list of user ids, a sponsor, an int call type and a group
 * flag. The flag's accessors isFromGroup and setFromGroup follow the boolean bean naming pattern.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

public class VideoInviteBean {

    private List<String> userIdList;
    private String sponsor;
    /**
     * Defaults to 0 until set.
     */
    private int callType;
    private boolean isFromGroup;

    public int getCallType() {
        return callType;
    }

    public String getSponsor() {
        return sponsor;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public boolean isFromGroup() {
        return isFromGroup;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setFromGroup(boolean fromGroup) {
        isFromGroup = fromGroup;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
