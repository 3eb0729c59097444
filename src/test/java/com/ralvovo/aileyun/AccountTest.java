/*
 * Robolectric tests of signing in and out against a local API server: SMS code login, input
 * errors, one-key login and its fallback, a session kept across a simulated restart, logout from
 * settings, and an expired session. Before each test a server is started. Afterwards the
 * jverify.phone property is cleared, the server is stopped and static app state is reset through
 * AppDriver, so a login from one test does not reach the next. The helpers drive the real
 * LoginActivity views and run the main looper until the server's answers arrive.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.nav.user.fragments.UserInfoFragment;
import com.ralvovo.aileyun.ui.setting.SettingActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.widget.VerificationCodeInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13900001111";
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        System.clearProperty("jverify.phone");
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /**
     * Idles the main looper after each tap so the work the click posted runs before the next step.
     * With an empty phone, the request ends in the phone hint toast rather than a sent code.
     */
    private LoginActivity openLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.agreement_pannel).performClick();
        AppDriver.idle();
        login.findViewById(R.id.tv_request_code).performClick();
        AppDriver.idle();
        return login;
    }

    private void loginWithSms(String phone) {
        LoginActivity login = openLogin(phone);
        // Reads the code back from the server's record of sent codes, so no fixed code is needed.
        // The wait covers the asynchronous request.
        AppDriver.waitUntil(() -> server.sentCode(phone) != null);
        enterCode(login, server.sentCode(phone));
        // No submit tap follows: filling in the digits is enough to reach the logged-in state that
        // this waits for.
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
    }

    private static void enterCode(Activity login, String code) {
        VerificationCodeInput input = login.findViewById(R.id.verify_code_imput);
        AppDriver.waitUntil(input::isShown);
        // Puts each digit into its own child EditText of the code input, in order. For example,
        // "123456" puts "1" in child 0 and "6" in child 5.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void smsCodeLoginSavesTheSessionAndOpensTheMainScreen() {
        loginWithSms(PHONE);

        assertEquals(PHONE, AccountHelper.getUser().getMobileInfo());
        assertNotNull(AccountHelper.getToken());
        assertTrue(AccountHelper.getUser().getCookies().contains("SESSION="));
        assertEquals(MainActivity.class.getName(),
                AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void wrongCodeAndEmptyPhoneShowTheirMessages() {
        LoginActivity login = openLogin("");
        assertEquals(login.getString(R.string.phone_hint), AppDriver.latestToast());

        login = openLogin(PHONE);
        AppDriver.waitUntil(() -> server.sentCode(PHONE) != null);
        // Picks a code that always differs from the sent one: if the server sent 000000 the test
        // enters 111111, otherwise it enters 000000.
        String wrong = server.sentCode(PHONE).equals("000000") ? "111111" : "000000";
        enterCode(login, wrong);
        AppDriver.waitUntil(() -> "验证码错误".equals(AppDriver.latestToast()));
        assertFalse(AccountHelper.isLoggedIn());
    }

    @Test
    public void oneKeyLoginResolvesTheDeviceNumberAndFallsBackToSmsLogin() {
        // Without jverify.phone set, one-key login cannot resolve a number, and the app starts
        // LoginActivity instead of logging in.
        Activity main = AppDriver.launch();
        LoginHelper.getInstance().startOneKeyLogin(main, null);
        Activity fallback = AppDriver.start(AppDriver.waitForStartedActivity(5000));
        assertTrue(fallback instanceof LoginActivity);
        assertFalse(AccountHelper.isLoggedIn());

        // With the property set, the same call logs in, and the server maps this number to member
        // 1001.
        System.setProperty("jverify.phone", "13800000001");
        LoginHelper.getInstance().startOneKeyLogin(main, null);
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        assertEquals(Long.valueOf(1001), AccountHelper.getUserId());
    }

    @Test
    public void theSessionSurvivesARestartAndTheMeTabShowsTheMember() {
        loginWithSms("13800000002");
        String token = AccountHelper.getToken();

        // Clears the static singletons as a process death would and then reruns the application's
        // onCreate. The token must then come from what the app stored, not from memory.
        AppDriver.resetProcess();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, AccountHelper.getToken());

        Activity main = AppDriver.launch();
        main.findViewById(R.id.nav_item_me).performClick();
        AppDriver.idle();
        UserInfoFragment me = (UserInfoFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
        TextView name = me.getView().findViewById(R.id.tv_phone_number);
        AppDriver.waitUntil(() -> "13800000002".equals(name.getText().toString()));
        assertEquals("13800000002", AccountHelper.getUser().getMobileInfo());
    }

    @Test
    public void loggingOutFromSettingsClearsTheSession() {
        loginWithSms(PHONE);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.fl_cancel).performClick();
        AppDriver.idle();
        // Confirms the logout dialog by tapping its confirm button, found by its text.
        AppDriver.clickText(settings, "确定");
        AppDriver.waitUntil(() -> !AccountHelper.isLoggedIn());
        assertNull(AccountHelper.getToken());
    }

    @Test
    public void anExpiredSessionLogsOutAndBringsUpLogin() {
        loginWithSms(PHONE);
        // Consumes the MainActivity start caused by login, so the wait at the end sees only the
        // intent that follows the expiry.
        AppDriver.waitForStartedActivity(5000);
        // Invalidates every session on the server. A newly set-up MainActivity then talks to the
        // server with the old token and gets logged out.
        server.sessions.expireAll();

        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.waitUntil(() -> !AccountHelper.isLoggedIn());
        assertNull(AccountHelper.getToken());
        assertEquals(LoginActivity.class.getName(),
                AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }
}
