package com.ralvovo.aileyun.api;

import com.blankj.utilcode.util.AppUtils;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.ileyunlibrary.AppContext;
import com.ralvovo.ileyunlibrary.http.HttpManager;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.Request;

/**
 * Adds the api request headers (device info, unit id and token). The Cookie header is OkHttp's:
 * it builds it from the client's cookie jar, the store that cookies are loaded from here.
 */
public class HeaderInterceptor extends HttpManager {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HeaderInterceptor();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Request attachCookies(Request.Builder builder, List<Cookie> cookies) {
        String packageName = AppUtils.getAppPackageName();
        String versionName = AppUtils.getAppVersionName();
        String systemVersion = AppContext.getInstance().getOsVersion();
        String systemModel = AppContext.getInstance().getModel();
        String phoneName = AppContext.getInstance().getBrand();
        // Null unitId falls back to "0" and null token to "", so both headers are always sent.
        return builder
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("User-Agent", packageName + "," + versionName + "," + systemVersion + "," + systemModel+","+phoneName)
                .addHeader("unitId", AccountHelper.getUnitId() == null ? "0" : (AccountHelper.getUnitId().toString()))
                .addHeader("token", AccountHelper.getToken() == null ? "" : AccountHelper.getToken())
                .build();
    }

}
