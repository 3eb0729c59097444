/*
 * One page of a doctor's reviews: the rows, the page count, and whether a further page exists.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

/**
 * A page of a doctor's reviews, as requestDocReview answers it.
 */
public class ReviewDao {

    private List<ReviewEntity> list;
    private int pages;
    /**
     * Either this flag or comparing the requested page with pages can end paging; both come from
     * the same answer.
     */
    private boolean hasNextPage;

    public List<ReviewEntity> getList() {
        return list;
    }

    public void setList(List<ReviewEntity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
