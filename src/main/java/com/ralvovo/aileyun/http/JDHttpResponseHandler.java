package com.ralvovo.aileyun.http;

import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.bean.BaseBean;

/**
 * Receives one JDHttpClient answer on the main thread, parsed as the given type; a failed request
 * arrives as an answer whose code is not 200, with the message to show.
 */
public class JDHttpResponseHandler<T> {

    final TypeReference<BaseBean<T>> type;

    public JDHttpResponseHandler(TypeReference<BaseBean<T>> type) {
        this.type = type;
    }

    public void onRequestCallback(BaseBean<T> result) {
    }
}
