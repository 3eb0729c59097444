/*
 * One followed doctor, as FocusDao's list holds it. All fields are strings, doctorId included, and
 * each is null when the answer lacks it.
 */
package com.ralvovo.aileyun.bean;

/**
 * A followed doctor: name, title and photo (a path below GlobalConstants.IMG_HOST).
 */
public class FocusEntity {

    private String doctorId;
    private String doctorName;
    private String doctorRoleName;
    /**
     * Join it with GlobalConstants.IMG_HOST before loading: "/a.png" becomes IMG_HOST + "/a.png".
     */
    private String imgUrl;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorRoleName() {
        return doctorRoleName;
    }

    public void setDoctorRoleName(String doctorRoleName) {
        this.doctorRoleName = doctorRoleName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
