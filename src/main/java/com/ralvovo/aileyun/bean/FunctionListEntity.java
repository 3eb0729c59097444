package com.ralvovo.aileyun.bean;

/**
 * A home function (MainFuncListAdapter's cells): its name and icon address.
 */
public class FunctionListEntity {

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
}
