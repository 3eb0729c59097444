/*
 * Tests WebCommonActivity pages opened from the main screen against a StandInServer started before
 * each test: the session in the page url, the title bar's close, back, collect and share controls,
 * and the JavaScript bridge the page calls as window.nativeMethod. login sets host and logs in
 * with one-key login; open and openArticle start a page from host and return the running activity.
 * web, bridge and lastJs reach into the page's SuperWebX5Fragment WebView through Robolectric's
 * shadow. The consult panel test replaces the MediaStore provider through gallery to feed images
 * and checks the script the native side runs back in the page.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.share.WeChatShareAction;
import com.ralvovo.aileyun.share.ShareAction;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.aileyun.ui.nav.TRTCVideoCallActivity;
import com.ralvovo.aileyun.web.SuperWebX5Fragment;
import com.ralvovo.aileyun.web.WebAppJsInterface;
import com.ralvovo.aileyun.web.WebCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Base64 text used both as a data url for saveImg and, decoded, as the bytes of image files
     * the server accepts for upload.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Article address; the tests compare loaded and shared urls against it.
     */
    private static final String PAGE = "https://consult.example/consult/#/article/501";
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The main screen the pages are opened from. */
    private Activity host;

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

    private void login() {
        host = AppDriver.launch();
        AppDriver.oneKeyLogin(host, "13800000001");
        // Takes, with a short wait, whatever activity the login starts, so later waits see only
        // the page's intents.
        AppDriver.waitForStartedActivity(300);
        // Cleared at once so a later login in the same test uses only a phone the test sets
        // itself, as the expired-session test does.
        System.clearProperty("jverify.phone");
    }

    private WebCommonActivity open(Map<String, Object> page) {
        // show only starts the activity; its intent is waited for and started to get the screen.
        WebCommonActivity.show(host, page);
        return (WebCommonActivity) AppDriver.start(AppDriver.waitForStartedActivity(2000));
    }

    private WebCommonActivity openArticle(long articleId) {
        // Passes the arguments in the order WebCommonActivity.show takes them; articleId is the
        // only one the tests vary.
        WebCommonActivity.show(host, PAGE, null, null, "文章", "简介", "", articleId, 0, true, true, false);
        return (WebCommonActivity) AppDriver.start(AppDriver.waitForStartedActivity(2000));
    }

    private static WebView web(WebCommonActivity page) {
        // Idles first so the fragment is attached before it is looked up by the tag of its class
        // name.
        AppDriver.idle();
        return ((SuperWebX5Fragment) page.getSupportFragmentManager()
                .findFragmentByTag(SuperWebX5Fragment.class.getName())).getWebLayout().getWeb();
    }

    /** The bridge object as the page sees it: window.nativeMethod. */
    private static WebAppJsInterface bridge(WebCommonActivity page) {
        // Returns the object registered under nativeMethod, so tests call the bridge methods as
        // the page's script would.
        return (WebAppJsInterface) shadowOf(web(page)).getJavascriptInterface("nativeMethod");
    }

    private static String lastJs(WebCommonActivity page) {
        // The last script the native side evaluated in the WebView, or null before any.
        return shadowOf(web(page)).getLastEvaluatedJavascript();
    }

    private static CheckBox collect(Activity page, boolean loaded) {
        CheckBox box = page.findViewById(R.id.cb_collect);
        // Waits until the box shows the state loaded from the server, so a click acts on known
        // state.
        AppDriver.waitUntil(() -> box.isChecked() == loaded);
        return box;
    }

    @Test
    public void pageOpensWithTheSessionAndTitleCloseAndBackWork() {
        login();
        WebCommonActivity page = openArticle(501);
        String url = shadowOf(web(page)).getLastLoadedUrl();
        // The loaded url is PAGE plus token, userInfo, unitId, facilityType and t query
        // parameters; userInfo is url-encoded JSON holding the user's id 1001.
        assertTrue(url, url.startsWith(PAGE + "?token=" + AccountHelper.getToken() + "&userInfo="));
        assertTrue(url, Uri.decode(url).contains("\"id\":1001") && url.contains("&unitId=1&facilityType=APP&t="));
        assertNotNull(bridge(page));

        // Robolectric loads no page, so the title a page would report is handed to the chrome
        // client by hand.
        shadowOf(web(page)).getWebChromeClient().onReceivedTitle(web(page), "孕早期饮食指南");
        AppDriver.idle();
        assertEquals("孕早期饮食指南", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        TextView close = page.findViewById(R.id.tv_close);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertTrue(page.isFinishing());

        page = openArticle(501);
        // A fresh page's back icon finishes it as well.
        page.findViewById(R.id.left_iv_icon).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBridgeActsForThePage() throws Exception {
        login();
        WebCommonActivity page = openArticle(501);
        WebAppJsInterface js = bridge(page);

        // appInfo answers with JSON text whose app_packge key holds the package name.
        assertEquals("com.ralvovo.aileyun", JSON.parseObject(js.appInfo("")).getString("app_packge"));

        // Each status call takes JSON text with a boolean under its own name; false hides the
        // collect box and the share icon.
        js.updateCollectStatus("{\"updateCollectStatus\":false}");
        js.updateShareStatus("{\"updateShareStatus\":false}");
        AppDriver.idle();
        assertFalse(page.findViewById(R.id.cb_collect).isShown());
        assertFalse(page.findViewById(R.id.right_iv_icon).isShown());
        // true brings the collect box back to VISIBLE.
        js.updateCollectStatus("{\"updateCollectStatus\":true}");
        AppDriver.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cb_collect).getVisibility());

        // nativeOpenURL opens the url in a new WebCommonActivity, which appends the token as the
        // first page does.
        js.nativeOpenURL("https://consult.example/consult/#/doctorList", "找医生");
        WebCommonActivity opened = (WebCommonActivity) AppDriver.start(AppDriver.waitForStartedActivity(2000));
        assertTrue(shadowOf(web(opened)).getLastLoadedUrl().startsWith("https://consult.example/consult/#/doctorList?token="));

        js.DoctorListApi();
        assertEquals(DoctorListActivity.class.getName(), AppDriver.waitForStartedActivity(2000).getComponent().getClassName());

        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // saveImg takes a JSON string holding a data url; the decoded image goes to the app's
        // external pictures dir under a name starting with doctor_.
        js.saveImg(JSON.toJSONString("data:image/png;base64," + PNG));
        AppDriver.idle();
        File[] saved = pictures.listFiles((dir, name) -> name.startsWith("doctor_"));
        // Exactly one file is expected, so another save earlier in this test would break the
        // count.
        assertEquals(1, saved.length);

        js.backHomeFnApi("");
        Intent home = AppDriver.waitForStartedActivity(2000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home starts MainActivity with ACTION_INDEX rather than just finishing the page.
        assertEquals(MainActivity.ACTION_INDEX, home.getAction());

        js.backFnApi("");
        assertTrue(page.isFinishing());
    }

    @Test
    public void anExpiredSessionOnThePageLogsOutAndInAgain() {
        login();
        WebCommonActivity page = openArticle(501);
        // Phone for the login that follows userInvalid; the wait for user id 1002 below shows the
        // session was dropped and this phone logged in.
        System.setProperty("jverify.phone", "13800000002");
        bridge(page).userInvalid("");
        AppDriver.waitUntil(() -> AccountHelper.getUserId() != null && AccountHelper.getUserId() == 1002L);
        assertTrue(page.isFinishing());
    }

    @Test
    public void collectAndFollowFromTheTitleBarAreKeptOnTheServer() {
        login();
        // an article of the Home tab's list
        WebCommonActivity page = openArticle(101);
        // The article starts uncollected; the server keeps the click, so a new page for article
        // 101 opens checked.
        CheckBox box = collect(page, false);
        box.performClick();
        toast("收藏成功");
        page.finish();
        assertTrue(collect(openArticle(101), true).isChecked());

        Map<String, Object> doctor = new HashMap<>();
        doctor.put("url", "https://consult.example/consult/#/doctorHome/");
        doctor.put("userId", "2002");
        // A doctor page from a map of extras: userId 2002 is the doctor followed and isShowCollect
        // shows the box.
        doctor.put("isShowCollect", true);
        box = collect(open(doctor), true);
        box.performClick();
        toast("取消关注");
        // Unfollowing removes targetId 2002 from the server's member follows, and a new doctor
        // page opens unchecked.
        assertFalse(server.data("member").getJSONArray("follows").toJSONString().contains("\"targetId\":2002"));
        assertFalse(collect(open(doctor), false).isChecked());
    }

    @Test
    public void collectingWithoutLoginAsksToLogIn() {
        host = AppDriver.launch();
        // Without login the click leaves the box unchecked and starts LoginActivity instead.
        CheckBox box = collect(openArticle(501), false);
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals(LoginActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    /** Waits for the toast (the home screen behind may toast its own news first). */
    private static void toast(String text) {
        AppDriver.waitUntil(() -> text.equals(AppDriver.latestToast()));
    }

    /** The device's gallery as MediaStore gives it: the image files under the test's folder. */
    private static void gallery(File... images) {
        // The test calls this again with another file and expects the panel to list that file at
        // position 0.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // Whatever the query asks, rows give ids from 1, the file name as title,
                // image/jpeg for each file and its path in _data.
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "mime_type", "_data"});
                for (int i = 0; i < images.length; i++) {
                    cursor.addRow(new Object[]{i + 1, images[i].getName(), "image/jpeg", images[i].getPath()});
                }
                return cursor;
            }

            // Only query has data; the other operations return null or 0.
            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
    }

    /**
     * Writes the bytes into the app's cache dir under that name, replacing any earlier file of
     * that name.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private View openPanel(WebCommonActivity page) {
        // openMoreMenu takes the consult as JSON text; consultId 77 and userId 7 show up in what
        // the panel sends and in the video call.
        bridge(page).openMoreMenu("{\"consultId\":\"77\",\"userName\":\"医生\",\"headPic\":\"\",\"userId\":\"7\",\"consultType\":2}");
        AppDriver.idle();
        return page.findViewById(R.id.pic_rv);
    }

    @Test
    public void consultPanelSendsImagesHistoryAndStartsAVideoCall() throws Exception {
        gallery(file("a.jpg", Base64.getDecoder().decode(PNG)));
        login();
        WebCommonActivity page = openArticle(501);

        RecyclerView strip = (RecyclerView) openPanel(page);
        // RecyclerView binds view holders only after layout, so the strip is measured and laid out
        // at 1000 by 200 before position 0 is looked up.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        assertEquals(1, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.clickText(page, "发送");
        // Sending uploads the picked image first, then calls sendTextIosOrAnd in the page with the
        // consult id and the uploaded file's url, so the wait covers the upload round trip.
        AppDriver.waitUntil(() -> lastJs(page) != null);
        assertTrue(lastJs(page), lastJs(page).startsWith("sendTextIosOrAnd('{") && lastJs(page).contains("\"consultId\":\"77\""));
        assertTrue(lastJs(page).contains("https://clinic-app.example/hc-files/upload/1.png"));

        // upload failure: the server refuses a file that is no image, and the page gets nothing
        gallery(file("b.jpg", "not an image".getBytes()));
        strip = (RecyclerView) openPanel(page);
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        String before = lastJs(page);
        AppDriver.clickText(page, "发送");
        // The sleep and idle give the refused upload time to come back; the last script must be
        // unchanged.
        Thread.sleep(500);
        AppDriver.idle();
        assertEquals(before, lastJs(page));

        // the gallery (PictureSelector) hands its pick back through the listener it was given
        openPanel(page);
        page.findViewById(R.id.ll_pic).performClick();
        assertTrue(AppDriver.waitForStartedActivity(2000).getComponent().getClassName().endsWith("PictureSelectorActivity"));
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(file("c.png", Base64.getDecoder().decode(PNG)).getPath());
        picked.setMimeType("image/png");
        // The selector screen is only recorded, not run, so the pick is delivered by calling the
        // listener it kept in PictureSelectionConfig; this second upload comes back as
        // upload/2.png.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        AppDriver.waitUntil(() -> lastJs(page).contains("upload/2.png"));

        openPanel(page);
        Thread.sleep(900); // PictureSelector ignores a second start within 800 ms
        page.findViewById(R.id.ll_camera).performClick();
        assertTrue(AppDriver.waitForStartedActivity(2000).getComponent().getClassName().endsWith("PictureSelectorCameraEmptyActivity"));

        openPanel(page);
        page.findViewById(R.id.ll_consult_his).performClick();
        AppDriver.idle();
        // The history row runs openInquiryHistory with an empty argument in the page.
        assertEquals("openInquiryHistory('')", lastJs(page));

        openPanel(page);
        Thread.sleep(300);
        AppDriver.idle();
        page.findViewById(R.id.ll_vchat).performClick();
        Intent call = AppDriver.waitForStartedActivity(3000);
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        // the doctor of the doctor list, with its photo
        assertEquals("https://img.example/doctor/7.png", ((TRTCVideoCallActivity.UserInfo) call.getSerializableExtra("other_info")).userAvatar);
        Activity callScreen = AppDriver.start(call);
        // The call screen names the doctor from the server's doctor data, not the userName passed
        // to openMoreMenu.
        assertEquals("杨军", ((TextView) callScreen.findViewById(R.id.tv_user_name)).getText().toString());

        // the doctor is in that call now: a second one is refused with the server's word
        openPanel(page);
        page.findViewById(R.id.ll_vchat).performClick();
        // The server refuses a second call for the same doctor, and its message comes back as the
        // toast.
        toast("医生正在通话中，请稍后再试");
    }

    @Test
    public void shareSendsThePageToEachChannel() throws Exception {
        login();
        WebCommonActivity page = openArticle(501);
        shadowOf(web(page)).getWebChromeClient().onReceivedTitle(web(page), "孕早期饮食指南");
        AppDriver.idle();
        // The shared url is PAGE with share=1 and unitId=1, without the token the loaded url
        // carries.
        String shareUrl = PAGE + "?share=1&unitId=1";

        page.findViewById(R.id.right_iv_icon).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Copy puts the url on the clipboard and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_copy).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.right_iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_browser).performClick();
        Intent browser = AppDriver.waitForStartedActivity(5000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Opening in the browser starts an ACTION_VIEW intent for the same shared url.
        assertEquals(shareUrl, browser.getDataString());

        page.findViewById(R.id.right_iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq).performClick();
        // QQ sharing ends in the failure toast here.
        toast("分享失败");

        // WeChat and Moments: the WeChat SDK hands the page to WeChat, to a chat or to the timeline
        page.findViewById(R.id.right_iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        // The chat share carries scene 0 and the Moments share scene 1.
        assertEquals(0, wechatScene(AppDriver.waitForStartedActivity(5000)));
        page.findViewById(R.id.right_iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_moments).performClick();
        assertEquals(1, wechatScene(AppDriver.waitForStartedActivity(5000)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // an image goes straight to WeChat's share screen, through this app's file provider
        ShareAction.ShareParams image = new ShareAction.ShareParams(page).setDirectShare(true)
                .setBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        // With checkActivities on, the intent to WeChat's share screen resolves to no activity, so
        // sharing fails with a toast; turned off, the intent is only recorded and can be checked.
        shadowOf(app).checkActivities(true);
        new WeChatShareAction(image).execute();
        toast("分享失败");
        shadowOf(app).checkActivities(false);
        new WeChatShareAction(image).execute();
        Intent sent = AppDriver.waitForStartedActivity(5000);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image reaches WeChat as a content uri under this app's image_provider authority.
        assertEquals("com.ralvovo.aileyun.image_provider", stream.getAuthority());
    }

    private static int wechatScene(Intent toWechat) {
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // Fails unless the intent targets the WeChat package; -1 means the scene extra is missing.
        return toWechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1);
    }
}
