package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class UrlRequest {

    private String url;

    public UrlRequest(String url) {
        this.url = url;
    }
}
