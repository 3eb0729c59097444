package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class UploadUmengRequest {

    private String deviceToken;
    private String appType;
    private String platform;

    public UploadUmengRequest(String deviceToken, String appType, String platform) {
        this.deviceToken = deviceToken;
        this.appType = appType;
        this.platform = platform;
    }
}
