/*
 * Plain data holder for a user's service summary: three text values and two lists of health
 * archives and progress services. It has no logic or validation. The list fields are
 * package-private, unlike the others, and both the getters and setters hand over the list
 * reference itself.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

public class UserServiceBean{

    /**
     * Each field stays null until its setter is called.
     */
    private String attentionStore; // 关注门店
    private String coupon; // 优惠券
    List<HealthArchives> healthArchives;
    List<ProgressServices> progressServices;
    private String servicePack; // 服务包

    public String getAttentionStore() {
        return attentionStore;
    }

    public String getCoupon() {
        return coupon;
    }

    public List<HealthArchives> getHealthArchives() {
        return healthArchives;
    }

    public List<ProgressServices> getProgressServices() {
        return progressServices;
    }

    public String getServicePack() {
        return servicePack;
    }

    public void setAttentionStore(String attentionStore) {
        this.attentionStore = attentionStore;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setHealthArchives(List<HealthArchives> healthArchives) {
        this.healthArchives = healthArchives;
    }

    public void setProgressServices(List<ProgressServices> progressServices) {
        this.progressServices = progressServices;
    }

    public void setServicePack(String servicePack) {
        this.servicePack = servicePack;
    }
}
