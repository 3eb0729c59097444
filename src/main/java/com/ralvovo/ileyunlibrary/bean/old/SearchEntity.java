/*
 * Groups search results into three lists, one each for doctors, courses and articles. Each list
 * stays null until it is set.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.bean.ClassEntity;
import com.ralvovo.ileyunlibrary.bean.DoctorConsultEntity;

import java.util.List;

public class SearchEntity {
    /**
     * These fields have package access, so other classes in this package can also read and replace
     * them without using the setters.
     */
    List<DoctorConsultEntity> doctor;
    List<ClassEntity> course;
    List<ArticleEntity> article;

    public List<ArticleEntity> getArticle() {
        return article;
    }

    public List<ClassEntity> getCourse() {
        return course;
    }

    public List<DoctorConsultEntity> getDoctor() {
        return doctor;
    }

    public void setArticle(List<ArticleEntity> article) {
        this.article = article;
    }

    public void setCourse(List<ClassEntity> course) {
        this.course = course;
    }

    public void setDoctor(List<DoctorConsultEntity> doctor) {
        this.doctor = doctor;
    }
}
