package com.ralvovo.aileyun.bean;

/**
 * A hospital to pick (HosSelectAdapter's rows); discribe is its distance in km, imgUrl a path below
 * GlobalConstants.IMG_HOST, bind whether the member is bound to it.
 */
public class HospitalEntity {

    private String abbreviation;
    private String discribe;
    private String address;
    private String imgUrl;
    private boolean bind;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getDiscribe() {
        return discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
