/*
 * UserManager builds this object on each getUserBean call. id, phone and hospitalId come from the
 * stored JSON when its id matches the current login, and otherwise from the current login. token
 * and realName are always overwritten from the current login.
 */
package com.ralvovo.aileyun.bean;

/**
 * The user as the older screens see it (manager.UserManager keeps it beside the current app's user).
 */
public class UserBean {

    /**
     * Must hold a decimal number, because resetUser passes it to Long.valueOf.
     */
    private String id;
    private String phone;
    /**
     * JDHttpClient sends it as each request's token header whenever it is not null.
     */
    private String token;
    /**
     * Kept only through the stored JSON, so a bean built fresh for a new login has it null.
     */
    private String bbsToken;
    private Long hospitalId;
    private String realName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBbsToken() {
        return bbsToken;
    }

    public void setBbsToken(String bbsToken) {
        this.bbsToken = bbsToken;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
