/*
 * Carries one doctor between the older doctor list and DoctorActivity; DoctorListDao's rows are of
 * this type. Its fields are all strings and primitives, which keeps the Serializable contract
 * intact. A field of a non-serializable type would make the hand-over fail with
 * NotSerializableException.
 */
package com.ralvovo.aileyun.bean;

import java.io.Serializable;

/**
 * A doctor as the older screens' doctor list and DoctorActivity show it (the old API's field names);
 * handed between them as an extra, so Serializable. goodProject ends with a separator the screens cut off.
 */
public class DoctorEntity implements Serializable {

    /**
     * The id is a string here, unlike DoctorBean's Long id.
     */
    private String doctorId;
    private String realName;
    private String doctorRole;
    private String hospitalName;
    private String imgUrl;
    /**
     * Primitive counts default to 0 when the answer omits them, so a missing count and a real zero
     * look the same.
     */
    private int replyCount;
    private String docPrice;
    private String goodProject;
    private int reviewNum;
    /**
     * Stars are a float, for example 4.5, and a missing value also reads as 0.
     */
    private float reviewStar;
    private String brif;
    private int consultation;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDoctorRole() {
        return doctorRole;
    }

    public void setDoctorRole(String doctorRole) {
        this.doctorRole = doctorRole;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getDocPrice() {
        return docPrice;
    }

    public void setDocPrice(String docPrice) {
        this.docPrice = docPrice;
    }

    public String getGoodProject() {
        return goodProject;
    }

    public void setGoodProject(String goodProject) {
        this.goodProject = goodProject;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public float getReviewStar() {
        return reviewStar;
    }

    public void setReviewStar(float reviewStar) {
        this.reviewStar = reviewStar;
    }

    public String getBrif() {
        return brif;
    }

    public void setBrif(String brif) {
        this.brif = brif;
    }

    public int getConsultation() {
        return consultation;
    }

    public void setConsultation(int consultation) {
        this.consultation = consultation;
    }
}
