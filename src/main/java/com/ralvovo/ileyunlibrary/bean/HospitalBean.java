/*
 * Holder for one hospital entry: the setters store values as given and the getters return them
 * unchanged, with no checks, so any field may be null and the object can be passed with Java
 * serialization.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

/**
 * A hospital in the hospital list.
 */
public class HospitalBean implements Serializable {

    /**
     * Boxed Long, so a missing id stays null instead of becoming 0.
     */
    private Long id;
    private String name;
    private String address;
    private String abbreviation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

}
