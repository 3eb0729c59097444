/*
 * Asks the server for the latest app version through PatientApi and parses the JSON reply into a
 * Version. It turns the dotted version code into a number and compares it with a fixed value; if
 * the code is higher, it opens UpdateActivityOld with that Version. When showProgress is set, a
 * cancellable progress dialog covers the request and is dismissed on fault or completion, and a
 * message says the app is already current when nothing newer exists. A check that is not forced
 * opens the update screen only when AppPrefs allows it.
 */
package com.ralvovo.aileyun.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.Version;
import com.ralvovo.ileyunlibrary.widget.DialogUtils;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * 检测更新的通用逻辑
 */

public class AppUpdateChecker {

    /**
     * This is cast to Activity when the update screen opens, so it must be an Activity whenever a
     * newer version can come back.
     */
    private Context context;
    /**
     * This guards every use of progressDialog, because the dialog is only created when this flag
     * is true.
     */
    private boolean showProgress;

    private UpdateCallback callback;
    private ProgressDialog progressDialog;

    public AppUpdateChecker(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;

        if (showProgress) {
            progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setMessage("正在检查中...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Passing force as true opens the update screen even when AppPrefs says updates should not be
     * shown.
     */
    public void checkUpdate(boolean force) {
        if (showProgress) {
            progressDialog.show();
        }

        // The returned instance is not kept, because the request below goes through a static
        // method.
        PatientApi.getInstance(context);
        PatientApi.getApkVersion(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers response, String json, HttpUrl headers) {

                if (!TextUtils.isEmpty(json)) {
                    //校验ＪＳＯＮ有效性
                    Version v = JSON.parseObject(json, Version.class);

                    AppLogger.debug("onSucess: " + JSON.toJSONString(v));

                    // If parsing gives null or an empty version code, the check ends with no
                    // message.
                    if (v != null && !TextUtils.isEmpty(v.getVersionCode())) {
                        // Dots are dropped before comparing, e.g. "2.00.015" becomes 200015, which
                        // is greater than 200014 and counts as newer.
                        int sVersionCode = Integer.valueOf(v.getVersionCode().replace(".", ""));

                        if (sVersionCode > 200014) {
                            if (AppPrefs.getInstance().shouldShowUpdate() || force) {
                                UpdateActivityOld.show((Activity) context, v);
                            }
                        } else {
                            // The message only appears for visible checks, so background checks
                            // say nothing when the app is up to date.
                            if (showProgress) {
                                DialogUtils.createMessageDialog(context, "已经是新版本了").show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                AppLogger.debug("errorMsg is:" + errorMsg);
                if (showProgress) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (showProgress) {
                    progressDialog.dismiss();
                }
            }
        }, context, false), "android", "com.ralvovo.aileyun");
    }

    public interface UpdateCallback {
        void onNewVersion(Version v);
    }
}
