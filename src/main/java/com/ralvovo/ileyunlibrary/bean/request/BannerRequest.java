package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class BannerRequest {

    private String type;

    public BannerRequest(String type) {
        this.type = type;
    }
}
