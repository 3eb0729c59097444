package com.ralvovo.aileyun.bean;

/**
 * One uploaded file as the older screens' upload answer gives it: where the server keeps it.
 */
public class FileUploadBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
