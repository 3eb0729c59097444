package com.ralvovo.ileyunlibrary.bean;

/**
 * Marks an article read. Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class ArticleReadRequest {

    private Long articleId;

    public ArticleReadRequest(Long articleId) {
        this.articleId = articleId;
    }
}
