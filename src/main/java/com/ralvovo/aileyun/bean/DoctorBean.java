/*
 * Holds one doctor as a JSON answer describes it: fastjson fills it through the setters, and the
 * screens read it through the getters. Every field is a boxed or reference type, so a key missing
 * from the answer leaves null rather than 0, and readers must check before unboxing. The nested
 * ConsultProject list carries the doctor's consult services, each with its name, open flag and
 * price as strings.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

/**
 * Doctor as the doctor list, search and follow lists receive it (parsed by fastjson).
 */
public class DoctorBean {
    /**
     * Boxed Long ids are null when the answer omits them, and two Long objects compared with ==
     * may differ even for equal numbers, so compare them with equals.
     */
    private Long id;
    private Long unitId;
    private String name;
    private String headPath;
    private String technicalPost;
    private String levelName;
    private String unitName;
    private String skilledIn;
    private String goodAt;
    /**
     * Counts are Integer, not int: unboxing a missing count throws NullPointerException.
     */
    private Integer consultNum;
    private Integer replyNum;
    /**
     * Kept as the answer's string; no numeric parsing happens here.
     */
    private String prasiRat;
    /**
     * Null when the answer has no consultProject key, so check it before iterating.
     */
    private List<ConsultProject> consultProject;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSkilledIn() {
        return skilledIn;
    }

    public void setSkilledIn(String skilledIn) {
        this.skilledIn = skilledIn;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public Integer getConsultNum() {
        return consultNum;
    }

    public void setConsultNum(Integer consultNum) {
        this.consultNum = consultNum;
    }

    public Integer getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
    }

    public String getPrasiRat() {
        return prasiRat;
    }

    public void setPrasiRat(String prasiRat) {
        this.prasiRat = prasiRat;
    }

    public List<ConsultProject> getConsultProject() {
        return consultProject;
    }

    public void setConsultProject(List<ConsultProject> consultProject) {
        this.consultProject = consultProject;
    }

    /**
     * One consult service the doctor offers; open is "1" when it can be booked.
     */
    public static class ConsultProject {
        private String name;
        private String open;
        /**
         * Price stays a string as sent, so any arithmetic needs the caller to parse it first.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
