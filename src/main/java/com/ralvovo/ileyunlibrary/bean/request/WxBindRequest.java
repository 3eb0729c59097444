package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Binds a WeChat sign-in to a phone number. Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class WxBindRequest {

    private String openId;
    private String appType;
    private String oauthType;
    private String mobile;
    private String code;
    private String accessToken;

    /**
     * The order is the one the bind screen passes its values in: WeChat openId, app type, sign-in
     * type, phone, verification code, WeChat access token.
     */
    public WxBindRequest(String openId, String appType, String oauthType, String mobile, String code, String accessToken) {
        this.openId = openId;
        this.appType = appType;
        this.oauthType = oauthType;
        this.mobile = mobile;
        this.code = code;
        this.accessToken = accessToken;
    }
}
