/*
 * Runs on the UI thread and routes one SDK result to the login helper, keyed on the result code.
 */
package com.ralvovo.aileyun.util;

class VerifyResultRunnable implements Runnable {
    final VerifyCallback callback;
    final int code;
    final String content;

    VerifyResultRunnable(VerifyCallback callback, int code, String content) {
        this.callback = callback;
        this.code = code;
        this.content = content;
    }

    @Override
    public void run() {
        int i = this.code;
        //6000 为成功，6002 时不做处理
        if (i == 6000) {
            // On success the SDK content is the token that handleLoginSuccess exchanges for a
            // user.
            this.callback.helper.handleLoginSuccess(this.callback.context, this.callback.phone, this.content);
        } else if (i != 6002) {
            // Every other code goes here with the phone, so the user lands on LoginActivity.
            this.callback.helper.handleLoginError(this.callback.context, i, this.content, this.callback.phone);
        }
    }
}
