/*
 * Mutable data holder for one message or consultation record. Each private field has a plain
 * getter and setter with no validation, copying or defaults, so every field reads null until it is
 * set. The numeric fields use wrapper types so an absent value stays null. Two String fields carry
 * a fastjson annotation that gives the pattern yyyy-MM-dd HH:mm:ss for that field.
 */
package com.ralvovo.ileyunlibrary.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class MsgBean {

    /**
     * Age is kept as text, not a number, so whatever format is set is stored unchanged.
     */
    private String age;
    /**
     * The only Date field here, and it has no format annotation, unlike date and
     * lastestConsultDate.
     */
    private Date birthday;
    private String code;
    /**
     * Long rather than long, so a missing consult id is null instead of 0.
     */
    private Long consultId;
    private Integer consultType;
    private String consultTypeName;
    private String content;
    private String createDate;
    /**
     * Kept as a String despite the date pattern; getDate and setDate pass the text through without
     * parsing it.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String date;
    private Long groupUserId;
    private String groupUserName;
    private String headPath;
    private Long id;
    /**
     * Integer rather than boolean, so it can hold null or any int value the caller sets.
     */
    private Integer isSub;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private String lastestConsultDate;
    private String memberId;
    private String memberName;
    private String name;
    /**
     * Price is held as a String, so this class does no rounding or number parsing.
     */
    private String price;
    private String realName;
    private Integer sex;
    private Integer status;
    private String technicalPost;
    private String title;
    private Integer totalConsultNum;
    private String typeName;
    /**
     * The unread count is an Integer while unreplyNum below is a String, so the two counts need
     * different handling when they are compared or summed.
     */
    private Integer unReadCount;
    private String unreplyNum;
    private String userId;
    private String userName;

    public String getAge() {
        return age;
    }

    /**
     * Returns the stored Date object itself; changing it through this reference also changes the
     * bean's birthday.
     */
    public Date getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public Long getConsultId() {
        return consultId;
    }

    public Integer getConsultType() {
        return consultType;
    }

    public String getConsultTypeName() {
        return consultTypeName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDate() {
        return date;
    }

    public Long getGroupUserId() {
        return groupUserId;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsSub() {
        return isSub;
    }

    public String getLastestConsultDate() {
        return lastestConsultDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * May return null; assigning the result straight to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalConsultNum() {
        return totalConsultNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public String getUnreplyNum() {
        return unreplyNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Keeps the caller's Date by reference rather than a copy, so later changes to that Date show
     * here.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public void setConsultType(Integer consultType) {
        this.consultType = consultType;
    }

    public void setConsultTypeName(String consultTypeName) {
        this.consultTypeName = consultTypeName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroupUserId(Long groupUserId) {
        this.groupUserId = groupUserId;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSub(Integer isSub) {
        this.isSub = isSub;
    }

    public void setLastestConsultDate(String lastestConsultDate) {
        this.lastestConsultDate = lastestConsultDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalConsultNum(Integer totalConsultNum) {
        this.totalConsultNum = totalConsultNum;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUnreplyNum(String unreplyNum) {
        this.unreplyNum = unreplyNum;
    }

    /**
     * Stores this id as text; unlike id and consultId it is not a Long.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
