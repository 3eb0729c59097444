/*
 * One order row: its id and its price.
 */
package com.ralvovo.aileyun.bean;

/**
 * One order of the order list.
 */
public class OrderBean {

    private String orderId;
    /** In fen (1/100 yuan). */
    private Long orderPrice;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Divide by 100 for yuan, so 1999 reads as 19.99; the value is null when the answer omits the
     * price.
     */
    public Long getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Long orderPrice) {
        this.orderPrice = orderPrice;
    }
}
