/*
 * Reports whether an operation succeeded or failed, without passing any data.
 */
package com.ralvovo.aileyun.callback;

public interface Callback {
    void onSuccess();

    void onFailure();
}
