package com.ralvovo.aileyun.bean;

/**
 * A doctor's reply to a consultation: text, or a comma-separated imageList of images or one voice
 * clip (".amr").
 */
public class CourseReplyEntity {
    private String content;
    private String imageList;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
