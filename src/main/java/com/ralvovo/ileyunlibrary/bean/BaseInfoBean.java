/*
 * Carries one member's base cycle settings as boxed fields with plain getters and setters, so
 * every value is null until set and nothing checks ranges or ties memberId to id.
 */
package com.ralvovo.ileyunlibrary.bean;

import java.io.Serializable;

public class BaseInfoBean implements Serializable {

    private Long id;

    private Long memberId;

    /**
     * No unit or range is enforced here; unboxing it while null, as in arithmetic with
     * menstruationDuration, throws NullPointerException.
     */
    private Integer menstruationCycle;

    private Integer menstruationDuration;

    private Integer pregnantTypeId;

    public Long getId() {
        return id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Integer getMenstruationCycle() {
        return menstruationCycle;
    }

    public Integer getMenstruationDuration() {
        return menstruationDuration;
    }

    public Integer getPregnantTypeId() {
        return pregnantTypeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMenstruationCycle(Integer menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public void setMenstruationDuration(Integer menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
    }

    public void setPregnantTypeId(Integer pregnantTypeId) {
        this.pregnantTypeId = pregnantTypeId;
    }
}
