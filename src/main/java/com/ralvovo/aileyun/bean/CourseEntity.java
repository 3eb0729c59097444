package com.ralvovo.aileyun.bean;

import java.util.List;

/**
 * A consultation of the older "my consultations" list (ConsultQuickAdapter): the question, its
 * images or voice clip (a comma-separated imageList), the doctor and the doctor's replies.
 * currentStatus is -1 unpaid, 0 waiting, 1 or 2 replied, 3 or 4 returned; reviewStatus 1 means
 * already rated. CourseAdapter shows only its layout.
 */
public class CourseEntity {
    private String doctorName;
    private String doctorImg;
    private String createTime;
    private String docPrice;
    private String currentStatus;
    private String content;
    private String imageList;
    private int reviewStatus;
    private List<CourseReplyEntity> replyList;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    /** Milliseconds since the epoch, as a string. */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDocPrice() {
        return docPrice;
    }

    public void setDocPrice(String docPrice) {
        this.docPrice = docPrice;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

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

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public List<CourseReplyEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CourseReplyEntity> replyList) {
        this.replyList = replyList;
    }
}
