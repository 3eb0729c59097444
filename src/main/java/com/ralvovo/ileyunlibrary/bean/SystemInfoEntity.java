/*
 * Mutable holder for app and device details plus a base URL, token and unit id. Each field has a
 * plain getter and setter with no validation, so every field is null until it is set.
 */
package com.ralvovo.ileyunlibrary.bean;

public class SystemInfoEntity {
    private String appVersionName;
    private String baseUrl;
    private String deviceBrand;
    private String packageName;
    private String systemModel;
    /**
     * Integer, so an unset version is null, and unboxing it to int throws NullPointerException.
     */
    private Integer systemVersion;
    /**
     * Stored and returned exactly as given; nothing here checks or masks it.
     */
    private String token;
    /**
     * Long rather than long, so a missing unit id stays null instead of 0.
     */
    private Long unitId;

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSystemModel() {
        return systemModel;
    }

    public Integer getSystemVersion() {
        return systemVersion;
    }

    public String getToken() {
        return token;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSystemModel(String systemModel) {
        this.systemModel = systemModel;
    }

    public void setSystemVersion(Integer systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
