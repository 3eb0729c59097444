package com.ralvovo.aileyun.bean;

/**
 * A home function (MainFuncListAdapter's cells): its name, icon address, code, page address and
 * whether it needs a bound hospital (isBind 1) or not (0).
 */
public class FunctionListEntity {
    private String code;
    private String url;
    private int isBind;

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }
}
