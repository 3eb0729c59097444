/*
 * Drives the settings screen of the app under Robolectric the way a user reaches it, from the main
 * screen's Me tab, against a StandInServer started before each test and stopped, with process
 * state reset, after it. Each test opens settings through openSettings, taps rows with tap, which
 * clicks a view and waits for the activity intent it starts, and answers dialogs with confirm. The
 * update tests read and edit the server's "update" data, whose "releases" array release searches
 * by versionCode, before the screen asks for it. startUpdate carries the update offer through to a
 * created DownloadService that the download tests then inspect.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.share.ShareDialog;
import com.ralvovo.aileyun.ui.msg.MsgActivity;
import com.ralvovo.aileyun.ui.nav.user.activities.UserInforActivity;
import com.ralvovo.aileyun.ui.setting.AboutActivity;
import com.ralvovo.aileyun.update.DownloadService;
import com.ralvovo.aileyun.update.UpdateActivityOld;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateTest {

    /**
     * A new one for each test; tests that change its data do so before opening the screen that
     * requests it.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        // Only the login test sets jverify.phone, but system properties live for the whole JVM, so
        // it is cleared here to keep it out of the next test.
        System.clearProperty("jverify.phone");
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /** The settings as the user reaches them: Me tab, then the settings entry. */
    private Activity openSettings() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.nav_item_me).performClick();
        // Lets the tab switch run on the main looper before the settings entry is looked up on the
        // same screen.
        AppDriver.idle();
        main.findViewById(R.id.system_setting).performClick();
        // The settings entry starts a new activity rather than changing this screen, so its intent
        // is waited for, up to 5000 ms, and started to get the settings Activity itself.
        return AppDriver.start(AppDriver.waitForStartedActivity(5000));
    }

    /** Taps a view and returns the activity intent it starts (null if none). */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Tests assertNull on this result to show a tap started nothing, as
        // theSameVersionIsCurrent does.
        return AppDriver.waitForStartedActivity(5000);
    }

    private static void confirm() {
        // Takes the most recently shown AlertDialog, so the dialog to answer must be the last one
        // opened; with none shown this throws instead of pressing anything.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work the positive button posts to the main looper has run before the caller
        // asserts.
        AppDriver.idle();
    }

    private JSONObject release(String versionCode) {
        // Linear scan; returns the release object held in the server's data, so put on it or
        // remove of it changes what the server serves, and a missing code fails with an
        // AssertionError naming it.
        for (Object release : server.data("update").getJSONArray("releases")) {
            if (((JSONObject) release).getString("versionCode").equals(versionCode)) {
                return (JSONObject) release;
            }
        }
        throw new AssertionError(versionCode);
    }

    @Test
    public void theCacheSizeIsShownAndTheWebCacheCleared() throws Exception {
        File webCache = new File(app.getCacheDir(), "webviewCache");
        webCache.mkdirs();
        // Writes 3 * 1024 * 1024 = 3145728 zero bytes into webviewCache under the cache dir before
        // the screen opens, so its size label has something to count.
        Files.write(new File(webCache, "page").toPath(), new byte[3 * 1024 * 1024]);
        Activity settings = openSettings();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        // The pattern accepts 3.00MB up to 3.09MB, leaving room for other cache files next to the
        // 3 MB page.
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.0\\dMB"));

        // Cleaning asks first: the click opens a dialog, idle lets it show, and confirm presses
        // its positive button.
        settings.findViewById(R.id.ll_clean_cache).performClick();
        AppDriver.idle();
        confirm();
        assertEquals("0KB", size.getText().toString());
        // The webviewCache folder itself is gone after clearing, not just emptied.
        assertFalse(webCache.exists());
    }

    @Test
    public void thePushAndClipSwitchesAreKeptInPreferences() {
        Activity settings = openSettings();
        CheckBox push = settings.findViewById(R.id.tb_auto_save);
        // Push starts switched on for a new user.
        assertTrue(push.isChecked());
        push.performClick();
        assertEquals("暂停接收推送", AppDriver.latestToast());
        AppDriver.idle();
        settings.findViewById(R.id.tb_clip).performClick();
        // tb_clip writes to AppPrefs at once, readable without reopening the screen.
        assertTrue(AppPrefs.getInstance().isRelateClip());

        // A second instance of the same settings class reads the switch back, so its unchecked
        // state shows that turning push off was stored.
        Activity again = AppDriver.start(new Intent(settings, settings.getClass()));
        push = again.findViewById(R.id.tb_auto_save);
        assertFalse(push.isChecked());
        push.performClick();
        assertEquals("开启接收推送", AppDriver.latestToast());
        // Turning push back on stores 1 under "push"; the 0 passed here is only the default for a
        // missing key.
        assertEquals(1, AppPrefs.getInstance().getInt("push", 0));
    }

    @Test
    public void accountAndNotificationRowsLogInFirst() {
        // Set before the login flow starts so it is in place when the account row asks to log in.
        System.setProperty("jverify.phone", "13800000001");
        Activity settings = openSettings();
        // Before login this row leads into login instead of the account page.
        settings.findViewById(R.id.ll_account).performClick();
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        // Drains every activity started after login, 500 ms at a time, until none comes, so the
        // next tap's intent is the first one waited for.
        while (AppDriver.waitForStartedActivity(500) != null) {
            // what the login opens after it
        }

        // Logged in now, the same row opens the user info page and the notification row the
        // message list.
        Intent account = tap(settings, R.id.ll_account);
        assertEquals(UserInforActivity.class.getName(), account.getComponent().getClassName());
        Intent messages = tap(settings, R.id.ll_notification);
        assertEquals(MsgActivity.class.getName(), messages.getComponent().getClassName());
    }

    @Test
    public void legalPagesShareAndRating() {
        Activity settings = openSettings();
        Intent legal = tap(settings, R.id.ll_legal);
        assertEquals(WebCommonActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("https://portal.example/cms/0-1072.html", legal.getStringExtra("url"));
        // The privacy row opens a web page too; its title travels in the "name" extra.
        assertEquals("隐私声明", tap(settings, R.id.ll_privacy).getStringExtra("name"));

        settings.findViewById(R.id.fl_share).performClick();
        AppDriver.idle();
        Dialog share = ShadowDialog.getLatestDialog();
        // Sharing shows a ShareDialog rather than starting an activity, so the latest dialog is
        // checked.
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.dismiss();

        // no app store on the device: the store's page fails and the app's page opens in the browser
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // Registers a browser activity with an https ACTION_VIEW filter in the default category,
        // so only the web fallback resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        Intent rate = tap(settings, R.id.ll_review);
        // The started intent is the fallback web page carrying the app's package name, not the
        // store's.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun", rate.getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndItsActions() {
        Activity settings = openSettings();
        // The version label on the settings screen is prefixed; the About screen below shows the
        // bare 2.00.014.
        assertEquals("当前版本 2.00.014", ((TextView) settings.findViewById(R.id.logo_version)).getText().toString());
        // fl_about's intent is started here to get the About screen itself.
        Activity about = AppDriver.start(tap(settings, R.id.fl_about));
        assertTrue(about instanceof AboutActivity);
        assertEquals("2.00.014", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());

        // About's rating entry yields the same data string as the settings row in
        // legalPagesShareAndRating.
        Intent rate = tap(about, R.id.tv_grade);
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun", rate.getDataString());
    }

    @Test
    public void aNewerVersionOffersTheUpdateWithItsNotes() {
        Activity settings = openSettings();
        // With the releases as served, the check finds a newer version and starts the update
        // screen; offer is kept so the same screen can be started twice.
        Intent offer = tap(settings, R.id.fl_check_version);
        Activity update = AppDriver.start(offer);
        String notes = ((TextView) update.findViewById(R.id.tv_update_info)).getText().toString();
        assertTrue(notes, notes.contains("1. 新增孕期知识百科") && notes.contains("2. 修复已知问题"));

        // Dismissing for now finishes the screen but leaves shouldShowUpdate true.
        AppDriver.clickText(update, "以后再说");
        assertTrue(update.isFinishing());
        assertTrue(AppPrefs.getInstance().shouldShowUpdate());

        update = AppDriver.start(offer);
        // The other button finishes it too and turns shouldShowUpdate off.
        AppDriver.clickText(update, "不再提示");
        assertTrue(update.isFinishing());
        assertFalse(AppPrefs.getInstance().shouldShowUpdate());
        // asked for in the settings, the offer still comes
        AppDriver.idle();
        // The tap still starts UpdateActivityOld even with shouldShowUpdate off.
        assertEquals(UpdateActivityOld.class.getName(), tap(settings, R.id.fl_check_version).getComponent().getClassName());
    }

    @Test
    public void theSameVersionIsCurrent() {
        // Removing release 2.00.015 must leave no newer version for the check to find, next to the
        // app's 2.00.014.
        server.data("update").getJSONArray("releases").remove(release("2.00.015"));
        Activity settings = openSettings();
        // No activity starts; the result comes in an AlertDialog instead.
        assertNull(tap(settings, R.id.fl_check_version));
        // The dialog follows the server round trip, so the latest dialog's message is polled until
        // it matches.
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "已经是新版本了".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** From the offer, taps update (on mobile data, so confirmed) with every permission it asks for. */
    private DownloadService startUpdate() {
        Activity settings = openSettings();
        Activity update = AppDriver.start(tap(settings, R.id.fl_check_version));
        // Every grant is set before the update button is pressed: package installs, WRITE_SETTINGS
        // through AppOps, and the permissions, so the flow reaches the download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        AppDriver.clickText(update, "立即更新");
        confirm();
        assertTrue(update.isFinishing());
        // Robolectric only records started services; the intent is taken from that queue and must
        // name DownloadService.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Builds the service from that intent and runs onCreate, then onStartCommand with flags 0
        // and startId 1, returning the live instance.
        return Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void updateAsksForTheInstallPermissionFirst() {
        Activity settings = openSettings();
        Activity update = AppDriver.start(tap(settings, R.id.fl_check_version));
        // With installing refused, confirming leads to the unknown-sources settings page for this
        // package and starts no DownloadService.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        AppDriver.clickText(update, "立即更新");
        confirm();
        Intent unknownSources = AppDriver.waitForStartedActivity(5000);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, unknownSources.getAction());
        assertEquals("package:com.ralvovo.aileyun", unknownSources.getDataString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theDownloadShowsProgressAndInstallsThroughTheFileProvider() throws Exception {
        DownloadService download = startUpdate();
        Notification notification = shadowOf(download).getLastForegroundNotification();
        // The foreground notification's contentIntent must be an immutable PendingIntent.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // downloading is a static flag on DownloadService; the poll ends once it is false.
        AppDriver.waitUntil(() -> !DownloadService.downloading);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String text = "";
        // Runs at most 20 main-looper tasks, one at a time, reading notification 26384's custom
        // view after each until its text ends in a bracketed percentage.
        for (int i = 0; i < 20 && !text.matches(".*\\(\\d+%\\)"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Notification shown = shadowOf(notifications).getNotification(26384);
            if (shown != null && shown.contentView != null) {
                // The RemoteViews are inflated into a throwaway FrameLayout parent only to read
                // the progress TextView.
                View progress = shown.contentView.apply(app, new FrameLayout(app));
                text = ((TextView) progress.findViewById(R.id.tv_download_progress)).getText().toString();
            }
        }
        assertTrue(text, text.matches("正在下载中\\.\\.\\.\\(\\d+%\\)"));

        Intent install = AppDriver.waitForStartedActivity(5000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(FileUtil.getStorageDir(app, "download"), "aileyun.apk");
        // The install intent must carry the FileProvider uri of the saved APK under the
        // image_provider authority, with the package-archive type.
        assertEquals(FileProvider.getUriForFile(app, "com.ralvovo.aileyun.image_provider", saved), install.getData());
        try (InputStream served = StandInServer.class.getResourceAsStream("/apk/aileyun-2.00.015.apk")) {
            // The saved file must match, byte for byte, the APK resource the server serves.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertTrue(shadowOf(download).isStoppedBySelf());
    }

    @Test
    public void aFailedDownloadInstallsNothing() throws Exception {
        // Points release 2.00.015 at an apkName other than the one downloaded in the success test,
        // so the download fails.
        release("2.00.015").put("apkName", "aileyun-2.00.016.apk");
        DownloadService download = startUpdate();
        // With no success to wait for, the test waits for the service to stop itself.
        AppDriver.waitUntil(() -> shadowOf(download).isStoppedBySelf());
        assertNull(AppDriver.waitForStartedActivity(500));
        // Neither an install intent nor a saved aileyun.apk may be left behind.
        assertFalse(new File(FileUtil.getStorageDir(app, "download"), "aileyun.apk").exists());
    }
}
