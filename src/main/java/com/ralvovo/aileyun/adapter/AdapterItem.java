/*
 * Pairs an integer item type with one payload bean (an article, class, consult, doctor or collect
 * record), so that one list can hold mixed rows for an adapter using the MultiItemEntity
 * interface. Each constructor fills the type and one bean; the setters can later swap either.
 */
package com.ralvovo.aileyun.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvovo.aileyun.bean.ClassBean;
import com.ralvovo.aileyun.bean.ConsultBean;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.aileyun.bean.MyCollectBean;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;

public class AdapterItem implements MultiItemEntity {

    /**
     * Nothing checks that this type matches which bean field is non-null; callers keep the two
     * consistent.
     */
    private int itemType;
    /**
     * No constructor takes this bean, so it stays null unless setMyCollectBean is called.
     */
    private MyCollectBean myCollectBean;
    private DoctorBean doctorBean;
    private ConsultBean consultBean;
    private ArticleEntity article;
    private ClassBean classBean;

    public ArticleEntity getArticle() {
        return article;
    }

    public ClassBean getClassBean() {
        return classBean;
    }

    public ConsultBean getConsultBean() {
        return consultBean;
    }

    public DoctorBean getDoctorBean() {
        return doctorBean;
    }

    public MyCollectBean getMyCollectBean() {
        return myCollectBean;
    }

    public void setArticle(ArticleEntity article) {
        this.article = article;
    }

    public void setClassBean(ClassBean classBean) {
        this.classBean = classBean;
    }

    /**
     * The adapter reads this to choose a row layout, so it should equal a type the adapter
     * registered.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setConsultBean(ConsultBean consultBean) {
        this.consultBean = consultBean;
    }

    public void setDoctorBean(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMyCollectBean(MyCollectBean myCollectBean) {
        this.myCollectBean = myCollectBean;
    }


    /**
     * Every other bean field stays null here, so read only the getter that matches the chosen
     * type.
     */
    public AdapterItem(int itemType, ArticleEntity article) {
        this.itemType = itemType;
        this.article = article;
    }

    public AdapterItem(int itemType, ClassBean classBean) {
        this.itemType = itemType;
        this.classBean = classBean;
    }

    public AdapterItem(int itemType, ConsultBean consultBean) {
        this.itemType = itemType;
        this.consultBean = consultBean;
    }

    public AdapterItem(int itemType, DoctorBean doctorBean) {
        this.itemType = itemType;
        this.doctorBean = doctorBean;
    }



}
