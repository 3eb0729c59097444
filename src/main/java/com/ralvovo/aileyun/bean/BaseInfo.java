/*
 * Holds three Boolean flags plus temperature and weight kept as Strings, with no parsing or
 * validation in the accessors; PregancyEntity collects these in a list.
 */
package com.ralvovo.aileyun.bean;

public class BaseInfo {

    public BaseInfo() {
    }

    /**
     * Boolean wrappers allow a third state, null, when a flag was never set; callers unboxing to
     * boolean must handle it.
     */
    private Boolean knew;

    public Boolean getKnew() {
        return knew;
    }

    public void setKnew(Boolean knew) {
        this.knew = knew;
    }

    public Boolean getMenstruationEnd() {
        return menstruationEnd;
    }

    public void setMenstruationEnd(Boolean menstruationEnd) {
        this.menstruationEnd = menstruationEnd;
    }

    public Boolean getMenstruationStart() {
        return menstruationStart;
    }

    public void setMenstruationStart(Boolean menstruationStart) {
        this.menstruationStart = menstruationStart;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    private Boolean menstruationEnd;
    private Boolean menstruationStart;
    private String temperature;
    private String weight;
}
