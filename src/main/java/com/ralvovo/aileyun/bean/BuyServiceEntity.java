/*
 * Holds six display strings for one service row, with a getter and a setter for each and no checks
 * or conversions.
 */
package com.ralvovo.aileyun.bean;

/**
 * A service for sale (ServiceListActivity's rows, shown by BuyServiceAdapter). Prices, distance
 * and sold count are kept as the strings the screen shows.
 */
public class BuyServiceEntity {

    private String serviceName;
    private String serviceDetail;
    /**
     * Prices stay text: whatever the setter receives, null included, is what the getter returns,
     * and nothing here parses or compares the two prices.
     */
    private String serviceNowPrice;
    private String serviceOldPrice;
    /**
     * distance and sold are kept as given too, so sorting by either as a number would first need
     * the string parsed.
     */
    private String distance;
    private String sold;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public String getServiceNowPrice() {
        return serviceNowPrice;
    }

    public void setServiceNowPrice(String serviceNowPrice) {
        this.serviceNowPrice = serviceNowPrice;
    }

    public String getServiceOldPrice() {
        return serviceOldPrice;
    }

    public void setServiceOldPrice(String serviceOldPrice) {
        this.serviceOldPrice = serviceOldPrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }
}
