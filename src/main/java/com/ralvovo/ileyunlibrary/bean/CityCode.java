/*
 * Plain holder for one city: three string fields, each with a setter and getter that store and
 * return the value unchanged, unchecked, so any may be null.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

/**
 * A city of a province, with its area code.
 */
public class CityCode implements Serializable {

    /**
     * id and code are separate strings, so a city can be looked up by either.
     */
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
