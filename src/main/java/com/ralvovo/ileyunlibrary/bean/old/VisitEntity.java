/*
 * Holds one visit record as five Strings with plain getters and setters. dateTime is stored as
 * text and never parsed, so any ordering or comparison of dates must be done by the caller.
 */
package com.ralvovo.ileyunlibrary.bean.old;

public class VisitEntity {
    private String content;
    private String dateTime;
    private String hospitalName;
    private String phase;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPhase() {
        return phase;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
