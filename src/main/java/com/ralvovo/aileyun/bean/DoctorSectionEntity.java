/*
 * One row of a multi-type list: getItemType, from MultiItemEntity, tells the adapter which layout
 * to use, and the row carries the payload for that type. Each two-argument constructor sets the
 * type plus exactly one payload field, leaving the others null, so a row built for one type should
 * be read only through the matching getter. The setters can later change the type or add payloads
 * independently.
 */
package com.ralvovo.aileyun.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvovo.ileyunlibrary.bean.old.BannerDao;

import java.util.List;

public class DoctorSectionEntity implements MultiItemEntity {

    /**
     * Sets only the type; every payload field stays null.
     */
    public DoctorSectionEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 我的医生
     */
    private List<DoctorBean> doctorBeans;

    private BannerDao bannerDao;
    /**
     * 医院数量
     */
    private DoctorData doctorData;

    /**
     * 门诊预约
     */
    private DoctorBean doctorBean;

    /**
     * recyclerView类型
     */
    private int itemType;

    /**
     * 全部医生的筛选内容的实体
     */
    private DoctorFilterBean doctorFilterBean;

    public BannerDao getBannerDao() {
        return bannerDao;
    }

    public DoctorBean getDoctorBean() {
        return doctorBean;
    }

    public List<DoctorBean> getDoctorBeans() {
        return doctorBeans;
    }

    public DoctorData getDoctorData() {
        return doctorData;
    }

    public DoctorFilterBean getDoctorFilterBean() {
        return doctorFilterBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBannerDao(BannerDao bannerDao) {
        this.bannerDao = bannerDao;
    }

    public void setDoctorBean(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
    }

    public void setDoctorBeans(List<DoctorBean> doctorBeans) {
        this.doctorBeans = doctorBeans;
    }

    public void setDoctorData(DoctorData doctorData) {
        this.doctorData = doctorData;
    }

    public void setDoctorFilterBean(DoctorFilterBean doctorFilterBean) {
        this.doctorFilterBean = doctorFilterBean;
    }

    /**
     * Changing the type does not clear the old payload, so the getter for the new type may still
     * return null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * All two-argument constructors take an int and one reference type, so passing a bare null as
     * the second argument does not compile; cast it to the intended type.
     */
    public DoctorSectionEntity(int itemType, DoctorFilterBean doctorFilterBean) {
        this.itemType = itemType;
        this.doctorFilterBean = doctorFilterBean;
    }

    public DoctorSectionEntity(int itemType, DoctorBean doctorBean) {
        this.itemType = itemType;
        this.doctorBean = doctorBean;
    }

    public DoctorSectionEntity(int itemType, List<DoctorBean> doctorBeans) {
        this.itemType = itemType;
        this.doctorBeans = doctorBeans;
    }

    public DoctorSectionEntity(int itemType, BannerDao bannerDao) {
        this.itemType = itemType;
        this.bannerDao = bannerDao;
    }

    public DoctorSectionEntity(int itemType, DoctorData doctorData) {
        this.itemType = itemType;
        this.doctorData = doctorData;
    }
}
