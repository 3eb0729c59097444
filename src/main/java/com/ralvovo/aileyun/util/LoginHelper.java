/*
 * Shows a customized one-tap phone-number login page through the JVerification SDK and routes its
 * result to login or fallback screens. startOneKeyLogin installs the page built by
 * buildLoginUiConfig and starts loginAuth, handing a VerifyCallback the helper, context and phone.
 * That callback later calls handleLoginSuccess or handleLoginError on the UI thread. Success turns
 * the SDK token into a user via PatientApi, stores it through AccountHelper, opens MainActivity
 * and posts two EventBus requests. Failure shows a toast and opens LoginActivity. The phone string
 * is carried through to whichever screen comes next.
 */
package com.ralvovo.aileyun.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.ileyunlibrary.BaseApplication;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.BaseHelper;
import com.qiaoyun.open.login.WechatLogin;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class LoginHelper extends BaseHelper {

    /**
     * Single shared helper, created on the first getInstance call and reused after that.
     */
    private static LoginHelper instance = null;

    public static LoginHelper getInstance() {
        if (null == instance) {
            instance = new LoginHelper();
        }
        return instance;
    }

    /**
     * Passed as the second config to setCustomUIWithConfig with nothing customized, so that
     * variant keeps the SDK's default look.
     */
    private JVerifyUIConfig buildDefaultUiConfig() {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        return configBuilder.build();
    }


    /**
     * Adds three custom views on top of the SDK page: the title and slogan block near the top, the
     * divider row with the other-ways label, and the bottom icon row. phone is captured by the
     * phone-icon click handler so LoginActivity receives it.
     */
    private JVerifyUIConfig buildLoginUiConfig(Context context, String phone) {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        //顶部标题与标语布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 96dp top margin is converted to pixels; the outer vertical layout stacks the title
        // above the slogan row.
        params.setMargins(0, dpToPx(context,96),  0, 0);
        LinearLayout layout = new LinearLayout(context);

        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams viewLP1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLP1.gravity = Gravity.CENTER_HORIZONTAL;

        TextView title = new TextView(context);
        title.setText("登录爱乐孕");
        title.setTextColor(Color.BLACK);
        title.setTextSize(32);
        TextPaint paint = title.getPaint();
        paint.setFakeBoldText(true);
        title.setLayoutParams(viewLP1);
        layout.addView(title);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 20dp right margin on a horizontally centred row pulls the slogan and smile face
        // slightly left of centre.
        params2.setMargins(0,dpToPx(context,5), dpToPx(context,20),0);
        params2.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout layout2 = new LinearLayout(context);
        layout2.setLayoutParams(params2);
        layout2.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams viewLP2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLP2.gravity = Gravity.CENTER_HORIZONTAL;

        TextView slogan = new TextView(context);
        slogan.setText("为爱孕育生命");
        slogan.setTextColor(Color.BLACK);
        slogan.setTextSize(14);
        slogan.setLayoutParams(viewLP2);
        layout2.addView(slogan);

        ImageView smileFace = new ImageView(context);
        smileFace.setImageResource(R.mipmap.smile_face);
        // viewLP2 is one params object shared with the slogan, so editing it changes both views.
        smileFace.setLayoutParams(viewLP2);
        layout2.addView(smileFace);
        layout.addView(layout2);

        // The click callback is empty, so taps on this block do nothing through the SDK.
        configBuilder.addCustomView(layout,false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        //slogan 字体颜色
        configBuilder.setSloganTextColor(0xFFD0D0D9);
        configBuilder.setLogoOffsetY(103);
        // Number field at 190, button at 255 and privacy text at 320 increase in that order,
        // stacking the three top to bottom under the custom title block.
        configBuilder.setNumFieldOffsetY(190);
        configBuilder.setLogoImgPath("ic_launcher");
        //隐藏 logo
        configBuilder.setLogoHidden(true);

        configBuilder.setNavTransparent(true);
        //自定义授权页导航栏返回按钮图片
        configBuilder.setNavReturnImgPath("back_arrow");

        //自定义勾选框图地址
        configBuilder.setCheckedImgPath("agreenment_sel");

        //手机号码字体颜色
        //设置为黑色
        configBuilder.setNumberColor(Color.BLACK);
        //设置手机号码字体大小
        configBuilder.setNumberSize(24);

        //登录按钮相关配置
        configBuilder.setLogBtnImgPath("bg_login_submit");
        configBuilder.setLogBtnTextColor(Color.WHITE);
        configBuilder.setLogBtnText("一键登录");
        configBuilder.setLogBtnTextSize(18);
        configBuilder.setLogBtnOffsetY(255);
        configBuilder.setLogBtnWidth(295);
        configBuilder.setLogBtnHeight(48);

        // The first colour is for the plain agreement text, the second for the two agreement
        // links.
        configBuilder.setAppPrivacyColor(0xFF9A9A9A, 0xFF3981F7);
        configBuilder.setPrivacyTopOffsetY(320);
        //隐私协议文字
        configBuilder.setPrivacyText("登录即同意《", "", "", "》并授权爱乐孕获取本机号码");
        // With the checkbox hidden, setPrivacyState(true) below presets the agreement as accepted,
        // so the user is never asked to tick it before the button works.
        configBuilder.setPrivacyCheckboxHidden(true);

        configBuilder.setPrivacyCheckboxSize(18);
        configBuilder.setPrivacyTextCenterGravity(false);
        configBuilder.setPrivacyTextSize(12);
        configBuilder.setAppPrivacyOne(" 爱乐孕用户服务协议","https://portal.example/cms/0-1072.html");
        configBuilder.setAppPrivacyTwo(" 隐私政策","https://portal.example/cms/0-1073.html");
        configBuilder.setPrivacyOffsetX(52);

        configBuilder.setPrivacyState(true);
        configBuilder.setPrivacyTextWidth(268);

        // Replaces the checked image set earlier; the builder keeps the last value given.
        configBuilder.setCheckedImgPath("login_agreement_select");
        configBuilder.setUncheckedImgPath("login_agreement_unselect");

        LinearLayout layout3 = new LinearLayout(context);
        RelativeLayout.LayoutParams lp_new = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_new.setMargins(0,0,0,dpToPx(context,42.5f));
        // These rules pin the icon row to the bottom centre, 42.5dp above the edge.
        lp_new.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        lp_new.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // Forcing left-to-right keeps the centring rules and margins from being mirrored in
        // right-to-left locales.
        lp_new.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        layout3.setLayoutParams(lp_new);
        //需要显示的其他方式图标
        ImageView iv_change_phone = new ImageView(context);
        iv_change_phone.setImageResource(R.mipmap.phone_login);
        //添加点击事件
        iv_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every activity except MainActivity, then opens LoginActivity on whatever
                // is now on top; the null check skips this if no activity is left.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                if (ActivityUtils.getTopActivity() != null){
                    LoginActivity.show(ActivityUtils.getTopActivity(),phone);
                }
            }
        });
        ImageView iv_wechat = new ImageView(context);
        iv_wechat.setImageResource(R.mipmap.login_button_wechat);
        //添加点击事件
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信登录
                ActivityUtils.finishOtherActivities(MainActivity.class);
                if (ActivityUtils.getTopActivity() != null) {
                    // Configures the WeChat login helper against the activity now on top, with the
                    // app id and a callback whose failure path shows the login_hint string.
                    WechatLogin.getInstance(ActivityUtils.getTopActivity()).setAppId("YOUR_WECHAT_APP_ID")
                            .setCallback(new WechatLogin.WechatCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFail() {
                                    BaseApplication.showToast(R.string.login_hint);
                                }
                            });
                }
            }
        });
        // Both icons share one 50dp square params object with 45dp on each side, so each takes
        // 140dp and the wrap-content row is 280dp wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(context,50), dpToPx(context,50));
        layoutParams.setMargins(dpToPx(context,45),0,dpToPx(context,45),0);
        layout3.addView(iv_change_phone,layoutParams);
        layout3.addView(iv_wechat,layoutParams);
        configBuilder.addCustomView(layout3,false, new JVerifyUIClickCallback(){
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        LinearLayout layout4 = new LinearLayout(context);
        // The icon row spans 42.5dp to 92.5dp above the bottom (42.5 margin plus 50 height), so
        // this 40dp row placed 110dp up sits 17.5dp above it.
        RelativeLayout.LayoutParams lp_new2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(context,40));
        lp_new2.setMargins(0,0,0,dpToPx(context,110));
        lp_new2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        lp_new2.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        lp_new2.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        layout4.setLayoutParams(lp_new2);
        layout4.setOrientation(LinearLayout.HORIZONTAL);

        // A 0.5dp line still draws at least one pixel: density 1 gives (int)(0.5+0.5)=1, density 2
        // gives (int)(1+0.5)=1.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(dpToPx(context,85), dpToPx(context,0.5f));
        lineParams.gravity = Gravity.CENTER_VERTICAL;
        View view = new View(context);
        view.setBackgroundColor(0xFFE2E2E2);
        view.setLayoutParams(lineParams);

        layout4.addView(view);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dpToPx(context,20),0,dpToPx(context,20),0);
        textParams.gravity = Gravity.CENTER;
        TextView textView = new TextView(context);
        textView.setText("其他方式登录");
        textView.setTextColor(0xFF2B2B2B);
        textView.setTextSize(14);
        textView.setLayoutParams(textParams);
        layout4.addView(textView);

        // A fresh View is needed because one view can have only one parent; the params object is
        // reused since both lines have the same size.
        view = new View(context);
        view.setBackgroundColor(0xFFE2E2E2);
        view.setLayoutParams(lineParams);
        layout4.addView(view);

        configBuilder.addCustomView(layout4,false, new JVerifyUIClickCallback(){
            @Override
            public void onClicked(Context context, View view) {

            }

        });

        return configBuilder.build();
    }


    public void startOneKeyLogin(Context context, String phone) {
        // The custom page must be registered before loginAuth so that the page it opens uses it.
        JVerificationInterface.setCustomUIWithConfig(buildLoginUiConfig(context,phone),buildDefaultUiConfig());
        // The SDK result goes to VerifyCallback; auth-page events are received and ignored.
        JVerificationInterface.loginAuth(context, false, new VerifyCallback(this,context,phone), new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 42.5dp at density 3 gives
     * (int)(127.5+0.5)=128. If reading the density throws, the dp value is returned unscaled, e.g.
     * 96.
     */
    private int dpToPx(Context context,float dpValue){
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }
    /**
     * Inverse of dpToPx with the same rounding, e.g. 300px at density 3 gives (int)(100+0.5)=100;
     * unlike dpToPx it has no fallback, so exceptions propagate.
     */
    private int pxToDp(Context context,int pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Package-private so VerifyResultRunnable can call it; token is the SDK's content string from
     * a successful result.
     */
    final void handleLoginSuccess(Context context, String phone,String token) {
        PatientApi.getInstance(context);
        PatientApi.getUserByToken(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer resultCode, Headers headers, String message, HttpUrl cookies) {
                try {
                    // The response body is parsed as JSON into a UserBean; any parse or login
                    // exception is caught below and shown as a toast with its message.
                    UserBean user = JSON.parseObject(message, UserBean.class);

                    // Headers and cookies from the response are handed over with the user; a false
                    // result keeps the user on the current screen with a failure toast.
                    boolean isLogin = AccountHelper.login(user,headers,cookies);
                    if (isLogin){
                        MainActivity.show(context,phone);
                        // The two requests are posted only when a user with an id was stored;
                        // subscribers act on the ApiResult code and label.
                        if (null != AccountHelper.getUser() && null != AccountHelper.getUser().getId()) {
                            EventBus.getDefault().post(new ApiResult(200134, "获取签名", null));
                            EventBus.getDefault().post(new ApiResult(2003, "获取月经期数据", null));
                        }
                    }else {
                        ToastUtils.showShort("登录失敗");
                    }
                }catch (Exception e){
                    ToastUtils.showShort("登录异常:" + e.getMessage());
                }
            }

            @Override
            public void onFault(String message) {
            }

            @Override
            public void onComplete() {
            }
        }, context, false),token);
    }

    /**
     * Maps the two known SDK codes to specific messages and everything else to a generic one, e.g.
     * code 2003 shows the no-network text; every path then opens LoginActivity with the phone.
     */
    final void handleLoginError(Context context,int code,String msg,String phone) {
        String text;
        if (code == 2003) {
            text = "网络连接不通";
        } else if (code == 2010) {
            text = "未开启读取手机状态权限";
        } else {
            text =  "一键登录获取失败，请使用其他方式登录";
        }
        ToastUtils.showShort(text);
        LoginActivity.show(context,phone);
    }
}
