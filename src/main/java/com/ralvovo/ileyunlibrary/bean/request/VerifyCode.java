package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class VerifyCode {

    private String mobile;

    public VerifyCode(String mobile) {
        this.mobile = mobile;
    }
}
