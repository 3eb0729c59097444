/*
 * One page of the doctor list: the page's DoctorEntity rows and the total page count. A caller can
 * compare the count with the page it asked for to know whether more pages remain.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

/**
 * A page of doctors, as requestDocList answers it.
 */
public class DoctorListDao {

    private List<DoctorEntity> list;
    private int pages;

    public List<DoctorEntity> getList() {
        return list;
    }

    public void setList(List<DoctorEntity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
