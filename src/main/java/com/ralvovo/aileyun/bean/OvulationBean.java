/*
 * Serializable record of one ovulation date for a member, with id and create and modify
 * timestamps. Like KnewRecordBean and MenstruationInfo it stores every value, dates included, as
 * an unparsed String, so format checks and date arithmetic are left to callers.
 */
package com.ralvovo.aileyun.bean;

import java.io.Serializable;

public class OvulationBean implements Serializable {

    /**
     * Lets an empty instance be created first and then filled through the setters.
     */
    public OvulationBean() {
    }

    private String createDate;
    private String id;
    private String memberId;
    private String modifyDate;
    private String ovulationDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getOvulationDate() {
        return ovulationDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOvulationDate(String ovulationDate) {
        this.ovulationDate = ovulationDate;
    }
}
