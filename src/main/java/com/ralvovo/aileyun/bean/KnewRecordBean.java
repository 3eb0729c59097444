/*
 * Serializable record of one entry with its id, member id, the recorded date and create and modify
 * timestamps. Every value, dates included, is a String, so no date format is enforced and
 * comparison or parsing is up to the caller.
 */
package com.ralvovo.aileyun.bean;

import java.io.Serializable;

/***
 *
 * 同房记录
 */
public class KnewRecordBean implements Serializable {

    /**
     * The explicit no-argument constructor lets an empty instance be created and filled through
     * the setters.
     */
    public KnewRecordBean() {
    }

    private String createDate;
    private String id;
    private String knewDate;
    private String memberId;
    private String modifyDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getKnewDate() {
        return knewDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnewDate(String knewDate) {
        this.knewDate = knewDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
