/*
 * Holds the three String filter choices, city, consult type and sort order, that
 * DoctorSectionEntity and DoctorSectionEntityNew carry for the list of all doctors; values are
 * stored unchecked and may be null.
 */
package com.ralvovo.aileyun.bean;

public class DoctorFilterBean {

    /**
     * 市
     */
    private String city;
    /**
     * 图文咨询/视频问诊
     */
    private String consultType;
    /**
     * 排序方式
     */
    private String sort;

    public String getCity() {
        return city;
    }

    public String getConsultType() {
        return consultType;
    }

    public String getSort() {
        return sort;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
