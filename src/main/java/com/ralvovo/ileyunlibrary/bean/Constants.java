/*
 * Shared compile-time String constants; callers inline their values when compiled, so changing one
 * needs dependent code recompiled.
 */
package com.ralvovo.ileyunlibrary.bean;

public class Constants {
    public static final String WEICHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WEICHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String INTENT_ACTION_LOGOUT = "com.qiaoyun.pregnancy.LOGOUT";

    public static final String INTENT_ACTION_USER_CHANGE = "com.qiaoyun.pregnancy.USER_CHANGE";
}
