/*
 * Serializable record of seven text fields with one getter and one setter each and no logic
 * between them.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

public class ClassEntity implements Serializable {
    private String content;
    /**
     * Holds a path exactly as given; nothing resolves or checks it.
     */
    private String headPath;
    private String name;
    /**
     * price and star are Strings, so any number in them must be parsed by the caller; non-numeric
     * text is stored without complaint and fails only when parsed.
     */
    private String price;
    private String role;
    private String star;
    private String title;

    public String getContent() {
        return content;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRole() {
        return role;
    }

    public String getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
