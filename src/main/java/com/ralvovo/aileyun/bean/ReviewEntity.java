package com.ralvovo.aileyun.bean;

/**
 * A patient's review of a doctor (DoctorActivity's rows): who (masked phone), what, and the stars.
 */
public class ReviewEntity {

    private String patientAccount;
    private String reviewContent;
    private int reviewCount;

    public String getPatientAccount() {
        return patientAccount;
    }

    public void setPatientAccount(String patientAccount) {
        this.patientAccount = patientAccount;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }
}
