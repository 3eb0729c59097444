/*
 * Serializable holder for one app version record: package name, version code and name, APK name,
 * URL and type, app type, dates, description, a unit id and an update flag. Dates and versionCode
 * are kept as strings, so nothing is parsed or compared here. apkType and unitId are boxed
 * Integers and read null when absent, while updateApk defaults to false. Getters and setters pass
 * values through unchanged.
 */
package com.ralvovo.ileyunlibrary.model;

import java.io.Serializable;

public class Version implements Serializable {
    private String apkName;
    private Integer apkType;
    private String apkUrl;
    private String appType;
    /**
     * Kept as raw text; no date format is enforced.
     */
    private String createDate;
    private String description;
    private String modifyDate;
    /**
     * Named with an underscore, unlike the other fields, and its accessors follow that spelling.
     */
    private String package_name;
    private String type;
    private Integer unitId;
    /**
     * Primitive, so it reads false until set, unlike the boxed fields that read null.
     */
    private boolean updateApk;
    /**
     * A string, so any comparison of two codes is textual, where "9" sorts after "10".
     */
    private String versionCode;
    private String versionName;

    public String getApkName() {
        return apkName;
    }

    public Integer getApkType() {
        return apkType;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppType() {
        return appType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null when unitId was never set; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getUnitId() {
        return unitId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isUpdateApk() {
        return updateApk;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkType(Integer apkType) {
        this.apkType = apkType;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUpdateApk(boolean updateApk) {
        this.updateApk = updateApk;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
