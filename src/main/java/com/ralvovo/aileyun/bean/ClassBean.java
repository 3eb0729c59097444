/*
 * Data holder for a class item with id, title and image path; collect and comment counts are
 * Strings, so any number formatting or parsing is left to callers. MyCollectBean keeps a list of
 * these.
 */
package com.ralvovo.aileyun.bean;

/**
 * 课堂实体类
 */
public class ClassBean {

    /**
     * Kept as a String, not a number, so whatever text is set passes through unchanged.
     */
    private String collectNum;
    private String commentNum;
    private Long id;
    private String imgPath;
    private String title;

    public String getCollectNum() {
        return collectNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
