package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class CMSArticleRequest {

    private Integer pageNum;
    private Integer pageSize;
    private Integer articleClass;
    private String subClass;
    private String searchWords;

    public CMSArticleRequest(Integer pageNum, Integer pageSize, Integer articleClass, String subClass, String searchWords) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.articleClass = articleClass;
        this.subClass = subClass;
        this.searchWords = searchWords;
    }
}
