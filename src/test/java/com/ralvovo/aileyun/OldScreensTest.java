/*
 * Drives the registration, settings, password change, logout, in-app web page and share screens
 * end to end under Robolectric, against a StandInServer that is started before each test and
 * stopped, with the process reset, after it. Every test except the share test first runs
 * register(), which walks the register screen through its validation toasts and leaves a logged-in
 * member. The settings and web tests then build on that account's token and its hospital id of 1.
 * Screens are opened through AppDriver and checked by the intents they start, the toasts they show
 * and the account state held in AccountHelper.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.activity.ModifyPwdActivity;
import com.ralvovo.aileyun.activity.RegisterActivity;
import com.ralvovo.aileyun.activity.SettingsActivity;
import com.ralvovo.aileyun.activity.ShareActivity;
import com.ralvovo.aileyun.activity.WebViewActivity;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /**
     * Sets the text directly on the EditText with that id, so no key events or input method run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls through AppDriver.waitUntil until the most recent toast equals the text exactly, so a
     * step is only checked by the toast it leaves last.
     */
    private static void waitForToast(String text) {
        AppDriver.waitUntil(() -> text.equals(AppDriver.latestToast()));
    }

    /** Registers PHONE with password "secret1" through the register screen; returns the screen. */
    private Activity register() {
        // The steps meet the screen's checks one at a time: a code request, then a five-character
        // password, then a wrong code, and only then the server's real code; each submit after the
        // first follows an idle of the main looper.
        Activity register = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.et_register_phone, PHONE);
        register.findViewById(R.id.tv_request_code).performClick();
        waitForToast("验证码发送成功");
        type(register, R.id.et_register_pwd, "12345");
        // Types a code that is sure to differ from the one sent: if the server sent 000000 the
        // test types 111111, and otherwise it types 000000.
        type(register, R.id.et_verify_code, "000000".equals(server.sentCode(PHONE)) ? "111111" : "000000");
        AppDriver.idle();
        register.findViewById(R.id.tv_register_btn).performClick();
        waitForToast("密码长度不能少于6位");
        type(register, R.id.et_register_pwd, "secret1");
        AppDriver.idle();
        register.findViewById(R.id.tv_register_btn).performClick();
        waitForToast("验证码错误");
        // Only here is the code the server really sent typed in, so this last submit registers the
        // member; the method returns without waiting for the result.
        type(register, R.id.et_verify_code, server.sentCode(PHONE));
        AppDriver.idle();
        register.findViewById(R.id.tv_register_btn).performClick();
        return register;
    }

    @Test
    public void registerLogsTheNewUserInAndOpensTheMainScreen() {
        register();
        // Registration ends by starting MainActivity, and the stored account then holds the
        // registered mobile number and hospital id 1.
        Intent next = AppDriver.waitForStartedActivity(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AccountHelper.isLoggedIn());
        assertEquals(PHONE, AccountHelper.getUser().getMobileInfo());
        assertEquals(Long.valueOf(1), MyApplication.getInstance().userManager.getUserBean().getHospitalId());
    }

    @Test
    public void settingsSetNoDisturbHoursChangePasswordAndLogOut() {
        // The main screen's start after registration is waited for before the settings screen is
        // opened directly.
        register();
        AppDriver.waitForStartedActivity(10000);
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        CheckBox notNotify = settings.findViewById(R.id.cb_not_notify);
        PushAgent push = PushAgent.getInstance(settings);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The tap turns no-disturb on from the current hour to the hour before it, taken as (hour
        // + 23) % 24: at 15 the window runs from 15 to 14, and at 0 it runs from 0 to 23.
        settings.findViewById(R.id.panel_not_notify).performClick();
        AppDriver.waitUntil(() -> notNotify.isChecked() && push.getNoDisturbStartHour() == hour
                && push.getNoDisturbEndHour() == (hour + 23) % 24);
        AppDriver.idle();
        // A second tap on the same panel turns the box off again.
        settings.findViewById(R.id.panel_not_notify).performClick();
        assertFalse(notNotify.isChecked());

        AppDriver.idle();
        // The password screen is brought up from the intent that settings started; the wrong old
        // password is refused with its toast, and then secret1 from register() succeeds and the
        // screen finishes.
        settings.findViewById(R.id.item_mod_pwd).performClick();
        Activity modify = AppDriver.start(AppDriver.waitForStartedActivity(2000));
        assertTrue(modify instanceof ModifyPwdActivity);
        type(modify, R.id.et_old_pwd, "wrong12");
        type(modify, R.id.et_new_pwd, "secret2");
        modify.findViewById(R.id.tv_modify_btn).performClick();
        waitForToast("原密码错误");
        type(modify, R.id.et_old_pwd, "secret1");
        modify.findViewById(R.id.tv_modify_btn).performClick();
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());

        // The alias was set under the hospital id (the older main screen did so at login).
        boolean[] removed = new boolean[1];
        // Sets an alias of type "1" in the push SDK so that logout has one to remove; the empty
        // callback ignores the result.
        push.setAlias(PHONE, "1", (ok, message) -> { });
        AppDriver.idle();
        // recreated with its screen, the dialog would come back empty with a confirm that crashes: it goes
        ActivityController<SettingsActivity> rotated = Robolectric.buildActivity(SettingsActivity.class).setup();
        rotated.get().findViewById(R.id.btn_logout).performClick();
        AppDriver.idle();
        rotated.recreate();
        AppDriver.idle();
        assertNull(rotated.get().getSupportFragmentManager().findFragmentByTag("FanrAlertDialog"));
        // On the first settings screen the same dialog is confirmed with its positive button,
        // which starts LoginActivity and logs the member out.
        settings.findViewById(R.id.btn_logout).performClick();
        AppDriver.idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("FanrAlertDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.waitForStartedActivity(2000).getComponent().getClassName());
        assertFalse(AccountHelper.isLoggedIn());
        // The callback stores the opposite of ok, so removed[0] is true only when the delete
        // fails, meaning logout has already removed the alias; the assertion reads the flag right
        // after the call, so the callback has to run before deleteAlias returns.
        push.deleteAlias(PHONE, "1", (ok, message) -> removed[0] = !ok);
        assertTrue("alias removed at logout", removed[0]);
    }

    @Test
    public void webViewLoadsThePageWithTokensSharesAndAnswersItsBridge() {
        register();
        AppDriver.waitForStartedActivity(10000);
        // The token is read once registration has finished, so the expected page URL can be built
        // from it.
        String token = AccountHelper.getUser().getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("name", "用户协议").putExtra("urlstr", "http://www.clinic.example/static/html/info.html");
        Activity web = AppDriver.start(intent);
        TextView title = web.findViewById(R.id.old_title);
        assertEquals("用户协议", title.getText().toString());
        WebView page = web.findViewById(R.id.webview_page);
        ShadowWebView shadow = shadowOf(page);
        // The screen loads the urlstr extra with the member's token, navHead=aly and hospitalId=1
        // appended as query parameters, followed by a bbsToken parameter.
        assertEquals("http://www.clinic.example/static/html/info.html?token=" + token + "&navHead=aly&hospitalId=1&bbsToken=",
                shadow.getLastLoadedUrl());

        // The header does not show the reported title whole: it keeps it without its last two
        // characters.
        shadow.getWebChromeClient().onReceivedTitle(page, "爱乐孕使用协议与隐私条款全文");
        assertEquals("爱乐孕使用协议与隐私条款", title.getText().toString());
        // A volume key is not consumed and does not close the screen.
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(web.isFinishing());
        // The right header image opens a PopupWindow, found as the application's latest one; its
        // share item starts ShareActivity.
        web.findViewById(R.id.old_right_img).performClick();
        AppDriver.idle();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.share_tv).performClick();
        assertEquals(ShareActivity.class.getName(), AppDriver.waitForStartedActivity(2000).getComponent().getClassName());

        ((WebViewActivity) web).nativeOpenURL("http://www.clinic.example/a.html", "文章");
        // nativeOpenURL, the call the page's bridge makes, opens the given URL in
        // WebCommonActivity, passing it as the url extra.
        Intent opened = AppDriver.waitForStartedActivity(2000);
        assertEquals(WebCommonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://www.clinic.example/a.html", opened.getStringExtra("url"));
        // a link within the page's site loads here; one to another site opens in the browser, away from the bridge
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://www.clinic.example/static/html/next.html");
        assertEquals("http://www.clinic.example/static/html/next.html", shadow.getLastLoadedUrl());
        // A link to another site leaves the last loaded URL unchanged and instead starts an
        // activity whose data is that URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/page.html");
        assertEquals("http://www.clinic.example/static/html/next.html", shadow.getLastLoadedUrl());
        assertEquals("https://other.example/page.html", AppDriver.waitForStartedActivity(2000).getDataString());
        ((WebViewActivity) web).backToList();
        // backToList closes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareReportsWhatQqAndWechatAnswer() {
        // Needs no registration: the QQ zone button ends in the share-error toast and the WeChat
        // button in the not-installed toast.
        Activity share = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        share.findViewById(R.id.btn_qq_zone).performClick();
        waitForToast("分享出错");
        AppDriver.idle();
        share.findViewById(R.id.btn_wechat).performClick();
        waitForToast("您还未安装微信");
    }
}
