/*
 * Wrapper for a list of banners: the getter returns the stored list itself, so changes made
 * through it show in this object.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;
import java.util.List;

/**
 * Banners of the old home list.
 */
public class BannerDao implements Serializable {

    private List<BannerEntity> bannerEntities;

    public List<BannerEntity> getBannerEntities() {
        return bannerEntities;
    }

    public void setBannerEntities(List<BannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }
}
