package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class CMSRequest {

    private String channelCode;
    private Boolean stick;

    public CMSRequest(String channelCode, Boolean stick) {
        this.channelCode = channelCode;
        this.stick = stick;
    }
}
