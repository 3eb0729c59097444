package com.ralvovo.aileyun.api;

import com.alibaba.fastjson.a_2;
import com.blankj.utilcode.util.c_2;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.ileyunlibrary.AppContext;
import com.ralvovo.ileyunlibrary.http.HttpManager;

import java.util.List;

import okhttp3.e0;
import okhttp3.n;

/**
 * Adds the api request headers (device info, cookies, unit id and token).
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
    public e0 attachCookies(e0.a_2 builder, List<n> cookies) {
        String appVersionName = c_2.l();
        String appVersionCode = c_2.C();
        String systemVersion = AppContext.getInstance2().getOsVersion();
        String systemModel = AppContext.getInstance2().getModel();
        String phoneName = AppContext.getInstance2().getBrand();
        // Null unitId falls back to "0" and null token to "", so both headers are always sent.
        return builder
                .a("Content-Type", "application/json; charset=utf-8")
                .a("User-Agent", appVersionName + "," + appVersionCode + "," + systemVersion + "," + systemModel+","+phoneName)
                .a("Cookie", a_2.toJSONString(cookies))
                .a("unitId", AccountHelper.getUnitId2() == null ? "0" : (AccountHelper.getUnitId2().toString()))
                .a("token", AccountHelper.getToken2() == null ? "" : AccountHelper.getToken2())
                .b();
    }

}
