/*
 * Serializable record of a doctor's consultation profile: identity and unit fields, descriptive
 * text, counters, and three parallel groups of service settings, one general and one each for chat
 * and video. Each field has only a getter and setter, with no validation and no link between
 * fields, so keeping the groups consistent is up to whoever fills them. Every flag is a boxed
 * Boolean read through a get-prefixed getter and every number is boxed, so any of them can be
 * null. Testing a null flag directly in an if, or unboxing a null count, throws
 * NullPointerException.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

public class DoctorConsultEntity implements Serializable {

    private String attention;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set;
     * Boolean.TRUE.equals(getBlack()) treats null as false.
     */
    private Boolean black;
    private String brief;
    /**
     * chatStartTime, chatEndTime, chatOpen, chatPrice, chatTimeType and chatUnit form the chat
     * group. They mirror the video group and the general startTime, endTime, open, price, timeType
     * and picUnit fields. Nothing keeps any group's times or prices in step with another.
     */
    private String chatEndTime;
    private Boolean chatOpen;
    /**
     * Prices are Strings, so callers parse them; text that is not a number is stored unchanged and
     * only fails when parsed.
     */
    private String chatPrice;
    private String chatStartTime;
    private Integer chatTimeType;
    /**
     * Unit values are stored as given; nothing here constrains which numbers are valid.
     */
    private Integer chatUnit;
    private String clinic;
    /**
     * consultNumber and consultReplyNumber are independent counters; nothing keeps the reply count
     * at or below the consult count.
     */
    private Integer consultNumber;
    private Integer consultReplyNumber;
    private String departmentName;
    private String endTime;
    private String goodAt;
    private String headPath;
    /**
     * memberId, unitId and userId are Long, so compare them with equals rather than ==. The ==
     * operator tests identity of the boxed objects and can be false for equal values outside the
     * cached range of -128 to 127.
     */
    private Long memberId;
    private Boolean open;
    private Integer picUnit;
    private String practitionerNumber;
    /**
     * Held as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String practitionerYear;
    private String price;
    private Boolean recom;
    private Integer reviewNum;
    /**
     * skilledIn and skilledInId are set separately, so nothing guarantees they describe the same
     * entries.
     */
    private String skilledIn;
    private String skilledInId;
    private String startTime;
    private String technicalPost;
    private Integer timeType;
    private Long unitId;
    /**
     * Stored apart from unitId, so changing one does not update the other.
     */
    private String unitName;
    private Long userId;
    private String userName;
    /**
     * The video fields repeat the chat group's shape, with videoTimeType and videoUnit below
     * completing it.
     */
    private String videoEndTime;
    private Boolean videoOpen;
    private String videoPrice;
    private String videoStartTime;

    private Integer videoTimeType;
    private Integer videoUnit;

    public String getAttention() {
        return attention;
    }

    public Boolean getBlack() {
        return black;
    }

    public String getBrief() {
        return brief;
    }

    public String getChatEndTime() {
        return chatEndTime;
    }

    /**
     * Returns the stored Boolean itself; when it is null, writing if (getChatOpen()) unboxes it
     * and throws NullPointerException.
     */
    public Boolean getChatOpen() {
        return chatOpen;
    }

    public String getChatPrice() {
        return chatPrice;
    }

    public String getChatStartTime() {
        return chatStartTime;
    }

    public Integer getChatTimeType() {
        return chatTimeType;
    }

    public Integer getChatUnit() {
        return chatUnit;
    }

    public String getClinic() {
        return clinic;
    }

    public Integer getConsultNumber() {
        return consultNumber;
    }

    public Integer getConsultReplyNumber() {
        return consultReplyNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Boolean getOpen() {
        return open;
    }

    public Integer getPicUnit() {
        return picUnit;
    }

    public String getPractitionerNumber() {
        return practitionerNumber;
    }

    public String getPractitionerYear() {
        return practitionerYear;
    }

    public String getPrice() {
        return price;
    }

    public Boolean getRecom() {
        return recom;
    }

    public Integer getReviewNum() {
        return reviewNum;
    }

    public String getSkilledIn() {
        return skilledIn;
    }

    public String getSkilledInId() {
        return skilledInId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoEndTime() {
        return videoEndTime;
    }

    public Boolean getVideoOpen() {
        return videoOpen;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public String getVideoStartTime() {
        return videoStartTime;
    }

    public Integer getVideoTimeType() {
        return videoTimeType;
    }

    public Integer getVideoUnit() {
        return videoUnit;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBlack(Boolean black) {
        this.black = black;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setChatEndTime(String chatEndTime) {
        this.chatEndTime = chatEndTime;
    }

    public void setChatOpen(Boolean chatOpen) {
        this.chatOpen = chatOpen;
    }

    public void setChatPrice(String chatPrice) {
        this.chatPrice = chatPrice;
    }

    public void setChatStartTime(String chatStartTime) {
        this.chatStartTime = chatStartTime;
    }

    public void setChatTimeType(Integer chatTimeType) {
        this.chatTimeType = chatTimeType;
    }

    public void setChatUnit(Integer chatUnit) {
        this.chatUnit = chatUnit;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public void setConsultNumber(Integer consultNumber) {
        this.consultNumber = consultNumber;
    }

    public void setConsultReplyNumber(Integer consultReplyNumber) {
        this.consultReplyNumber = consultReplyNumber;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public void setPicUnit(Integer picUnit) {
        this.picUnit = picUnit;
    }

    public void setPractitionerNumber(String practitionerNumber) {
        this.practitionerNumber = practitionerNumber;
    }

    public void setPractitionerYear(String practitionerYear) {
        this.practitionerYear = practitionerYear;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecom(Boolean recom) {
        this.recom = recom;
    }

    public void setReviewNum(Integer reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setSkilledIn(String skilledIn) {
        this.skilledIn = skilledIn;
    }

    public void setSkilledInId(String skilledInId) {
        this.skilledInId = skilledInId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public void setVideoOpen(Boolean videoOpen) {
        this.videoOpen = videoOpen;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoStartTime(String videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setVideoTimeType(Integer videoTimeType) {
        this.videoTimeType = videoTimeType;
    }

    public void setVideoUnit(Integer videoUnit) {
        this.videoUnit = videoUnit;
    }
}
