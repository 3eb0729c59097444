/*
 * Turns a Retrofit Response<ResponseBody> into ResponseCallback calls, and shows a progress dialog
 * while the request runs. onStart opens the dialog when progressEnabled is set, which needs a
 * context. onNext picks a parser by Content-Type and by the code inside the JSON body. onComplete
 * and onError close the dialog, then forward completion or a translated error text. Parse
 * exceptions and error codes reach the callback as onFault strings. A body code of 401 instead
 * broadcasts a logout intent and posts an ApiResult on EventBus.
 */
package com.ralvovo.ileyunlibrary.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ralvovo.ileyunlibrary.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.AppLogger;
import com.ralvovo.ileyunlibrary.util.LogUtil;
import com.ralvovo.ileyunlibrary.widget.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public class ResponseObserver<T> extends DisposableObserver<Response<ResponseBody>> {


    private Context context;
    private ResponseCallback callback;
    private ProgressDialog progressDialog;
    /**
     * Defaults to true, so constructors without a progress flag still try to show a dialog;
     * without a context that attempt only logs an exception in showDialog.
     */
    private boolean progressEnabled = true;
    /**
     * Taken from the raw response's request, so it is the URL actually fetched after redirects and
     * the server rewrite.
     */
    private HttpUrl requestUrl;

    public ResponseObserver(ResponseCallback callback, Observable upstream) {
        this.callback = callback;

    }

    public ResponseObserver(ResponseCallback callback, boolean showProgress) {
        this.callback = callback;
    }

    public ResponseObserver(ResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onStart() {
        if (progressEnabled) {
            showDialog();
        }
    }

    /**
     * The field is cleared before cancel, so a repeat call finds null and does nothing; cancel
     * failures are only printed.
     */
    protected void dismissDialog() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            progressDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ResponseObserver(ResponseCallback callback, Context context, boolean progressEnabled) {
        this.callback = callback;
        this.context = context;
        this.progressEnabled = progressEnabled;
    }

    @Override
    public void onNext(Response<ResponseBody> stringResponse) {

        try {
            int code;
            if (stringResponse == null) {
                callback.onFault("没有响应数据");
            } else {
                code = stringResponse.code();
                // Any status but 200, other 2xx codes included, goes to onFault with the status
                // number.
                if (code != 200) {
                    callback.onFault("服务出错，代码：" + code);
                } else if (stringResponse.headers().get("Content-Type") == null || stringResponse.headers().get("Content-Type").contains("json")) {//是否进行json数据处理
                    Headers rheaders = stringResponse.headers();
                    this.requestUrl = stringResponse.raw().request().url();
                    // A null body in this branch makes no callback call at all.
                    if (stringResponse.body() != null) {
                        // OrderedField keeps keys in document order, so the data text passed on
                        // keeps its field order.
                        JSONObject jsonObject = JSON.parseObject(stringResponse.body().string(), Feature.OrderedField);
                        // getInteger gives null when code is absent; unboxing that into int
                        // throws, and the catch below reports it through onFault.
                        code = jsonObject.getInteger("code");
                        // Codes 200, 201, 402, 403 and 1006 all reach onSucess with the data field
                        // as text, or "" when it is missing; {"code":201,"data":{"a":1}} passes
                        // 201 and {"a":1}.
                        if (code == 200) {
                            callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                        } else if (code == 401) {//后台返回code==401直接处理退出
                            // No callback method is called here. Logout is signalled by a local
                            // broadcast with the log_out action, plus an EventBus ApiResult with
                            // code 999.
                            Intent intent = new Intent();
                            intent.setAction("com.qiaoyun.aileyun.log_out");
                            BaseActivity.getLocalBroadcastManager(context).sendBroadcast(intent);
                            EventBus.getDefault().post(new ApiResult(999, "退出", null));
                        } else if (code == 201) {
                            callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                        } else if (code == 402) {
                            callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                        } else if (code == 403) {
                            callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                        }  else if (code == 1006) {
                            callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                        } else {
                            // Any other code forwards the body's message field, which may be null.
                            String message = jsonObject.getString("message");
                            callback.onFault(message);
                        }
                    }
                } else if (stringResponse.headers().get("Content-Type").equals("application/vnd.android.package-archive")) {
                    if (stringResponse.body() != null) {
                        stringResponse.body().close();
                    }
                } else if (stringResponse.headers().get("Content-Type").contains("text/html")) {
                    // HTML-typed responses are still parsed as JSON, with the status taken from
                    // infoCode instead of code.
                    JSONObject jsonObject = JSON.parseObject(stringResponse.body().string());
                    code = jsonObject.getInteger("infoCode");
                    Headers rheaders = stringResponse.headers();
                    this.requestUrl = stringResponse.raw().request().url();
                    callback.onSucess(code, rheaders, jsonObject.get("data") != null ? jsonObject.get("data").toString() : "", requestUrl);
                } else if (stringResponse.headers().get("Content-Type").contains("text/plain")) {
                    Headers rheaders = stringResponse.headers();
                    this.requestUrl = stringResponse.raw().request().url();
                    if (code != 200) {
                        callback.onFault("服务出错，代码：" + code);
                    } else {
                        JSONObject jsonObject = JSON.parseObject(stringResponse.body().string());
                        // Any errcode present, 0 included, becomes a fault; errcode 40001 with
                        // errmsg "invalid" gives 服务出错，代码：40001 --- invalid. Without errcode the
                        // whole object goes to onSucess as JSON text.
                        Integer errorCode = jsonObject.getInteger("errcode");
                        String msg = jsonObject.getString("errmsg");
                        if (errorCode != null) {
                            callback.onFault("服务出错，代码：" + errorCode + " --- " + msg);
                        } else {
                            this.requestUrl = stringResponse.raw().request().url();
                            callback.onSucess(code, rheaders, jsonObject.toJSONString(), requestUrl);
                        }
                    }

                } else {
                    // Other types close the unread body and name the Content-Type in the fault
                    // text.
                    if (stringResponse.body() != null) {
                        stringResponse.body().close();
                    }
                    callback.onFault("不支持的响应类型：" + stringResponse.headers().get("Content-Type"));
                }

            }
        } catch (Exception e) {
            LogUtil.logError(ResponseObserver.class.getSimpleName(), e.getMessage());
            callback.onFault(e.getMessage());
        }
    }


    /**
     * One dialog is kept per observer and shown again on repeat calls; a null context or a failed
     * lookup is logged, and the current field, possibly null, is returned.
     */
    protected ProgressDialog showDialog() {
        try {
            String title = context.getResources().getString(R.string.progress_submit);
            if (progressDialog == null) {
                progressDialog = DialogHelper.createProgressDialog(context, title, false);
            }
            progressDialog.show();
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }
        return progressDialog;
    }


    @Override
    public void onComplete() {
        // The dialog is closed before the callback is told of completion.
        if (progressEnabled) {
            dismissDialog();
        }
        callback.onComplete();
    }

    /**
     * Timeouts and refused connections give the same timeout text; HTTP 504 and unknown hosts give
     * the network-check text; 404 gets its own text; other HTTP codes a generic failure; anything
     * else "error:" plus the message.
     */
    @Override
    public void onError(Throwable e) {

        if (progressEnabled) {
            dismissDialog();
        }
        // Exceptions thrown by the callback are printed, so the finally block still runs.
        try {
            if (e instanceof SocketTimeoutException) {//请求超时
                callback.onFault("网络连接超时");

            } else if (e instanceof ConnectException) {
                callback.onFault("网络连接超时");

            } else if (e instanceof SSLHandshakeException) {
                callback.onFault("安全证书异常");

            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                if (code == 504) {
                    callback.onFault("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    callback.onFault("请求的地址不存在");
                } else {
                    callback.onFault("请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                callback.onFault("网络异常，请检查您的网络状态");
            } else {
                callback.onFault("error:" + e.getMessage());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            LogUtil.logError("OnSuccessAndFaultSub", "error:" + e.getMessage());
            // With progressEnabled true, dismissDialog has already nulled the field, so this
            // returns early. It dismisses only a dialog still showing, such as one opened through
            // showDialog with progress disabled.
            if (progressDialog == null || !progressDialog.isShowing()) {
                LogUtil.logInfo("httpRequest", "dismissProgressDialog  progressDialog == null || progressDialog.isShowing() == false >> return;");
                return;
            }
            progressDialog.dismiss();
            progressDialog = null;


        }
    }

}
