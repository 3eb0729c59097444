/*
 * Groups a named list of BaikeBean items; both fields start null and the setters store the given
 * list reference as is.
 */
package com.ralvovo.aileyun.bean;

import java.util.List;

public class BaikeEntity {

    private List<BaikeBean> articleVoList;
    private String name;

    public List<BaikeBean> getArticleVoList() {
        return articleVoList;
    }

    public String getName() {
        return name;
    }

    public void setArticleVoList(List<BaikeBean> articleVoList) {
        this.articleVoList = articleVoList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
