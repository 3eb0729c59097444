/*
 * Serializable value holder for an image URL, a link (href) and two flags, advert and expired,
 * each set on its own through setters; the flags read false and the strings null until set.
 */
package com.ralvovo.ileyunlibrary.model;

import java.io.Serializable;

public class Launcher implements Serializable {
    private boolean isExpired;
    private boolean isAd;
    private String imgUrl;
    private String href;

    public String getHref() {
        return href;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
