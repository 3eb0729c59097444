/*
 * Runs a foreground service that initializes the Tencent IM SDK and logs the signed-in account
 * into TRTCCalling so that incoming call invitations reach the app. Android calls onCreate before
 * onStartCommand, so the notification and SDK initialization come first. Login then happens in
 * onStartCommand with the signature passed through the start intent. The static userSign and
 * sdkAppId fields hold the credentials used for login. The delegate turns an invitation into an
 * ApiResult event on the default EventBus, and onDestroy detaches that delegate from the shared
 * TRTCCalling instance.
 */
package com.ralvovo.aileyun.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.BuildConfig;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.VideoInviteBean;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CallService extends Service {

  // SDKAppID of the Tencent IM / TRTC application
  public static int sdkAppId = BuildConfig.TRTC_SDK_APP_ID;
  /**
   * Overwritten on every start command that passes the account check, with whatever the intent
   * carried under "userSign".
   */
  public static String userSign = "";

  /**
   * Set only by login; stays null until a start command has an intent and an account with an id,
   * which is why onDestroy checks for null.
   */
  private TRTCCalling trtcCalling;

  /**
   * Fixed id handed to startForeground; one id per service instance is enough because the
   * notification is never updated.
   */
  private static final int notificationId = 1001;

  /**
   * Builds the ongoing notification required by startForeground, creating its channel first on
   * Android O and later.
   */
  private Notification createNotification() {
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    //适配Android O 设备必须要创建 Notification Channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The same literal is passed to the builder below; the two must match or the notification
      // would be posted to a channel that does not exist.
      String channelId = "notification_channel_id_01";
      NotificationChannel channel = new NotificationChannel(channelId,
          "TRTC Foreground Service Notification",
          NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("Channel description");
      channel.enableVibration(false);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
      }
    }
    // Below Android O, NotificationCompat ignores the channel id, so this path also works when no
    // channel was created.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(
        this, "notification_channel_id_01");
    builder.setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.working))
        .setWhen(System.currentTimeMillis());
    return builder.build();
  }

  /**
   * Only onInvited has a body; every other callback from TRTCCalling is received and ignored.
   */
  private TRTCCallingDelegate delegate = new TRTCCallingDelegate() {
    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {//邀请拨打视频通话
      VideoInviteBean bean = new VideoInviteBean();
      bean.setSponsor(sponsor);
      bean.setUserIdList(userIdList);
      bean.setFromGroup(isFromGroup);
      bean.setCallType(callType);
      // Posted on the default EventBus with code 200133 and the filled bean, so any subscriber
      // handling ApiResult events can match the code and open the invitation screen with the
      // caller and call type.
      EventBus.getDefault().post(new ApiResult(200133, "打开邀请页面", bean));
    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {

    }

    @Override
    public void onUserEnter(String userId) {

    }

    @Override
    public void onUserLeave(String userId) {

    }

    @Override
    public void onReject(String userId) {

    }

    @Override
    public void onNoResp(String userId) {

    }

    @Override
    public void onLineBusy(String userId) {

    }

    @Override
    public void onCallingCancel() {

    }

    @Override
    public void onCallingTimeout() {

    }

    @Override
    public void onCallEnd() {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }
  };

  /**
   * Starts the service with the user signature as an extra; if the service is already running, it
   * returns at once, so a new signature passed here is not delivered.
   */
  public static void start(Context context, String userSign) {
    if (ServiceUtils.isServiceRunning(CallService.class)) {
      return;
    }
    Intent starter = new Intent(context, CallService.class);
    starter.putExtra("userSign",userSign);
    // From Android O on, a background start must use startForegroundService, which obliges
    // onCreate to call startForeground promptly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(starter);
    } else {
      context.startService(starter);
    }
  }

  public static void stop(Context context) {
    Intent intent = new Intent(context, CallService.class);
    context.stopService(intent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Called first in onCreate because a service started with startForegroundService must enter
    // the foreground within the system's time limit or the system stops it with an error.
    startForeground(notificationId, createNotification());
    // 只需要在主进程初始化 IM SDK
    if (SessionWrapper.isMainProcess(this)) {
      V2TIMSDKConfig config = new V2TIMSDKConfig();
      config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);
      // The listener only reports connection state; a failed connection is logged and also shown
      // to the user as a toast with the SDK code.
      V2TIMManager.getInstance().initSDK(this, sdkAppId, config, new V2TIMSDKListener() {
        @Override
        public void onConnectFailed(int code, String error) {
          AppLogger.debug("onConnectFailed" + error + "----code is: " + code);
          ToastUtils.showShort("onConnectFailed" + error + "----code is: " + code);
        }

        @Override
        public void onConnectSuccess() {
          AppLogger.debug("onConnectSuccess");
        }

        @Override
        public void onConnecting() {
          AppLogger.debug("onConnecting");
        }
      });
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the same delegate instance that login attached, so TRTCCalling stops delivering
    // invitations to this stopped service.
    if (trtcCalling != null) trtcCalling.removeDelegate(delegate);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      // Login needs the start intent, for the signature, and the current account with a non-null
      // id; if any of these is missing, the command does nothing beyond the default return.
      if(intent!=null&&AccountHelper.getUser()!=null&&AccountHelper.getUser().getId()!=null){
        userSign = intent.getStringExtra("userSign");
        login(userSign, AccountHelper.getUser().getId().toString());
      }
    } catch (Exception e) {
      AppLogger.e(e.getMessage());
    }
    // Returns Service's default start mode whether or not login ran.
    return super.onStartCommand(intent, flags, startId);
  }

  private void initialize() {
  }

  private void cleanup() {

  }

  /**
   * Gets the shared TRTCCalling instance, attaches the delegate and logs in with sdkAppId, the
   * signature and the current account's id.
   */
  private void login(String userSign, String userId) {
    trtcCalling = TRTCCalling.sharedInstance(this);
    trtcCalling.addDelegate(delegate);
    trtcCalling.login(sdkAppId, AccountHelper.getUser().getId().toString(), userSign, null);
  }

  private void reset(){

  }
}
