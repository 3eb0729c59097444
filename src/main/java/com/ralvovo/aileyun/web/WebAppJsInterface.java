/*
 * Gives a SuperWebX5 page native actions through @JavascriptInterface methods: closing or routing
 * screens, posting EventBus events, opening a popup menu and saving images. The web view and
 * context are stored at construction, and most methods use the context to start or finish
 * activities. The back methods cast it to Activity, so it must be one for them to work. JSON
 * arguments are parsed with fastjson, and the notices sent to native screens are ApiResult objects
 * carrying numeric codes. Several methods have empty bodies and do nothing when called.
 */
package com.ralvovo.aileyun.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fanneng.android.web.SuperWebX5;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.BitmapUtils;
import com.ralvovo.ileyunlibrary.util.CommonUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Html 原生交互js接口
 */
public class WebAppJsInterface {
    private SuperWebX5 webView;
    /**
     * Used to launch activities, send broadcasts and build popups; the back methods cast it to
     * Activity before finishing it.
     */
    private Context context;

    /**
     * 构造
     *
     * @param webView SuperWebX5
     * @param o       被调用的js 对象所属的context
     */
    public WebAppJsInterface(SuperWebX5 webView, Context o) {
        this.webView = webView;
        this.context = o;
    }

    /**
     * 判断是否是App
     */
    @JavascriptInterface
    public void isApp(String string) {

    }

    /**
     * 用户登录过期
     */
    @JavascriptInterface
    public void userInvalid() {

    }

    @JavascriptInterface
    public void userInvalid(String string) {

        // With a null context the call returns without doing anything.
        if (context != null) {
            try {
                // The runnable is handed to AccountHelper.runWhenLoggedIn, which decides whether
                // it runs. When it runs, it starts one-key login and then finishes every open
                // activity except those named MainActivity. Any exception is logged by its
                // message.
                AccountHelper.runWhenLoggedIn(null, new Runnable() {
                    @Override
                    public void run() {
                        LoginHelper.getInstance().startOneKeyLogin(context, null);

                        List<Activity> activityList = ActivityUtils.getActivityList();
                        for (Activity aActivity : activityList) {
                            String activityName = aActivity.getClass().getSimpleName();
                            // The match is on the simple class name, so any activity class called
                            // MainActivity is kept, whatever its package.
                            if (!activityName.equals("MainActivity")) {
                                aActivity.finish();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                AppLogger.e(e.getMessage());
            }
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfoFnApi(String string) {
        // The string argument is ignored; the user info goes out as a broadcast with this action,
        // and only receivers registered for that action get it.
        CommonUtil.sendBroadcast(context, "com.qiaoyun.aileyun.user_info");
    }


    /**
     * 获取App信息 比如：版本号等
     */
    @JavascriptInterface
    public String appInfo(String string) {
        // Returns a JSON string to the page. app_version is always -1 and app_sign is always
        // empty; the name and package come from AppUtils.
        JSONObject data = new JSONObject();
        data.put("app_version", -1);
        data.put("app_name", AppUtils.getAppName());
        data.put("app_packge", AppUtils.getAppPackageName());
        data.put("app_sign", "");
        data.put("app_type", "android");
        return data.toString();
    }

    /**
     * 返回原生页面(关闭当前H5页面)
     */
    @JavascriptInterface
    public void backFnApi(String string) {
        ((Activity) context).finish();
    }

    /**
     * H5 回到首页
     */
    @JavascriptInterface
    public void backHomeFnApi(String string) {
        // Other activities are finished first, so the MainActivity opened with ACTION_INDEX is
        // left as the only screen.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        MainActivity.show(context, "ACTION_INDEX");
    }

    /**
     * The no-argument form finishes the current activity just like the one-argument backFnApi.
     */
    @JavascriptInterface
    public void backFnApi() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void backToList() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void openActivity(String className, String param) {

    }

    /**
     * h5 跳转原生页面 (在原生打开H5页面)
     *
     * @param string 路由地址
     * @param name   标题
     */
    @JavascriptInterface
    public void nativeOpenURL(String string, String name) {
        // Opens a new WebCommonActivity that receives the route as url, the title as name and an
        // empty qrurl.
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("url", string);
        intent.putExtra("name", name);
        intent.putExtra("qrurl", "");

        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public String getLatLng(String string) {
        // Always returns an empty JSON object, "{}".
        JSONObject data = new JSONObject();
        return data.toString();
    }

    @JavascriptInterface
    public void hideHeader(boolean isHidden) {
        // Hiding posts code 201 and showing posts code 202; EventBus subscribers act on the code,
        // and both data fields are null.
        if (isHidden) {
            EventBus.getDefault().post(new ApiResult(201, null, null));
        } else {
            EventBus.getDefault().post(new ApiResult(202, null, null));
        }
    }


    /**
     * 打开医生列表
     */
    @JavascriptInterface
    public void DoctorListApi() {
        // Opens the doctor list with this fixed title.
        DoctorListActivity.show(context, "医生列表");
    }

    /**
     * 打开更多菜单
     */
    @JavascriptInterface
    public void openMoreMenu(String json) {
        // A null or empty argument is ignored. Parsing errors and errors while building the popup
        // are caught and shown as a short toast holding the exception message.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject menuObj = JSON.parseObject(json);

                // The popup stays open until back is pressed or the user taps outside it
                // (autoDismiss is false), and its dismiss callback does nothing.
                new com.lxj.xpopup.XPopup.Builder(context)
                        .moveUpToKeyboard(false)
                        .autoDismiss(false)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasBlurBg(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView pop) {
                            }
                        })
                        .asCustom(new ConsultSelectPopup(context, menuObj.getString("consultId"),
                                menuObj.getString("userName"), menuObj.getString("headPic"),
                                menuObj.getString("userId"),
                                menuObj.getInteger("consultType")))
                        .show();
            } catch (Exception e) {
                ToastUtils.showShort(e.getMessage());
            }

        }
    }

    @JavascriptInterface
    public void updateCollectStatus(String json) {
        // Reads the Boolean under key updateCollectStatus, which is null if the key is absent, and
        // posts it with code 5011.
        JSONObject menuObj = JSON.parseObject(json);
        Boolean statust = menuObj.getBoolean("updateCollectStatus");

        EventBus.getDefault().post(new ApiResult(5011, "更新收藏状态", statust));
    }

    @JavascriptInterface
    public void updateShareStatus(String json) {
        // Same pattern as updateCollectStatus, but it reads key updateShareStatus and posts code
        // 5012.
        JSONObject menuObj = JSON.parseObject(json);
        Boolean statust = menuObj.getBoolean("updateShareStatus");

        EventBus.getDefault().post(new ApiResult(5012, "更新收藏状态", statust));
    }


    //保存图片
    @JavascriptInterface
    public void saveImg(final String imgData) {
        // The try only covers scheduling the work. Exceptions thrown later inside the posted
        // runnable are not caught here.
        try {
            if (!TextUtils.isEmpty(imgData)) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        // The text is cut from the parsed value, starting at the index of the
                        // first comma in the raw imgData. It is then passed with the name doctor
                        // to BitmapUtils.saveBase64Image.
                        String imgBase64Str = JSON.parse(imgData).toString()
                                .substring(imgData.indexOf(","));
                        BitmapUtils.saveBase64Image(context, imgBase64Str, "doctor");
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }
    }

}
