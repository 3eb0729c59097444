/*
 * Groups two separate lists, class items and doctors; each starts null and the setters store the
 * list passed in, so callers should check for null before iterating.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

public class MyCollectBean {

    private List<ClassBean> classBeans;
    private List<DoctorBean> doctorBeans;

    public List<ClassBean> getClassBeans() {
        return classBeans;
    }

    public List<DoctorBean> getDoctorBeans() {
        return doctorBeans;
    }

    public void setClassBeans(List<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }

    public void setDoctorBeans(List<DoctorBean> doctorBeans) {
        this.doctorBeans = doctorBeans;
    }
}
