/*
 * Plain data holder for one article item with an id, title, picture path, link, read count, store
 * value, tube type and unit id, exposed only through getters and setters. Wrapper types are used,
 * so any value may be null when a source omits it; BaikeEntity groups these items under a name and
 * BaikeSectionEntity wraps one for a sectioned list.
 */
package com.ralvovo.aileyun.bean;

public class BaikeBean {

    private Long id;
    private String picPath;
    /**
     * Integer rather than int, so a missing count stays null instead of becoming zero.
     */
    private Integer readNumber;
    private Integer store;
    private String title;
    private String tubeType;
    private Long unitId;
    private String url;

    public Long getId() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public Integer getReadNumber() {
        return readNumber;
    }

    public Integer getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public String getTubeType() {
        return tubeType;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getUrl() {
        return url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setReadNumber(Integer readNumber) {
        this.readNumber = readNumber;
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTubeType(String tubeType) {
        this.tubeType = tubeType;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
