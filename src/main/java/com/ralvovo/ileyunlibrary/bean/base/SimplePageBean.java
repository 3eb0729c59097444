package com.ralvovo.ileyunlibrary.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: its records (JSON objects) and the paging numbers.
 */
public class SimplePageBean implements Serializable {

    private List<Object> records;
    // number of records in all pages
    private int total;
    // records per page
    private int size;
    // this page, from 1
    private int current;
    // number of pages
    private int pages;

    public List<Object> getRecords() {
        return records;
    }

    public void setRecords(List<Object> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
