/*
 * Hosts the bottom-navigation screen and ties together permissions, the cached user, local
 * broadcasts and EventBus events. On start it requests permissions, which start location and the
 * update check once granted. For a logged-in user it also fetches the user detail and then the
 * notifications before caching the user. Events handled on the main thread open an incoming audio
 * or video call screen, start CallService with the health record, or start one-key login. Intent
 * actions pick a tab, two back presses within three seconds close every task, and onDestroy undoes
 * what initWidget registered.
 */
package com.ralvovo.aileyun;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.VideoInviteBean;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.service.CallService;
import com.ralvovo.aileyun.ui.nav.NavFragment;
import com.ralvovo.aileyun.ui.nav.NavigationButton;
import com.ralvovo.aileyun.ui.nav.TRTCVideoCallActivity;
import com.ralvovo.aileyun.update.AppUpdateChecker;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.bean.BaseInfoBean;
import com.ralvovo.ileyunlibrary.constants.StoragePaths;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.location.LocaltionManagerment;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.tencent.liteav.trtccalling.ui.CallOnclickListener;
import com.tencent.liteav.trtccalling.ui.audiocall.TRTCAudioCallActivity;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements NavFragment.OnReselectListener, CallOnclickListener {

    @BindView(R.id.main_container)
    FrameLayout frameLayout;

    /**
     * Static, so handleIntentAction and getNavBar can reach it; it is only set in initWidget,
     * which is why every use checks it for null.
     */
    private static NavFragment navFragment;
    /**
     * handleIntentAction maps these actions to tabs: ACTION_INDEX to 0, ACTION_TOOL to 1, and
     * ACTION_NOTICE, ACTION_CLASS and ACTION_ME to 2.
     */
    public static final String ACTION_NOTICE = "ACTION_NOTICE";
    public static final String ACTION_INDEX = "ACTION_INDEX";
    public static final String ACTION_TOOL = "ACTION_TOOL";
    public static final String ACTION_CLASS = "ACTION_CLASS";

    public static final String ACTION_ME = "ACTION_ME";

    /**
     * Set to true only by show(Context); nothing in this class resets it.
     */
    public static boolean IS_SHOW=false;

    /**
     * Uptime in milliseconds of the last back press that showed the tip. It starts at 0, so the
     * first press shows the tip unless the device has been up for less than three seconds.
     */
    private long lastBackPressTime;
    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Two requests are chained: the notifications are requested only after the user detail
        // succeeds, and the user is saved only when both succeed. A failure at either step leaves
        // the cached user unchanged.
        super.initData();
        checkLocation();
        if(AccountHelper.isLoggedIn()) {
            PatientApi.getInstance(this).getUserDetail(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onFault(String errorMsg) {
                }

                @Override
                public void onSucess(Integer httpStaus, Headers call, String result, HttpUrl response) {
                    // Captured by the inner callback, which attaches the notifications to it
                    // before saving.
                    UserBean userBean = JSONObject.parseObject(result, UserBean.class);
                    PatientApi.getInstance(MainActivity.this)
                            .getNotifications(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onFault(String errorMsg) {
                                }

                                @Override
                                public void onSucess(Integer httpStaus, Headers call, String result, HttpUrl response) {
                                    BaseInfoBean baseInfoBean = JSONObject.parseObject(result, BaseInfoBean.class);
                                    // parseObject can give null, for example on an empty body. In
                                    // that case the notifications are dropped and nothing is
                                    // saved.
                                    if(userBean!=null){
                                        userBean.setBaseInfoBean(baseInfoBean);
                                        AccountHelper.saveUser(userBean);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, MainActivity.this,false));
                }

                @Override
                public void onComplete() {
                }
            },this,false));
        }
    }

    public void checkLocation() {
        // The identifiers are only read when phone-state permission was granted earlier, and they
        // are only written to the debug log.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            String icc=PhoneUtils.getDeviceId();
            String imei=PhoneUtils.getIMEI();
            String dn=PhoneUtils.getSerial();
            String sn=PhoneUtils.getSimOperatorName();
            AppLogger.debug(icc+"----"+imei+"----"+dn+"----"+sn);
        }
        XXPermissions request= XXPermissions.with(this);
        request.permission(Manifest.permission.READ_PHONE_STATE);
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        request.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
        request.permission(Manifest.permission.CAMERA);
            // Storage permission depends on the API level. SDK 30 and above ask for
            // MANAGE_EXTERNAL_STORAGE, so SDK 30 gets it while SDK 29 gets READ_EXTERNAL_STORAGE
            // instead.
            if (Build.VERSION.SDK_INT>29) {
                request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            } else {
                request.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

        request.request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> denied, boolean never) {
                    // never means at least one permission was refused permanently, so the user is
                    // sent to the app's permission settings page.
                    if (never) {
                        ToastUtils.showShort("被永久拒绝授权，请手动授予手机定位权限");
                        XXPermissions.startPermissionActivity(MainActivity.this);
                    }else{
                        ToastUtils.showShort("");
                    }
                }

                @Override
                public void onGranted(List<String> granted, boolean quick) {
                    // Granted location starts them; another permission refused (the camera, say) does not stop them.
                    if (quick || granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The update check starts only in this branch, so a user who refuses
                        // location never gets it from this screen.
                        AppUpdateChecker checker = new AppUpdateChecker(MainActivity.this, false);
                        checker.checkUpdate(false);
                        LocaltionManagerment.getInstance(MainActivity.this).startLocation();
                    }else{
                        ToastUtils.showShort("");
                    }
                }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering before the post below lets this activity's own onMessageEvent receive the
        // 200134 event. An event posted before registration would reach no subscriber here.
        EventBus.getDefault().register(this);
        // Fires only for a cached user that has an id; the handler then fetches the health record
        // and may start CallService.
        if(AccountHelper.getUser()!=null&&AccountHelper.getUser().getId()!=null){
            EventBus.getDefault().post(new ApiResult(200134,"",null));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        navFragment = (NavFragment) fragmentManager.findFragmentById(R.id.fag_nav);
        if(fragmentManager!=null){
            Bundle bundle = new Bundle();
            bundle.putString("url_key","underdev");
            // Passes this activity as the reselect listener and gives the fragment main_container
            // for its tab content, along with the bundle.
            navFragment.setupWithArgs(this, fragmentManager, R.id.main_container, this,bundle);
        }
        // Location is only set up here; it is started after permission is granted in checkLocation
        // and stopped in onDestroy.
        LocaltionManagerment.getInstance(this).initLocation();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qiaoyun.aileyun.update_umeng");
        intentFilter.addAction("com.qiaoyun.aileyun.receive_notification");
        intentFilter.addAction("com.qiaoyun.aileyun.clean_cache");
        intentFilter.addAction("com.qiaoyun.aileyun.refresh_unread");
        intentFilter.addAction("");
        intentFilter.addAction("com.qiaoyun.aileyun.user_info");
        intentFilter.addAction(StoragePaths.ACTION_LOG_OUT);
        intentFilter.addAction("");
        // The same receiver instance is unregistered in onDestroy; all the actions above go to it
        // through the local broadcast manager.
        localBroadcastManager.registerReceiver(IleyunApplication.getQyReceiver(), intentFilter);
        // Covers a push token that arrived before this receiver existed, or while no user was
        // logged in, when the application's callback could not deliver it.
        if (AccountHelper.isLoggedIn() && IleyunApplication.deviceToken != null) {
            localBroadcastManager.sendBroadcast(new Intent(StoragePaths.ACTION_UPDATE_UMENG).putExtra("deviceToken", IleyunApplication.deviceToken));
        }
    }

    @Override
    public void onCallAnswer(Long callId, Long callUserId) {

    }

    /**
     * Reports the ended call, its user and its status to the server; only failures are shown to
     * the user.
     */
    @Override
    public void onCallCancel(Long callId, Long callUserId,int status) {

        PatientApi.getInstance(this).recordWatchTime(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String errorMsg) {
               ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSucess(Integer httpStaus, Headers call, String result, HttpUrl response) {

            }
        },this,false),callId,callUserId,status);
    }

    @Override
    public void onCallHandup(Boolean isSponsor) {

    }

    @Override
    public void onReselect(NavigationButton navigationButton) {

    }

    /**
     * Starts the activity without an action, so handleIntentAction leaves the current tab as it
     * is.
     */
    public static void show(Context context) {
        IS_SHOW=true;
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The action goes to onCreate on a new instance, or to onNewIntent when the system delivers
     * the intent to an existing one; both paths pick the tab through handleIntentAction.
     */
    public static void show(Context context,String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentAction(getIntent(),true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentAction(intent,false);
    }

    /**
     * A null intent, a missing action or an unknown action does nothing; the action comparison is
     * exact and case-sensitive.
     */
    private void handleIntentAction(Intent intent,boolean isRecreate) {
        if(intent!=null&&intent.getAction()!=null){
            String action = intent.getAction();
            if(action.equals(ACTION_NOTICE)){
                if(navFragment!=null){
                    navFragment.selectTabAt(2);
                }
            }else if(action.equals(ACTION_INDEX)){
                if(navFragment!=null){
                    navFragment.selectTabAt(0);
                }
            }else if(action.equals(ACTION_TOOL)){
                if(navFragment!=null){
                    navFragment.selectTabAt(1);
                }
            }else if(action.equals(ACTION_CLASS)){
                if(navFragment!=null){
                    navFragment.selectTabAt(2);
                }
            }else if(action.equals(ACTION_ME)){
                if(navFragment!=null){
                    navFragment.selectTabAt(2);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the setup done in initWidget and after the 200134 event: the EventBus
        // subscription, the broadcast receiver, CallService and location updates.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        localBroadcastManager.unregisterReceiver(IleyunApplication.getQyReceiver());
        CallService.stop(this);
        LocaltionManagerment.getInstance(this).stopLocation();
    }

    @Override
    public void onBackPressed() {
        // The preference defaults to true. With the tip enabled, a press at 10000 ms followed by
        // one at 12500 ms (2500 ms later) exits. A second press at 13500 ms instead (3500 ms
        // later) shows the tip again and resets the timestamp. Uptime does not jump when the wall
        // clock is changed.
        boolean needTip = AppPrefs.getInstance().getBoolean("KEY_DOUBLE_CLICK_EXIT", true);
        if (needTip) {
            long time = SystemClock.uptimeMillis();
            if (time - lastBackPressTime < 3000) {
                finishAllTasks();
            } else {
                lastBackPressTime = time;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
            }
        } else {
            finishAllTasks();
        }
    }

    /**
     * Always runs on the main thread. The three code checks are independent ifs, so each event is
     * matched against every code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult apiResult) {
        if(apiResult!=null&&apiResult.getCode()==200133){
            // The event data must be a VideoInviteBean; any other type throws ClassCastException
            // here. Long.valueOf throws NumberFormatException if the sponsor is not a decimal
            // number.
            VideoInviteBean videoInviteBean = (VideoInviteBean)apiResult.getData();
            PatientApi.getInstance(this).deleteMember(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onFault(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSucess(Integer httpStaus, Headers call, String result, HttpUrl response) {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // Each field defaults to an empty string when the response lacks it or has it
                    // empty, so the call screens never receive null for these.
                    String userName = "";
                    String memberName = "";
                    String userHeadPath = "";
                    String memberHeadPath = "";
                    if(!TextUtils.isEmpty(jsonObject.getString("userName"))){
                        userName = jsonObject.getString("userName");
                    }
                    if(!TextUtils.isEmpty(jsonObject.getString("memberName"))){
                        memberName = jsonObject.getString("memberName");
                    }
                    if(!TextUtils.isEmpty(jsonObject.getString("userHeadPath"))){
                        userHeadPath = jsonObject.getString("userHeadPath");
                    }
                    if(!TextUtils.isEmpty(jsonObject.getString("memberHeadPath"))){
                        memberHeadPath = jsonObject.getString("memberHeadPath");
                    }
                    // Call type 2 opens the video screen and 1 opens the audio screen; any other
                    // value opens nothing. Our own details come from the cached user.
                    if(videoInviteBean.getCallType()==2){
                        TRTCVideoCallActivity.UserInfo selfInfo = new TRTCVideoCallActivity.UserInfo();
                        selfInfo.userId=AccountHelper.getUser().getId().toString();
                        selfInfo.userAvatar=AccountHelper.getUser().getHeadPath();
                        selfInfo.userName=AccountHelper.getUser().getName();
                        TRTCVideoCallActivity.UserInfo otherInfo = new TRTCVideoCallActivity.UserInfo();
                        otherInfo.userId=videoInviteBean.getSponsor();
                        otherInfo.userAvatar=userHeadPath;
                        otherInfo.userName=userName;
                        // Only the video screen gets this activity as its call listener, so
                        // onCallCancel and the other callbacks can fire from it.
                        TRTCVideoCallActivity.startBeingCall(MainActivity.this,selfInfo,otherInfo,null,videoInviteBean.getSponsor(),MainActivity.this);
                    }else if(videoInviteBean.getCallType()==1){
                        TRTCAudioCallActivity.UserInfo selfInfo = new TRTCAudioCallActivity.UserInfo();
                        selfInfo.userId=AccountHelper.getUser().getId().toString();
                        selfInfo.userAvatar=AccountHelper.getUser().getHeadPath();
                        selfInfo.userName=AccountHelper.getUser().getName();
                        TRTCAudioCallActivity.UserInfo otherInfo = new TRTCAudioCallActivity.UserInfo();
                        otherInfo.userId=videoInviteBean.getSponsor();
                        otherInfo.userAvatar=userHeadPath;
                        otherInfo.userName=userName;
                        TRTCAudioCallActivity.startBeingCall(MainActivity.this,selfInfo,otherInfo,null);
                    }
                }
            },this,false),Long.valueOf(videoInviteBean.getSponsor()),AccountHelper.getUserId());

        }
        // This code is posted by initWidget. CallService starts only when the health record body
        // is not empty, and it receives that body unchanged.
        if(apiResult!=null&&apiResult.getCode()==200134){
            PatientApi.getInstance(this).getHealthRecord(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onSucess(Integer httpStaus, Headers call, String result, HttpUrl response) {
                    if(!TextUtils.isEmpty(result)) {
                        CallService.start(MainActivity.this,result);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onFault(String errorMsg){
                }
            },this,false),AccountHelper.getUserId());
        }
        // Code 999 starts one-key login with this activity as the host.
        if(apiResult!=null&&apiResult.getCode()==999){
            LoginHelper.getInstance().startOneKeyLogin(this,null);
        }
    }

    private void finishAllTasks() {
        // On API 21 and above every task of the app is finished and removed from recents; older
        // releases fall back to AppUtils.exitApp.
        ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (activityManager != null && activityManager.getAppTasks() != null) {
                for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        } else {
            AppUtils.exitApp();
        }
    }

    /**
     * Returns null until some instance has run initWidget.
     */
    public static NavFragment getNavBar(){
        return navFragment;
    }
}
