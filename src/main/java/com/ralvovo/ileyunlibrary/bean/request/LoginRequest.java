package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Login by phone and verification code. Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class LoginRequest {

    private String mobile;
    private String code;
    private String appType;
    private String platform;

    public LoginRequest(String mobile, String appType, String platform, String code) {
        this.mobile = mobile;
        this.code = code;
        this.appType = appType;
        this.platform = platform;
    }
}
