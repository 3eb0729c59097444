/*
 * Data holder for one cycle record: start, end and week-end dates, cycle length, duration,
 * ovulation date and bookkeeping ids and timestamps, all as Strings with no parsing.
 * PregancyEntity holds lists of these records. Two getters do not follow the field names, which
 * matters for any code that maps by property name.
 */
package com.ralvovo.aileyun.bean;

public class MenstruationInfo {

    private String createDate;
    private String id;
    private String memberId;
    /**
     * Cycle length and duration are Strings, so any day count must be parsed by the caller, and a
     * null or non-numeric value passes through unchanged.
     */
    private String menstruationCycle;
    private String menstruationDate;
    private String menstruationDuration;
    private String menstruationEndDate;
    private String menstruationWeekEndDate;
    private String modifyDate;
    private String ovulationDate;

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Reads menstruationCycle; the matching setter is setMenstruationCycle, so the getter and
     * setter names describe different properties.
     */
    public String getCycle() {
        return menstruationCycle;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads menstruationDuration, paired with setMenstruationDuration rather than a setKeepDays.
     */
    public String getKeepDays() {
        return menstruationDuration;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMenstruationDate() {
        return menstruationDate;
    }

    public String getMenstruationEndDate() {
        return menstruationEndDate;
    }

    public String getMenstruationWeekEndDate() {
        return menstruationWeekEndDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getOvulationDate() {
        return ovulationDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMenstruationCycle(String menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public void setMenstruationDate(String menstruationDate) {
        this.menstruationDate = menstruationDate;
    }

    public void setMenstruationDuration(String menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
    }

    public void setMenstruationEndDate(String menstruationEndDate) {
        this.menstruationEndDate = menstruationEndDate;
    }

    public void setMenstruationWeekEndDate(String menstruationWeekEndDate) {
        this.menstruationWeekEndDate = menstruationWeekEndDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setOvulationDate(String ovulationDate) {
        this.ovulationDate = ovulationDate;
    }
}
