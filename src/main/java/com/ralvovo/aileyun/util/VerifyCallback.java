/*
 * Receives the JVerification result and re-posts it to the UI thread of the stored context, which
 * must be an Activity or the cast throws.
 */
package com.ralvovo.aileyun.util;

import android.app.Activity;
import android.content.Context;

import cn.jiguang.verifysdk.api.VerifyListener;

class VerifyCallback implements VerifyListener {
    final LoginHelper helper;
    final Context context;
    final String phone;

    VerifyCallback(LoginHelper loginHelper, Context context, String phone) {
        this.helper = loginHelper;
        this.context = context;
        this.phone = phone;
    }

    /**
     * extra is dropped; only code and content move on.
     */
    @Override
    public void onResult(int code, String content, String extra) {
        ((Activity) this.context).runOnUiThread(new VerifyResultRunnable(this,code,content));
    }
}
