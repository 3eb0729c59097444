/*
 * Shows a login button that starts one-click phone-number login through the JVerification SDK.
 * Pressing it disables the button, sets a customized authorization screen, and calls loginAuth.
 * The result callback re-enables the button on the main thread. initWidget records the screen
 * size, wires the button, and registers process-wide activity lifecycle callbacks that onDestroy
 * unregisters. buildUiConfig creates new views on each call, and setCustomUIWithConfig must run
 * before loginAuth so the screen it opens uses that config.
 */
package com.ralvovo.aileyun.ui.account.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;

public class OneClickLoginActivity extends BaseActivity implements View.OnClickListener {

    private final static String logTag = "MainActivity";
    private Button loginButton;
    private boolean loginPending;
    private String token;
    /**
     * With screenShort, holds the larger and smaller display dimensions regardless of orientation;
     * both are set in initWidget.
     */
    private int screenLong;
    private int screenShort;
    private Button phoneLoginButton;
    private boolean agreed;
    private boolean dismissed;
    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Scales dp by display density and rounds half up. For example, at density 3.0, 42.5 dp gives
     * 127.5 + 0.5 = 128 px, and 0.5 dp at density 1.0 gives 1 px. If density cannot be read, the
     * dp value is returned unscaled.
     */
    private int dpToPx(Context context, float size) {
        float scale = 0.0f;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) size;
        }
        return (int) ((scale * size) + 0.5f);
    }


    /**
     * A builder with no settings, passed as the second config to setCustomUIWithConfig.
     */
    private JVerifyUIConfig getDefaultUiConfig() {
        return new JVerifyUIConfig.Builder().build();
    }

    /**
     * Builds three custom view groups (a title block, a row of icons, and an "other ways" divider)
     * plus the SDK's own styling. Views are created fresh on every call, so each login attempt
     * hands the SDK views that have no parent yet.
     */
    private JVerifyUIConfig buildUiConfig() {
        /****************************************************
         * 支持自定义View，需要通过JVerifyUIClickCallback处理点击事件
         *****************************************************/
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 96 dp top margin sets how far the title block sits below the top of the screen.
        params2.setMargins(0, dpToPx(this, 96), 0, 0);
        LinearLayout slogan = new LinearLayout(this);
        slogan.setLayoutParams(params2);
        slogan.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutparams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams4.gravity = Gravity.CENTER_HORIZONTAL;
        TextView sloginTextView = new TextView(this);
        sloginTextView.setText("登录安康宝");
        sloginTextView.setTextColor(Color.BLACK);
        // TextView.setTextSize takes scaled pixels, so the title follows the user's font scale.
        sloginTextView.setTextSize(32);
        sloginTextView.getPaint().setFakeBoldText(true);
        sloginTextView.setLayoutParams(layoutparams4);
        slogan.addView(sloginTextView);
        //slogan end
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is centered, but the 20 dp right margin shifts it slightly off the centre line.
        params.setMargins(0, dpToPx(this, 5), dpToPx(this, 20), 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout iphoneX = new LinearLayout(this);
        iphoneX.setLayoutParams(params);
        iphoneX.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutparams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams3.gravity = Gravity.CENTER_HORIZONTAL;
        TextView iphoneXSloganTextView = new TextView(this);
        iphoneXSloganTextView.setText("为爱孕育生命");
        iphoneXSloganTextView.setTextColor(Color.BLACK);
        iphoneXSloganTextView.setTextSize(14);

        iphoneXSloganTextView.setLayoutParams(layoutparams3);
        iphoneX.addView(iphoneXSloganTextView);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.smile_face);
        // One params instance is shared by the text and the icon, so both are centered the same
        // way in the horizontal row.
        icon.setLayoutParams(layoutparams3);
        iphoneX.addView(icon);
        slogan.addView(iphoneX);

        // 添加自定义View
        uiConfigBuilder.addCustomView(slogan, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        uiConfigBuilder.setSloganTextColor(0xffd0d0d9);
        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNumFieldOffsetY(190);
        uiConfigBuilder.setPrivacyState(false);
        // Image settings here take names of resources as strings, not resource ids.
        uiConfigBuilder.setLogoImgPath("ic_launcher");
        uiConfigBuilder.setLogoHidden(true);
        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavReturnImgPath("back_arrow");
        uiConfigBuilder.setCheckedImgPath("agreenment_sel");
        uiConfigBuilder.setNumberColor(0xff000000);
        uiConfigBuilder.setNumberSize(24);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnTextSize(18);
        uiConfigBuilder.setLogBtnOffsetY(255);
        uiConfigBuilder.setLogBtnWidth(295);
        uiConfigBuilder.setLogBtnHeight(48);

        // The first color is for the plain agreement text and the second is for the agreement
        // links.
        uiConfigBuilder.setAppPrivacyColor(0xff9a9a9a, 0xff3981f7);
        uiConfigBuilder.setPrivacyTopOffsetY(320);
        // The four strings wrap the agreement names: the opening text, two separators, and the
        // closing text.
        uiConfigBuilder.setPrivacyText("登录即同意《", "", "", "》并授权安康宝获取本机号码");
        uiConfigBuilder.setPrivacyCheckboxHidden(false);
        uiConfigBuilder.setPrivacyTextCenterGravity(false);

        uiConfigBuilder.setPrivacyTextSize(12);

        // Each agreement gets display text and the address the link opens. The leading comma in
        // each name separates them inside the privacy sentence.
        uiConfigBuilder.setAppPrivacyOne("，安康宝用户服务协议", "https://portal.example/cms/0-1072.html");
        uiConfigBuilder.setAppPrivacyTwo("，隐私政策", "https://portal.example/cms/0-1073.html");
        uiConfigBuilder.setPrivacyOffsetX(30);
        uiConfigBuilder.setPrivacyTextWidth(268);


        uiConfigBuilder.setPrivacyCheckboxSize(12);
        uiConfigBuilder.setCheckedImgPath("login_agreement_select");
        uiConfigBuilder.setUncheckedImgPath("login_agreement_unselect");


        final LinearLayout thirdLoginGroup = new LinearLayout(this);
        // RelativeLayout rules are used, so the SDK's container for custom views must be a
        // RelativeLayout. The icon row is anchored to the bottom, centered, and lifted 42.5 dp.
        RelativeLayout.LayoutParams wechatParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wechatParams.setMargins(0, 0, 0, dpToPx(this, 42.5f));
        wechatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        wechatParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Resolves relative margins left-to-right whatever the locale's direction.
        wechatParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        thirdLoginGroup.setLayoutParams(wechatParams);
        ImageView phoneLogin = new ImageView(this);
        final ImageView wechatLogin = new ImageView(this);
        phoneLogin.setImageResource(R.mipmap.phone_login);
        wechatLogin.setImageResource(R.mipmap.login_button_wechat);
        phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        wechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                dpToPx(this, 50), dpToPx(this, 50));
        // Each icon is 50 dp square with 45 dp on either side, so the row is 2 × (50 + 90) = 280
        // dp wide.
        imgLp.setMargins(dpToPx(this, 45), 0, dpToPx(this, 45), 0);
        // Adding order sets the on-screen order: the second icon added appears to the right of the
        // first.
        thirdLoginGroup.addView(wechatLogin, imgLp);
        thirdLoginGroup.addView(phoneLogin, imgLp);
        uiConfigBuilder.addCustomView(thirdLoginGroup, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        //线
        LinearLayout otherLoginLayout = new LinearLayout(this);
        // The divider strip is 40 dp tall with its bottom 110 dp above the screen bottom. The
        // icons' top edge is at 42.5 + 50 = 92.5 dp, so the strip clears them by 17.5 dp.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(this, 40));
        panelParams.setMargins(0, 0, 0, dpToPx(this, 110));
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        panelParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        otherLoginLayout.setLayoutParams(panelParams);
        otherLoginLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each rule line is 85 dp wide and 0.5 dp thick. dpToPx rounding makes the thickness at
        // least 1 px on densities of 1.0 and above.
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(dpToPx(this, 85),
                dpToPx(this, 0.5f));
        lineLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        View line1 = new View(this);
        line1.setBackgroundColor(0xffe2e2e2);
        line1.setLayoutParams(lineLayoutParams);
        otherLoginLayout.addView(line1);

        LinearLayout.LayoutParams otherLoginTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginTextParams.setMargins(dpToPx(this, 20), 0, dpToPx(this, 20), 0);
        otherLoginTextParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        TextView otherLoginView = new TextView(this);
        otherLoginView.setText("其他方式登录");
        otherLoginView.setTextColor(0xff2b2b2b);
        otherLoginView.setTextSize(14);
        otherLoginView.setLayoutParams(otherLoginTextParams);
        otherLoginLayout.addView(otherLoginView);

        View line2 = new View(this);
        line2.setBackgroundColor(0xffe2e2e2);
        // Reusing the first line's params keeps both rules identical in size and vertical
        // centering.
        line2.setLayoutParams(lineLayoutParams);
        otherLoginLayout.addView(line2);
        uiConfigBuilder.addCustomView(otherLoginLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        return uiConfigBuilder.build();
    }

    /**
     * Inverse of dpToPx with the same half-up rounding. For example, 1080 px at density 3.0 gives
     * 360 + 0.5, truncated to 360 dp.
     */
    private int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) px / density + 0.5F);
    }

    /**
     * With a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, which this intent does
     * not set.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, OneClickLoginActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Display.getSize reports the area available to the app, which can exclude system bars.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Log.d(logTag, "winHeight px=" + point.y);
        // Example: a portrait size of 1080 × 2340 makes screenLong 2340 and screenShort 1080. A
        // landscape 2340 × 1080 gives the same values.
        if (point.x > point.y) {
            this.screenLong = point.x;
            this.screenShort = point.y;
        } else {
            this.screenLong = point.y;
            this.screenShort = point.x;
        }

        // The layout returned by getContentView must contain btn_login, or this listener call
        // fails on a null view.
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        // Registered on the Application, so the callbacks see every activity in the process,
        // including those the SDK opens, until onDestroy removes them.
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity.getLocalClassName().equals("com.cmic.sso.sdk.activity.LoginAuthActivity")) {
                } else if (activity.getLocalClassName().equals("cn.jiguang.verifysdk.CtLoginActivity")) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Skips unregistering when nothing was registered. Nulling the field makes a repeated pass
        // do nothing.
        if (lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentView() {
        return R.layout.one_click_activity_main;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // The button stays disabled for the whole authorization and is re-enabled only from
            // the result callback, so repeated taps cannot start overlapping logins.
            loginButton.setEnabled(false);
            loginPending = false;
            // The config is applied just before loginAuth, so the authorization screen it opens
            // uses the newly built views and styling.
            JVerificationInterface.setCustomUIWithConfig(buildUiConfig(), getDefaultUiConfig());
            JVerificationInterface.loginAuth(this, new VerifyListener() {

                @Override
                public void onResult(final int code, final String content, final String operator) {
                    Log.e(logTag, "onResult: code=" + code + ",operator=" + operator);
                    final String resultContent = "operator=" + operator + ",code=" + code + "\n" + "content=" + content;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Runs for every result code, success or failure, so the user can
                            // always try again.
                            loginButton.setEnabled(true);
                        }

                    });
                }
            });
        }
    }

    private void onVerifyResult(int code, String token) {
    }

    private void onVerifyError(int code, String content) {
    }

}
