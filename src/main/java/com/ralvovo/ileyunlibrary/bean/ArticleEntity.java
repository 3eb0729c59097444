/*
 * Holds one article record as plain mutable state: every field is private and reachable only
 * through its matching getter and setter, with no validation, defaults or derived values. It
 * implements Serializable with no declared serialVersionUID, so the JVM derives the version from
 * the class shape. Adding, removing or retyping a field therefore makes older serialized copies
 * unreadable. Dates and links are kept as the raw strings they were set with.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

public class ArticleEntity implements Serializable {

    private String author;

    private Integer channelId;

    private String content;

    /**
     * Long, unlike the Integer id and channelId, so comparing these ids needs care:
     * Long.valueOf(5).equals(Integer.valueOf(5)) is false even though both hold 5.
     */
    private Long courseId;

    private String coverPic;

    /**
     * Kept as text with no parsing, so its format is whatever the setter received.
     */
    private String createDate;

    /**
     * Primitive boolean, so an unset flag reads as false rather than null; the same holds for top,
     * recom and release, whose accessors use the is prefix.
     */
    private boolean del;

    private String hrefUrl;

    /**
     * Boxed, so it stays null until set; unboxing a null id into an int throws
     * NullPointerException.
     */
    private Integer id;

    private String info;

    /**
     * Primitive int, so an unset value reads as 0, which cannot be told apart from an explicit 0.
     */
    private int linkTypes;

    private String linkUrls;

    private String modifyDate;

    private String picPath;

    /**
     * readNum and readNumber are separate fields; setting one never updates the other, so callers
     * that show a count must agree on which one they fill.
     */
    private Integer readNum;

    private String store;

    private Integer storeNum;

    private String title;

    private boolean top;

    private boolean recom;

    private boolean release;

    private Long unitId;

    private String readNumber;

    public String getAuthor() {
        return author;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getLinkTypes() {
        return linkTypes;
    }

    public String getLinkUrls() {
        return linkUrls;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getPicPath() {
        return picPath;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public String getStore() {
        return store;
    }

    public Integer getStoreNum() {
        return storeNum;
    }

    public String getTitle() {
        return title;
    }

    public Long getUnitId() {
        return unitId;
    }

    public boolean isDel() {
        return del;
    }

    public boolean isRecom() {
        return recom;
    }

    public boolean isRelease() {
        return release;
    }

    public boolean isTop() {
        return top;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLinkTypes(int linkTypes) {
        this.linkTypes = linkTypes;
    }

    public void setLinkUrls(String linkUrls) {
        this.linkUrls = linkUrls;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public void setRecom(boolean recom) {
        this.recom = recom;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setStoreNum(Integer storeNum) {
        this.storeNum = storeNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
