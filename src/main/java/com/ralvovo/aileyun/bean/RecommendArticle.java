package com.ralvovo.aileyun.bean;

/**
 * Recommended article on the home tab (parsed by fastjson).
 */
public class RecommendArticle {
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
