/*
 * Holds a status code, a message and an untyped data payload for an interface response; the result
 * counts as success only when the code is 200, which markSuccess sets, while markError sets 400.
 */
package com.ralvovo.ileyunlibrary.model;

/**
 * 所有接口返回结构
 */
public class ApiResult {
    private Integer code;
    private String message;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /**
     * Unboxes code, so code must be set before this is called or the comparison throws
     * NullPointerException; any other value, such as 201, counts as failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public ApiResult() {
    }

    public void markSuccess() {
        this.code = 200;
    }

    public void markError() {
        this.code = 400;
    }

    public ApiResult(Integer code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

}
