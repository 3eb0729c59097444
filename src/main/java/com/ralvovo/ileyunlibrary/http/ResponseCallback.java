/*
 * Receives a request's outcome: code, headers, data text and URL on success, a message on failure,
 * then completion.
 */
package com.ralvovo.ileyunlibrary.http;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public interface ResponseCallback<T> {
    void onComplete();

    void onSucess(Integer code, Headers rheaders, String rBody, HttpUrl requestUrl);

    void onFault(String errorMsg);
}
