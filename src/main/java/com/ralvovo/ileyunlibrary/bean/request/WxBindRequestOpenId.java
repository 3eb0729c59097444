package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class WxBindRequestOpenId {

    private String openId;
    private String userId;
    private String userName;

    public WxBindRequestOpenId(String openId, String userId, String userName) {
        this.openId = openId;
        this.userId = userId;
        this.userName = userName;
    }
}
