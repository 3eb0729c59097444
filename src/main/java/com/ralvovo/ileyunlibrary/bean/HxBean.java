/*
 * Plain mutable record with one getter and setter per field and no logic. It holds an entry's ids,
 * member name and dates, plus a verification code with its status. Unlike ArticleEntity and the
 * other Serializable beans, it does not implement Serializable, so it cannot go through Java
 * serialization as it is. Wrapping it in HxEntity lets it be grouped under section headers.
 */
package com.ralvovo.ileyunlibrary.bean;

public class HxBean {

    private String address;

    private String apm;

    /**
     * consultId, id, memberId, subjectTimeId and userId are Long; compare them with equals, since
     * == on boxed Longs checks identity and can be false for equal values above 127.
     */
    private Long consultId;

    /**
     * Every date here, including subjectDate and verificationDate, is a String kept exactly as
     * set, so sorting or comparing them depends on their text format.
     */
    private String createDate;

    private Long id;

    private Long memberId;

    private String memberName;

    private String modifyDate;

    private String subjectDate;

    private Long subjectTimeId;

    private Long userId;

    private String verificationCode;

    private String verificationDate;

    /**
     * Boxed Integer with no enforced set of values; it is null until set, so switching on or
     * unboxing it before then throws NullPointerException.
     */
    private Integer verificationStatus;

    private String week;

    public String getAddress() {
        return address;
    }

    public String getApm() {
        return apm;
    }

    public Long getConsultId() {
        return consultId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getSubjectDate() {
        return subjectDate;
    }

    public Long getSubjectTimeId() {
        return subjectTimeId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public Integer getVerificationStatus() {
        return verificationStatus;
    }

    public String getWeek() {
        return week;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApm(String apm) {
        this.apm = apm;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setSubjectDate(String subjectDate) {
        this.subjectDate = subjectDate;
    }

    public void setSubjectTimeId(Long subjectTimeId) {
        this.subjectTimeId = subjectTimeId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVerificationDate(String verificationDate) {
        this.verificationDate = verificationDate;
    }

    public void setVerificationStatus(Integer verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
