/*
 * Carries one consult or appointment record as plain fields, each with a getter and a setter.
 * Because it is Serializable, a whole record can be put into an Intent or Bundle. The ids and
 * status are boxed, so a field missing from the data stays null rather than 0. getId turns the
 * consult id into the string form the older screens send.
 */
package com.ralvovo.aileyun.bean;

/**
 * One consult or appointment record of the user (my records list, parsed by fastjson).
 */
public class ConsultBean implements java.io.Serializable {
    private Long consultId;
    private String orderSn;
    private Long userId;
    /**
     * status is an Integer: check it for null or compare with equals, because unboxing a null
     * status throws a NullPointerException.
     */
    private Integer status;
    private String userName;
    private String headPath;
    private String technicalPost;
    private String content;
    private String createDate;
    private String consultTypeName;
    /**
     * The appointment's description, date, weekday and half-day are kept as separate strings, each
     * as received; nothing here joins or parses them.
     */
    private String appointTimeDesc;
    private String subjectDate;
    private String week;
    private String apm;
    private String address;

    /** The consult's id as the older screens send it. */
    public String getId() {
        // A null id returns null rather than the text "null" that String.valueOf gives for a null
        // object; for example, 42 gives "42".
        return consultId == null ? null : String.valueOf(consultId);
    }

    public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getConsultTypeName() {
        return consultTypeName;
    }

    public void setConsultTypeName(String consultTypeName) {
        this.consultTypeName = consultTypeName;
    }

    public String getAppointTimeDesc() {
        return appointTimeDesc;
    }

    public void setAppointTimeDesc(String appointTimeDesc) {
        this.appointTimeDesc = appointTimeDesc;
    }

    public String getSubjectDate() {
        return subjectDate;
    }

    public void setSubjectDate(String subjectDate) {
        this.subjectDate = subjectDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getApm() {
        return apm;
    }

    public void setApm(String apm) {
        this.apm = apm;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
