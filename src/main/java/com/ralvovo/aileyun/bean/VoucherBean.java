/*
 * Plain data holder for one voucher with getters and setters only. No field is checked or
 * converted, so prices and dates stay strings exactly as assigned, and any parsing or formatting
 * happens in callers. The int fields read 0 until set and the String fields read null.
 * VoucherEntity wraps this class for sectioned lists.
 */
package com.ralvovo.aileyun.bean;

public class VoucherBean {

    private String sn;
    private int discountType;
    private String code;
    private String payPrice;
    private String name;
    private int remainDays;
    private String content;
    private String type;
    private String scenarioName;
    private String bak;
    private String scenarioCode;
    /**
     * Kept as text; nothing here compares or parses it, so remainDays is not derived from it.
     */
    private String expirDate;
    private int lines;
    private String consume;
    /**
     * Plain int with no range check; any value set is returned unchanged.
     */
    private int status;

    public String getBak() {
        return bak;
    }

    public String getCode() {
        return code;
    }

    public String getConsume() {
        return consume;
    }

    public String getContent() {
        return content;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getExpirDate() {
        return expirDate;
    }

    public int getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getScenarioCode() {
        return scenarioCode;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setExpirDate(String expirDate) {
        this.expirDate = expirDate;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public void setScenarioCode(String scenarioCode) {
        this.scenarioCode = scenarioCode;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
