/*
 * Pairs a token with an array of Image entries, each made of four public string fields.
 */
package com.ralvovo.ileyunlibrary.bean;

/**
 * 图片资源数据类
 */
public class ImageResource {
    private String token;
    private Image[] resources;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Image[] getResources() {
        return resources;
    }

    /**
     * Stores the array reference as given, and getResources returns that same array, so changes
     * made by a caller show through.
     */
    public void setResources(Image[] resources) {
        this.resources = resources;
    }

    public static class Image {
        public String name;
        public String href;
        public String type;
        public String thumb;
    }
}
