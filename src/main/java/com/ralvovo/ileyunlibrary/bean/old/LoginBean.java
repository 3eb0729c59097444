/*
 * Holds one user's login and profile record as a plain bean that fastjson can turn into JSON and
 * back, matching properties through the getter and setter names. Three Date fields carry a fixed
 * text format for JSON, while birthday and bindDate stay Strings that are passed through
 * unchanged. Every number and flag uses a wrapper type, so any of them can be null when the JSON
 * leaves it out. An instance can be built empty and filled through setters, or filled at once
 * through the constructor that takes every field.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Fields that are not set stay null. The getters return them unchanged, so callers must check for
 * null before using a value.
 */
public class LoginBean {

    private Long id;
    private String account;
    private String name;
    private String email;
    /**
     * fastjson writes and reads this Date as four-digit year, month, day, then 24-hour hours,
     * minutes and seconds, separated by dashes and colons. A string in any other shape fails that
     * parse.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date lastLogin;
    private String ip;
    private String status;
    private String bak;
    private String skin;
    private String numbers;
    /**
     * Uses the same pattern as lastLogin, so all three Date fields of this bean serialize the same
     * way.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date modifyDate;
    private String creates;
    private String modifys;
    private String unitId;
    /**
     * sex and age are Integer objects, not ints, so a missing JSON value stays null instead of
     * becoming 0.
     */
    private Integer sex;
    private Integer age;
    /**
     * This is a String with no JSONField format, so it is kept exactly as the JSON gives it and is
     * never parsed as a date.
     */
    private String birthday;
    private String token;
    private String headPath;
    private String environment;
    private String synopsis;
    private String bindDate;
    private String mobileInfo;
    private String unitName;
    private String visitCard;
    private String identityCard;
    /**
     * This is a Boolean object. Unboxing it in an if statement or a boolean expression throws a
     * NullPointerException when the value was never set.
     */
    private Boolean enable;

    /**
     * Creates an empty instance with every field null. Reflective code such as a JSON deserializer
     * can then fill it through the setters.
     */
    public LoginBean() {
    }

    public String getAccount() {
        return account;
    }

    public Integer getAge() {
        return age;
    }

    public String getBak() {
        return bak;
    }

    public String getBindDate() {
        return bindDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreates() {
        return creates;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The getEnable name, not isEnable, still maps to the property "enable" in bean-style JSON
     * naming, because the type is the Boolean wrapper.
     */
    public Boolean getEnable() {
        return enable;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Long getId() {
        return id;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIp() {
        return ip;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public String getModifys() {
        return modifys;
    }

    public String getName() {
        return name;
    }

    public String getNumbers() {
        return numbers;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSkin() {
        return skin;
    }

    public String getStatus() {
        return status;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getToken() {
        return token;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreates(String creates) {
        this.creates = creates;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifys(String modifys) {
        this.modifys = modifys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    /**
     * Takes one argument per field, in field declaration order. Many neighbouring parameters are
     * Strings, so passing two of them in the wrong order compiles and silently stores values in
     * the wrong fields.
     */
    public LoginBean(Long id, String account, String name, String email, Date lastLogin, String ip, String status, String bak, String skin, String numbers, Date createDate, Date modifyDate, String creates, String modifys, String unitId, Integer sex, Integer age, String birthday, String token, String headPath, String environment, String synopsis, String bindDate, String mobileInfo, String unitName, String visitCard, String identityCard, Boolean enable) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.email = email;
        this.lastLogin = lastLogin;
        this.ip = ip;
        this.status = status;
        this.bak = bak;
        this.skin = skin;
        this.numbers = numbers;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.creates = creates;
        this.modifys = modifys;
        this.unitId = unitId;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.token = token;
        this.headPath = headPath;
        this.environment = environment;
        this.synopsis = synopsis;
        this.bindDate = bindDate;
        this.mobileInfo = mobileInfo;
        this.unitName = unitName;
        this.visitCard = visitCard;
        this.identityCard = identityCard;
        this.enable = enable;
    }


}
