/*
 * Groups everything one doctor screen needs in a single object: banner entries, the user's
 * doctors, hospital counts and the all-doctors filter. Unlike DoctorSectionEntity, which holds one
 * payload per list row, this class holds all of them at once and has no item type. Every field
 * starts null until its setter is called.
 */
package com.ralvovo.aileyun.bean;

import com.ralvovo.ileyunlibrary.bean.old.BannerEntity;

import java.util.List;

/**
 *   医生信息的包装类
 */

public class DoctorSectionEntityNew {

    /**
     * banner
     */
    private List<BannerEntity> bannerEntities;

    /**
     * 我的医生
     */
    private List<DoctorBean> myDoctorBeans;

    /**
     * 医院数量
     */
    private DoctorData doctorData;

    /**
     * 全部医生的筛选内容的实体
     */
    private DoctorFilterBean doctorFilterBean;

    public List<BannerEntity> getBannerEntities() {
        return bannerEntities;
    }

    public DoctorData getDoctorData() {
        return doctorData;
    }

    public DoctorFilterBean getDoctorFilterBean() {
        return doctorFilterBean;
    }

    public List<DoctorBean> getMyDoctorBeans() {
        return myDoctorBeans;
    }

    public void setBannerEntities(List<BannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }

    public void setDoctorData(DoctorData doctorData) {
        this.doctorData = doctorData;
    }

    public void setDoctorFilterBean(DoctorFilterBean doctorFilterBean) {
        this.doctorFilterBean = doctorFilterBean;
    }

    public void setMyDoctorBeans(List<DoctorBean> myDoctorBeans) {
        this.myDoctorBeans = myDoctorBeans;
    }
}
