/*
 * Holder for one menu entry: each setter stores its value as given and each getter returns it
 * unchanged, with no checks, so strings may be null.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import java.io.Serializable;

/**
 * An entry of the home function menu.
 */
public class FunctionItem implements Serializable {

    private String code;
    private String name;
    private String iconPath;
    private String bak;
    private String functionUrl;
    // false: opens functionUrl as a web page; otherwise a native screen
    private Boolean primordial;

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

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getFunctionUrl() {
        return functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    /**
     * Boxed, so there are three states: true, false or null. Testing the raw value in an if throws
     * NullPointerException when it is null, so Boolean.FALSE.equals(getPrimordial()) is the safe
     * test for the web case.
     */
    public Boolean getPrimordial() {
        return primordial;
    }

    public void setPrimordial(Boolean primordial) {
        this.primordial = primordial;
    }

}
