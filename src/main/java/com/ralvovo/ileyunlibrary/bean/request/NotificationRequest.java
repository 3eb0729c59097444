package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class NotificationRequest {

    private String type;
    private Integer pageNum;
    private Integer pageSize;

    public NotificationRequest(String type, Integer pageNum, Integer pageSize) {
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
