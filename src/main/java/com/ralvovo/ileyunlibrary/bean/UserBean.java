/*
 * Mutable bean with one getter and one setter per field, each storing or returning the value
 * unchanged, with no checks. The boxed fields (id, unitId, sex) are null until set, and
 * realNameStatus is false until set. Because the class is Serializable, Java serialization of a
 * UserBean also writes its non-null BaseInfoBean, which therefore has to be serializable as well.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it, plus what the app keeps with it (cookies, the
 * period basis, the push token). Saved by AccountHelper.
 */
public class UserBean implements Serializable {

    /**
     * Boxed Long, so an absent id reads as null, not 0; unboxing it into a long while null throws
     * NullPointerException.
     */
    private Long id;
    private String name;
    private String nickName;
    private String headPath;
    private String mobileInfo;
    private String token;
    private Long unitId;
    private String visitCard;
    private String realName;
    // 1 male, anything else female
    private Integer sex;
    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
    private String birthDay;
    private String certificateType;
    private String identityCard;
    // true once the real-name check has passed
    private boolean realNameStatus;
    /**
     * Nested object that stays null until set, so readers must check for null before going into
     * it.
     */
    private BaseInfoBean baseInfoBean;
    private String cookies;
    private String umengDeviceToken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns the boxed value, so writing getSex() == 1 throws NullPointerException while sex is
     * unset; Integer.valueOf(1).equals(getSex()) gives false instead.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    /**
     * Named get rather than is; on a fresh object it returns false until the setter runs.
     */
    public boolean getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public BaseInfoBean getBaseInfoBean() {
        return baseInfoBean;
    }

    public void setBaseInfoBean(BaseInfoBean baseInfoBean) {
        this.baseInfoBean = baseInfoBean;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getUmengDeviceToken() {
        return umengDeviceToken;
    }

    public void setUmengDeviceToken(String umengDeviceToken) {
        this.umengDeviceToken = umengDeviceToken;
    }

}
