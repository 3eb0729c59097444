/*
 * Robolectric tests of incoming audio and video calls, the push device token, the unread-count
 * broadcast, and WeChat sign-in, each run against a local API server started before the test.
 * After each test the phone and WeChat open-id properties are cleared, the server is stopped and
 * static app state is reset, which includes the calling SDK singletons and the app's receiver.
 * Calls are injected through TRTCCalling.deliverInvite, and their outcomes are read back from the
 * server's recorded calls and devices through CallRoutes.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.service.CallService;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.nav.TRTCVideoCallActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.wxapi.WXEntryActivity;
import com.ralvovo.ileyunlibrary.constants.StoragePaths;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.VerificationCodeInput;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.audiocall.TRTCAudioCallActivity;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import standin.server.CallRoutes;
import standin.server.MessageRoutes;
import standin.server.StandInServer;

/** Incoming calls, the push token and unread count, and WeChat sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CallPushTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("jverify.phone");
        System.clearProperty("wechat.openid");
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /** The next started activity of the class, skipping others the app started meanwhile. */
    private static Intent started(Class<?> cls) {
        // Takes started intents in order and drops any that do not name cls, until one matches. It
        // fails once five seconds pass with no new start. Every intent it looks at is consumed, so
        // one it skipped cannot be found by a later call.
        for (Intent next; (next = AppDriver.waitForStartedActivity(5000)) != null; ) {
            if (next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** Member 1001 logs in by one-key login on the main screen; the call service then starts. */
    private Activity loginAndStartCallService() {
        System.setProperty("jverify.phone", "13800000001");
        Activity main = AppDriver.launch();
        LoginHelper.getInstance().startOneKeyLogin(main, null);
        // Login starts CallService, but Robolectric only records the service intent. The test
        // waits for that intent to appear and then creates and starts the service itself.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CallService.class.getName(), service.getComponent().getClassName());
        // Starts the service with no flags and start id 1, as the first start of a service would
        // have.
        Robolectric.buildService(CallService.class, service).create().startCommand(0, 1);
        AppDriver.idle();
        return main;
    }

    @Test
    public void anIncomingVideoCallOpensTheCallScreenAndHangingUpRecordsTheCall() {
        loginAndStartCallService();
        // Starting the service set up the IM SDK with the build's app id, produced a user
        // signature, and logged member 1001 in as the calling user.
        assertEquals(BuildConfig.TRTC_SDK_APP_ID, V2TIMManager.getInstance().getSDKAppID());
        assertTrue(CallService.userSign.startsWith("TLS."));
        assertEquals("1001", TRTCCalling.sharedInstance(null).getLoginUserId());

        // a doctor of the doctor list calls
        assertTrue(TRTCCalling.sharedInstance(null).deliverInvite("7", Arrays.asList("1001"), false, 2));
        Activity call = AppDriver.start(started(TRTCVideoCallActivity.class));
        assertEquals("杨军", ((TextView) call.findViewById(R.id.tv_user_name)).getText().toString());
        call.findViewById(R.id.btn_accept).performClick();
        assertEquals("通话中", ((TextView) call.findViewById(R.id.tv_call_status)).getText().toString());
        // Moves the main looper's clock forward 30 seconds while the call is connected. That is
        // the 30 the server later records as watchTime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        call.findViewById(R.id.btn_hangup).performClick();

        AppDriver.waitUntil(() -> CallRoutes.records(server).size() == 1);
        JSONObject record = CallRoutes.records(server).getJSONObject(0);
        assertEquals(7L, record.getLongValue("callerId"));
        assertEquals(1001L, record.getLongValue("memberId"));
        assertEquals("ended", record.getString("status"));
        assertEquals(30, record.getIntValue("watchTime"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void anAudioCallOpensTheAudioScreenARefusedCallIsRecordedAndAnUnknownCallerIsReported() {
        loginAndStartCallService();
        // An invite addressed to 1002 is not delivered, since 1001 is the user logged in here.
        assertFalse(TRTCCalling.sharedInstance(null).deliverInvite("2001", Arrays.asList("1002"), false, 2));

        TRTCCalling.sharedInstance(null).deliverInvite("2002", Arrays.asList("1001"), false, 1);
        Intent audio = started(TRTCAudioCallActivity.class);
        // The audio screen gets the caller's profile, looked up from the server by caller id, as a
        // serializable extra.
        assertEquals("刘洋", ((TRTCAudioCallActivity.UserInfo) audio.getSerializableExtra("sponsor_user_info")).userName);

        // Hanging up a video call without accepting it is recorded as refused with a watch time of
        // 0.
        TRTCCalling.sharedInstance(null).deliverInvite("2002", Arrays.asList("1001"), false, 2);
        Activity call = AppDriver.start(started(TRTCVideoCallActivity.class));
        call.findViewById(R.id.btn_hangup).performClick();
        AppDriver.waitUntil(() -> CallRoutes.records(server).size() == 1);
        assertEquals("refused", CallRoutes.records(server).getJSONObject(0).getString("status"));
        assertEquals(0, CallRoutes.records(server).getJSONObject(0).getIntValue("watchTime"));

        // The server has no caller 9999, so instead of opening a call screen the app shows its
        // caller-not-found toast.
        TRTCCalling.sharedInstance(null).deliverInvite("9999", Arrays.asList("1001"), false, 2);
        AppDriver.waitUntil(() -> "呼叫方不存在".equals(AppDriver.latestToast()));
    }

    @Test
    public void theCallServiceIsRefusedWithoutAnAppIdOrSignature() {
        // Saves the static app id and restores it in finally, so the 0 set here does not carry
        // into later tests that share the class loader.
        int appId = CallService.sdkAppId;
        try {
            CallService.sdkAppId = 0;
            loginAndStartCallService();
            // With app id 0, the service does not set up the IM SDK or log in the calling user, so
            // invites are not delivered.
            assertEquals(0, V2TIMManager.getInstance().getSDKAppID());
            assertEquals(null, TRTCCalling.sharedInstance(null).getLoginUserId());
            assertFalse(TRTCCalling.sharedInstance(null).deliverInvite("2001", Arrays.asList("1001"), false, 2));
        } finally {
            CallService.sdkAppId = appId;
        }
    }

    @Test
    public void thePushTokenIsUploadedAndAPushedMessageUpdatesTheHomeUnreadDot() {
        System.setProperty("jverify.phone", "13900005555");
        Activity first = AppDriver.launch();
        // The push token arrives asynchronously. Waiting for it before login means the upload that
        // follows login has a token to send.
        AppDriver.waitUntil(() -> IleyunApplication.deviceToken != null);
        LoginHelper.getInstance().startOneKeyLogin(first, null);
        Activity main = AppDriver.start(started(MainActivity.class));

        // After login the app posts its device once. The record pairs the token with the member id
        // and the platform android.
        AppDriver.waitUntil(() -> CallRoutes.devices(server).size() == 1);
        JSONObject device = CallRoutes.devices(server).getJSONObject(0);
        assertEquals(IleyunApplication.deviceToken, device.getString("deviceToken"));
        assertEquals(AccountHelper.getUserId().longValue(), device.getLongValue("memberId"));
        assertEquals("android", device.getString("platform"));
        // the server keeps the token: the member's user detail carries it (MainActivity saves that detail
        // over the stored user, so the token no longer depends on which answer reaches the app last)
        String[] detail = new String[1];
        // Sets up the API singleton with the main activity before the static getUserDetail call
        // uses it.
        PatientApi.getInstance(main);
        // Reads the member detail directly from the server. The callback stores the raw body in a
        // one-element array, which the lambda below can read because the array reference never
        // changes.
        PatientApi.getUserDetail(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl url) {
                detail[0] = body;
            }

            @Override
            public void onFault(String errorMsg) {
            }

            @Override
            public void onComplete() {
            }
        }, main, false));
        AppDriver.waitUntil(() -> detail[0] != null);
        assertEquals(IleyunApplication.deviceToken, JSONObject.parseObject(detail[0]).getString("umengDeviceToken"));

        View dot = main.findViewById(R.id.unread_dot);
        // The dot starts hidden while there are no unread messages. After the server receives a
        // message, the refresh broadcast makes the app fetch the count and show the dot.
        AppDriver.waitUntil(() -> dot.getVisibility() == View.GONE);
        MessageRoutes.sendMessage(server, AccountHelper.getUserId());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(StoragePaths.ACTION_REFRESH_UNREAD));
        AppDriver.waitUntil(() -> dot.getVisibility() == View.VISIBLE);

        // a main screen destroyed and made again hears each broadcast once, not once a time it was made
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        int[] refreshed = new int[1];
        IleyunApplication.getQyReceiver().setListener(() -> refreshed[0]++);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(StoragePaths.ACTION_REFRESH_UNREAD));
        AppDriver.idle();
        assertEquals(1, refreshed[0]);
    }

    @Test
    public void aBoundWechatAccountLogsInAndWithoutWechatTheLoginPageSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login_new).performClick();
        // Without the wechat.openid property, the WeChat button only shows the login hint toast.
        AppDriver.waitUntil(() -> login.getString(R.string.login_hint).equals(AppDriver.latestToast()));

        // With an open id set, the button starts WXEntryActivity, and an id already bound to
        // member 1001 logs in directly.
        System.setProperty("wechat.openid", "oWx-wangli-1001");
        AppDriver.idle();
        login.findViewById(R.id.wechat_login_new).performClick();
        AppDriver.start(started(WXEntryActivity.class));
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        assertEquals(Long.valueOf(1001), AccountHelper.getUserId());
        // started throws if MainActivity does not start within the wait, so this checks that it
        // was opened.
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void anUnknownWechatAccountBindsAPhoneByCodeAndIsThenLoggedIn() {
        System.setProperty("wechat.openid", "oWx-new-user");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login_new).performClick();
        Activity bind = AppDriver.start(started(WXEntryActivity.class));
        // An open id that is bound to no member brings up the phone bind form instead of logging
        // in.
        View form = bind.findViewById(R.id.login_pannel);
        AppDriver.waitUntil(form::isShown);
        assertFalse(AccountHelper.isLoggedIn());
        // beside the checkbox: the login page's agreement text, each agreement a link
        TextView agreement = bind.findViewById(R.id.under_wording_tv);
        assertEquals(((TextView) login.findViewById(R.id.under_wording_tv)).getText().toString(), agreement.getText().toString());
        // The agreement text holds two ClickableSpan links over its whole length.
        assertEquals(2, ((android.text.Spanned) agreement.getText()).getSpans(0, agreement.length(), android.text.style.ClickableSpan.class).length);

        String phone = "13900002222";
        ((EditText) bind.findViewById(R.id.et_login_phone)).setText(phone);
        ((android.widget.CheckBox) bind.findViewById(R.id.agree_cb)).setChecked(true);
        bind.findViewById(R.id.tv_request_code).performClick();
        AppDriver.waitUntil(() -> server.sentCode(phone) != null);
        VerificationCodeInput input = bind.findViewById(R.id.verify_code_imput);
        AppDriver.waitUntil(input::isShown);
        String code = server.sentCode(phone);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        assertEquals(phone, AccountHelper.getUser().getMobileInfo());

        // Consumes the MainActivity start that follows binding, so the next started call looks
        // only at the following sign-in.
        started(MainActivity.class);

        // the open id is now bound: the next WeChat sign-in logs in without the form
        login.findViewById(R.id.wechat_login_new).performClick();
        Activity again = AppDriver.start(started(WXEntryActivity.class));
        assertNotNull(started(MainActivity.class));
        // The open id is now bound, so this sign-in opens the main screen and leaves the form
        // hidden.
        assertFalse(again.findViewById(R.id.login_pannel).isShown());
    }
}
