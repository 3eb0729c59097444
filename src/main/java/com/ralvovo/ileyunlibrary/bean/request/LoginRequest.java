package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Login by phone and verification code. Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class LoginRequest {

    private String mobile;
    private String code;
    private String appType;
    private String platform;

    /**
     * The order is the one the login screen passes its values in (phone, then the code).
     */
    public LoginRequest(String mobile, String code, String appType, String platform) {
        this.mobile = mobile;
        this.code = code;
        this.appType = appType;
        this.platform = platform;
    }
}
