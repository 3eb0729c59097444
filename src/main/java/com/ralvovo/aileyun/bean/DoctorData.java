/*
 * Holds three counts as nullable Integers and is carried by both DoctorSectionEntity and
 * DoctorSectionEntityNew. The accessors copy values in and out without checks, so a missing count
 * stays null and must be handled before unboxing.
 */
package com.ralvovo.aileyun.bean;

public class DoctorData {

    /**
     * 专家医生门诊数量
     */
    private Integer expertDoctor;
    /**
     * 生殖中心
     */
    private Integer reproductiveCenter;
    /**
     * 三甲医院
     */
    private Integer tripleA;
    public Integer getExpertDoctor() {
        return expertDoctor;
    }

    public Integer getReproductiveCenter() {
        return reproductiveCenter;
    }

    public Integer getTripleA() {
        return tripleA;
    }

    public void setExpertDoctor(Integer expertDoctor) {
        this.expertDoctor = expertDoctor;
    }

    public void setReproductiveCenter(Integer reproductiveCenter) {
        this.reproductiveCenter = reproductiveCenter;
    }

    public void setTripleA(Integer tripleA) {
        this.tripleA = tripleA;
    }
}
