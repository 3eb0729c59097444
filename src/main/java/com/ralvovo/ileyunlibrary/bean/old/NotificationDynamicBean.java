/*
 * Holds one notification record from JSON, with all of its dates kept as raw Strings that are
 * never parsed. id and unitId are Integer wrappers and may be null. read is a primitive boolean,
 * so it becomes false when the JSON omits it, and it cannot tell "unread" apart from "not sent".
 * Each getter returns its field unchanged, and each setter overwrites it.
 */
package com.ralvovo.ileyunlibrary.bean.old;

public class NotificationDynamicBean {

    private String bak;
    private String content;
    private String createDate;
    private String creates;
    private Integer id;
    private String modifyDate;
    private String modifys;
    private String title;
    private String type;
    private Integer unitId;
    private String url;
    private String validDate;
    /**
     * The bean getter is isRead rather than getRead, which is the standard naming for a primitive
     * boolean property.
     */
    private boolean read;
    /**
     * Kept as a String next to read. Nothing in this class keeps the two consistent, so either one
     * can be set without the other.
     */
    private String readDate;

    public String getBak() {
        return bak;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreates() {
        return creates;
    }

    public Integer getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifys() {
        return modifys;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public String getUrl() {
        return url;
    }

    public String getValidDate() {
        return validDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreates(String creates) {
        this.creates = creates;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifys(String modifys) {
        this.modifys = modifys;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
