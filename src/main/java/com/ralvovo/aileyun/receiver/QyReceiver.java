/*
 * Broadcast receiver that acts on the intent action. It asks the listener to refresh unread
 * counts, uploads a new push device token and saves it on the user, or clears the signed-in user
 * on logout. The clean_cache action and unknown actions do nothing. A shared instance is created
 * lazily by getInstance.
 */
package com.ralvovo.aileyun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.listener.UnreadRefreshListener;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class QyReceiver extends BroadcastReceiver {

    private static QyReceiver instance;

    /**
     * Receives refreshUnread calls. The no-argument constructor leaves it null until setListener
     * is called.
     */
    private UnreadRefreshListener listener;

    public QyReceiver(UnreadRefreshListener listener) {
        this.listener = listener;
    }

    public QyReceiver() {
    }

    /**
     * Lazily creates an instance with no listener; the Home tab sets itself as the listener when it
     * resumes, before a refresh_unread broadcast can arrive.
     */
    public static QyReceiver getInstance() {
        if (instance == null) {
            instance = new QyReceiver();
        }
        return instance;
    }

    public void setListener(UnreadRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with a null or empty action are ignored.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com.qiaoyun.aileyun.refresh_unread":
                    //更新未读消息条数
                    listener.refreshUnread();
                    break;
                case "com.qiaoyun.aileyun.clean_cache":
                    break;
                case "com.qiaoyun.aileyun.update_umeng":
                    String deviceToken = intent.getStringExtra("deviceToken");
                    // Without a deviceToken extra nothing is uploaded.
                    if (deviceToken != null) {
                        PatientApi.getInstance(context);
                        // The token is sent with the app's package name and the platform string
                        // "android". Only success is acted on; completion and failure are ignored.
                        PatientApi.uploadUmengInfo(new ResponseObserver(new ResponseCallback() {
                                    @Override
                                    public void onSucess(Integer code, Headers request, String result, HttpUrl headers) {
                                        // On success the token is written onto the current user
                                        // and persisted, so later reads of the user carry it.
                                        UserBean user = AccountHelper.getUser();
                                        user.setUmengDeviceToken(deviceToken);
                                        AccountHelper.saveUser(user);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onFault(String errorMsg) {

                                    }
                                }, context, false), deviceToken, AppUtils.getAppPackageName(), "android");
                    }
                    break;
                case "com.qiaoyun.aileyun.log_out":
                    //监听到退出登录
                    AccountHelper.runWhenLoggedIn(null, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
