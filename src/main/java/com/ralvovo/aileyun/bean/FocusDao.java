package com.ralvovo.aileyun.bean;

import java.util.List;

/**
 * One page of the doctors the user follows, with the number of pages.
 */
public class FocusDao {

    private List<FocusEntity> list;
    private int pages;

    public List<FocusEntity> getList() {
        return list;
    }

    public void setList(List<FocusEntity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
