/*
 * Wraps one server answer's code, message and typed data. isSuccess treats only code 200 as
 * success, so an unset code, which stays 0, counts as a failure.
 */
package com.ralvovo.aileyun.bean;

/**
 * The answer of the older screens' network layer: {"code":200,"message":...,"data":...}.
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
