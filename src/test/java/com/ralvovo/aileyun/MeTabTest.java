/*
 * Robolectric tests that drive the app's Me tab and the screens it opens, against a local server
 * started fresh for each test. openMe launches MainActivity, optionally logs in by one-key login
 * with a phone number, then opens the Me tab and returns its fragment view for lookups by id.
 * adapter() idles, fetches a list's BaseQuickAdapter and records it in RECYCLERS. row() and
 * tapRow() use that record to lay the list out and reach a shown row, so adapter() must be called
 * first. next() waits for the next started activity and checks its simple name, and
 * AppDriver.start turns that intent into a live screen for the next step. Some tests change the
 * server's data through server.data(...) before the screen reads it.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.nav.user.fragments.UserInfoFragment;
import com.ralvovo.aileyun.ui.order.OrderDetailActivity;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

/**
 * Runs on the JVM with Robolectric, so activities, fragments and views are real Android objects
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Set anew in setUp for each test; tests read and change its data through data(name).
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Started before the app is launched, so every request the app makes during the test
        // reaches this server.
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped first and the process is reset after it, so each test begins with
        // fresh app state.
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /** Logs in (one-key login on a device with this number) unless phone is null, and opens the Me tab. */
    private View openMe(String phone) {
        // AppDriver.launch returns the launched activity; the cast holds because the app's first
        // screen is MainActivity.
        MainActivity main = (MainActivity) AppDriver.launch();
        if (phone != null) {
            AppDriver.oneKeyLogin(main, phone);
            // Clears the jverify.phone system property once the login has run, so the phone number
            // does not linger into later steps of the same test.
            System.clearProperty("jverify.phone");
            // Drains every activity the login flow started, idling between them, until none starts
            // within 500 ms; otherwise a later next() could pick up a login screen instead of the
            // one a tap opened.
            while (AppDriver.waitForStartedActivity(500) != null) {
                AppDriver.idle();
            }
        }
        // The idle after the click lets the fragment transaction finish before findFragmentById
        // looks in main_container.
        main.findViewById(R.id.nav_item_me).performClick();
        AppDriver.idle();
        UserInfoFragment me = (UserInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return me.getView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is missing.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        // Idling first lets posted work such as a pending adapter set or data update run before
        // the adapter is read.
        AppDriver.idle();
        RecyclerView list = root.findViewById(id);
        // Remembers the list for this adapter, because row() receives only the adapter and must
        // find its RecyclerView again.
        RECYCLERS.put((BaseQuickAdapter<?, ?>) list.getAdapter(), list);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static Intent next(String activity) {
        // Waits up to 5 s; if nothing starts, the intent is null and the next line fails with
        // NullPointerException.
        Intent intent = AppDriver.waitForStartedActivity(5000);
        // The regex drops everything up to the last dot, so a short class name such as
        // ".ui.order.LoginActivity" compares as "LoginActivity".
        assertEquals(activity, intent.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return intent;
    }

    /** The shown row of a list's item (after its header, if any). */
    private static View row(BaseQuickAdapter<?, ?> adapter, int position) {
        // Null unless this adapter was passed through adapter() first.
        RecyclerView list = RECYCLERS.get(adapter);
        // Forces a measure, 1080 px wide and at most 4000 px tall, because the test has no real
        // layout pass; without it no view holders would exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is at least 1 px, so the layout still runs for an empty list.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        // Header views take the first adapter positions. With one header, item position 0 is
        // adapter position 1; the holder is null if that row was not laid out.
        return list.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView;
    }

    private static void tapRow(BaseQuickAdapter<?, ?> adapter, int position) {
        row(adapter, position).performClick();
        // Runs the work the click handler posted, so a started activity or data change is visible
        // to the next step.
        AppDriver.idle();
    }

    /**
     * Static, so it is filled across tests in the same run; entries are looked up by the adapter
     * object.
     */
    private static final java.util.Map<BaseQuickAdapter<?, ?>, RecyclerView> RECYCLERS = new java.util.HashMap<>();

    @Test
    public void theHeaderShowsTheMemberAndTheServersCounters() {
        // Member 13800000001 is logged in; the counters come from a server request, so the test
        // waits for the voucher count before checking the rest.
        View me = openMe("13800000001");
        AppDriver.waitUntil(() -> text(me, R.id.voucher_num).equals("19"));
        assertEquals("13800000001", text(me, R.id.tv_phone_number));
        assertEquals("1", text(me, R.id.service_pack_num));
        assertEquals("8", text(me, R.id.collect_my_num));
        // This member is already verified, so the verify entry is hidden but still takes its space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, me.findViewById(R.id.img_goto_verify).getVisibility());
    }

    @Test
    public void loggedOutTheTabShowsTheLoginEntryAndItsTapsAskForLogin() {
        // No login: the tab shows the login hint and zero counters, and the health-record list
        // still holds one entry.
        View me = openMe(null);
        assertEquals(me.getContext().getString(R.string.user_hint_login), text(me, R.id.tv_phone_number));
        assertEquals("0", text(me, R.id.voucher_num));
        assertEquals(1, adapter(me, R.id.health_profl_rv).getData().size());
        // Each of the four header entries must start LoginActivity; the idle after each lets that
        // start finish before the next click.
        for (int id : new int[]{R.id.my_voucher, R.id.collect_my, R.id.dd_tv, R.id.img_goto_verify}) {
            me.findViewById(id).performClick();
            next("LoginActivity");
            AppDriver.idle();
        }
        // The single record entry asks for login too.
        tapRow(adapter(me, R.id.health_profl_rv), 0);
        next("LoginActivity");
    }

    @Test
    public void servicesInProgressOpenTheirConsult() {
        View me = openMe("13800000001");
        BaseQuickAdapter<?, ?> services = adapter(me, R.id.service_item);
        // The services list fills after a request; exactly one service is in progress for this
        // member.
        AppDriver.waitUntil(() -> services.getData().size() == 1);
        tapRow(services, 0);
        // Tapping the service opens the web page for consult 5001, passed as the long extra "id".
        assertEquals(5001L, next("WebCommonActivity").getLongExtra("id", 0));

        me.findViewById(R.id.on_going_service).performClick();
        // The full in-progress list shows the same service, and its first row opens the same
        // consult.
        Activity list = AppDriver.start(next("OnGoingServiceActivity"));
        assertTrue(AppDriver.visibleTexts(list.getWindow().getDecorView()).contains("张敏"));
        tapRow(adapter(list.getWindow().getDecorView(), R.id.ongoing_rv), 0);
        assertEquals(5001L, next("WebCommonActivity").getLongExtra("id", 0));
    }

    @Test
    public void healthRecordsAreListedAndOpenTheRecordsPage() {
        View me = openMe("13800000001");
        BaseQuickAdapter<?, ?> records = adapter(me, R.id.health_profl_rv);
        // Two records for this member; row 1 is checked because it is the one whose shown texts
        // are asserted.
        AppDriver.waitUntil(() -> records.getData().size() == 2);
        assertTrue(AppDriver.visibleTexts(row(records, 1)).containsAll(List.of("王小宝", "男")));
        tapRow(records, 1);
        // The record page is a web screen whose url contains "HealthRecords".
        assertTrue(next("WebCommonActivity").getStringExtra("url").contains("HealthRecords"));
    }

    @Test
    public void aMemberWithoutServicesOrRecordsGetsTheConsultEntryAndTheAddTile() {
        // Member 13800000002 has one voucher and is not verified, so the verify entry is VISIBLE.
        View me = openMe("13800000002");
        AppDriver.waitUntil(() -> text(me, R.id.voucher_num).equals("1"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_goto_verify).getVisibility());
        assertEquals(0, adapter(me, R.id.service_item).getData().size());
        // With no services the consult entry opens DoctorListActivity.
        me.findViewById(R.id.goto_consult).performClick();
        next("DoctorListActivity");
        BaseQuickAdapter<?, ?> records = adapter(me, R.id.health_profl_rv);
        // With no records the list holds one tile, and it opens the same HealthRecords web page.
        assertEquals(1, records.getData().size());
        tapRow(records, 0);
        assertTrue(next("WebCommonActivity").getStringExtra("url").contains("HealthRecords"));
    }

    /** Opens a tab of MyCollectActivity and waits for its rows. */
    private static BaseQuickAdapter<?, ?> tab(Activity collect, int index, int rows) {
        // Pages are created by the pager when selected, so the idle after setCurrentItem is needed
        // before the page's view is read.
        ViewPager pager = collect.findViewById(R.id.id_collect_vp);
        pager.setCurrentItem(index);
        AppDriver.idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        BaseQuickAdapter<?, ?> adapter = adapter(page.getView(), R.id.base_recyclerview);
        // Blocks until the list holds exactly rows items; an unexpected count makes waitUntil time
        // out.
        AppDriver.waitUntil(() -> adapter.getData().size() == rows);
        return adapter;
    }

    @Test
    public void followsAndCollectionsListTheMembersItemsAndOpenTheirPages() {
        View me = openMe("13800000001");
        me.findViewById(R.id.collect_my).performClick();
        Activity collect = AppDriver.start(next("MyCollectActivity"));
        // Tab 0 lists the followed doctors (5 for this member); the first opens the doctor page
        // with userId 2001.
        BaseQuickAdapter<?, ?> doctors = tab(collect, 0, 5);
        tapRow(doctors, 0);
        Intent followed = next("WebCommonActivity");
        assertEquals("2001", followed.getStringExtra("userId"));
        // a doctor of the list shows as followed on its own page
        CheckBox follow = AppDriver.start(followed).findViewById(R.id.cb_collect);
        AppDriver.waitUntil(follow::isChecked);

        // Tab 1 holds one collected course; its page url ends with "/301".
        BaseQuickAdapter<?, ?> courses = tab(collect, 1, 1);
        tapRow(courses, 0);
        assertTrue(next("WebCommonActivity").getStringExtra("url").endsWith("/301"));
        // the course row counts the read, as the article row does
        assertEquals("53", text(row(courses, 0), R.id.tv_view_count));
        // Tab 2 holds two articles; the first opens with articleId 401, and its read count "13"
        // then shows on the screen.
        tapRow(tab(collect, 2, 2), 0);
        Intent article = next("WebCommonActivity");
        assertEquals(401L, article.getLongExtra("articleId", 0));
        assertTrue(AppDriver.visibleTexts(collect.getWindow().getDecorView()).contains("13"));
    }

    @Test
    public void consultsReservationsAndRecordsOpenThePageTheirStatusChooses() {
        View me = openMe("13800000001");
        // The consults entry reuses MyCollectActivity; its tab 0 lists text consults, 2 for this
        // member.
        me.findViewById(R.id.wz_tv).performClick();
        Activity consults = AppDriver.start(next("MyCollectActivity"));
        BaseQuickAdapter<?, ?> text = tab(consults, 0, 2);
        // The listener is called directly with the row's go_to_btn, as the adapter would call it
        // on that child's click.
        BaseQuickAdapter.OnItemChildClickListener child = text.getOnItemChildClickListener();
        // Row 0's status leads to the chat page, while row 1's status leads to the pay page.
        child.onItemChildClick(text, row(text, 0).findViewById(R.id.go_to_btn), 0);
        assertTrue(next("WebCommonActivity").getStringExtra("url").contains("chatConsultation"));
        child.onItemChildClick(text, row(text, 1).findViewById(R.id.go_to_btn), 1);
        assertTrue(next("WebCommonActivity").getStringExtra("url").contains("payOrder"));
        // Tab 1 holds one finished video consult; its time slot, status and action texts are
        // checked.
        BaseQuickAdapter<?, ?> video = tab(consults, 1, 1);
        assertEquals("下午 15:00-16:00", text(row(video, 0), R.id.prevs_time));
        assertEquals("已完成", text(row(video, 0), R.id.status_btn));
        assertEquals("再次咨询", text(row(video, 0), R.id.go_to_btn));
        // Tab 2 must be empty; tab() waits for 0 rows.
        tab(consults, 2, 0);

        me.findViewById(R.id.yy_tv).performClick();
        Activity reservations = AppDriver.start(next("MyCollectActivity"));
        // The reservations entry also reuses MyCollectActivity; tab 1 holds one booking whose
        // button opens the doctor page with userId 2002.
        BaseQuickAdapter<?, ?> precise = tab(reservations, 1, 1);
        assertEquals("2026-12-20 周日 上午", text(row(precise, 0), R.id.prevs_time));
        assertEquals("2026-12-15 11:20", text(row(precise, 0), R.id.create_time));
        precise.getOnItemChildClickListener().onItemChildClick(precise, row(precise, 0).findViewById(R.id.go_to_btn), 0);
        assertEquals("2002", next("WebCommonActivity").getStringExtra("userId"));

        // 我的记录 lists status-3 consults; the stand-in's data has none, so 5003 (the third consult) is made one here
        server.data("member").getJSONArray("consults").getJSONObject(2).put("status", 3);
        me.findViewById(R.id.jl_tv).performClick();
        Activity records = AppDriver.start(next("MyCollectActivity"));
        // Tab 0 of the records screen is empty; tab 1 now holds the changed consult, and tapping
        // it opens id 5003.
        tab(records, 0, 0);
        tapRow(tab(records, 1, 1), 0);
        assertEquals(5003L, next("WebCommonActivity").getLongExtra("id", 0));
    }

    @Test
    public void vouchersArePagedAndUseOpensTheDoctorList() {
        View me = openMe("13800000001");
        me.findViewById(R.id.my_voucher).performClick();
        Activity vouchers = AppDriver.start(next("VoucherListActivity"));
        BaseQuickAdapter<?, ?> list = adapter(vouchers.getWindow().getDecorView(), R.id.voucher_rv);
        // The first page holds 20 vouchers.
        AppDriver.waitUntil(() -> list.getData().size() == 20);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) vouchers).onLoadMore(vouchers.findViewById(R.id.voucher_sm));
        AppDriver.waitUntil(() -> list.getData().size() == 21);

        // past the last page the vouchers stay listed and the footer says there are no more
        View sm = vouchers.findViewById(R.id.voucher_sm);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) vouchers).onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) sm);
        // The footer string comes from the refresh library's resources and is found by name at run
        // time.
        String nothing = vouchers.getString(vouchers.getResources().getIdentifier("srl_footer_nothing", "string", vouchers.getPackageName()));
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(sm).contains(nothing));
        assertEquals(21, list.getData().size());
        // Loading past the end must not switch to the error view.
        assertNotEquals(View.VISIBLE, vouchers.findViewById(R.id.error_layout).getVisibility());

        // a row recycled from a used (grey) voucher shows a usable one in the row's own colours
        RecyclerView.Adapter rows = list;
        // A holder is made with the view type of item 20 and bound to it first, then rebound to
        // item 0. This is the same sequence as when a row scrolls back into use.
        RecyclerView.ViewHolder recycled = rows.createViewHolder(vouchers.findViewById(R.id.voucher_rv), rows.getItemViewType(20));
        rows.bindViewHolder(recycled, 20);
        rows.bindViewHolder(recycled, 0);
        // The rebinding must set the price colour back to main_theme; otherwise the grey of item
        // 20 would stay.
        assertEquals(vouchers.getColor(R.color.main_theme),
                ((TextView) recycled.itemView.findViewById(R.id.voucher_price)).getCurrentTextColor());

        // Item 20 is not usable, so its child click starts nothing within 300 ms, while item 0
        // opens DoctorListActivity.
        list.getOnItemChildClickListener().onItemChildClick(list, null, 20);
        assertNull(AppDriver.waitForStartedActivity(300));
        list.getOnItemChildClickListener().onItemChildClick(list, null, 0);
        next("DoctorListActivity");
    }

    @Test
    public void ordersOpenWithWhatTheirCodeShows() {
        View me = openMe("13800000001");
        me.findViewById(R.id.dd_tv).performClick();
        Activity orders = AppDriver.start(next("OrderListActivity"));
        assertTrue(AppDriver.visibleTexts(orders.getWindow().getDecorView()).contains("订单记录"));
        // This member has no orders: the list is empty and the error view shows.
        assertEquals(0, adapter(orders.getWindow().getDecorView(), R.id.voucher_rv).getData().size());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.error_layout).getVisibility());
        // The detail screen is opened through its static show method, not from a list row.
        OrderDetailActivity.show(orders, "订单详情");
        Activity detail = AppDriver.start(next("OrderDetailActivity"));
        // The rating bar shows 3.5 stars, compared with zero tolerance.
        assertEquals(3.5f, ((RatingBar) detail.findViewById(R.id.rating_bar)).getRating(), 0);
    }

    private Activity openAccountSettings(View me) {
        // Settings first, then its account row; the returned activity is the account screen.
        me.findViewById(R.id.system_setting).performClick();
        Activity settings = AppDriver.start(next("SettingActivity"));
        settings.findViewById(R.id.ll_account).performClick();
        return AppDriver.start(next("UserInforActivity"));
    }

    private static String content(Activity activity, int id) {
        // Reads the content of a PreferenceRightDetailView row, the same rows the account and
        // profile screens use.
        return ((PreferenceRightDetailView) activity.findViewById(id)).getContent().toString();
    }

    @Test
    public void theAvatarFromTheGalleryIsUploadedAndTheNicknameChanged() throws Exception {
        View me = openMe("13800000001");
        Activity account = openAccountSettings(me);
        assertEquals("丽丽", content(account, R.id.tv_nickname));

        account.findViewById(R.id.tv_user_img).performClick();
        // Picks the gallery option of the avatar menu, which opens PictureSelectorActivity.
        AppDriver.clickText(account, "手机");
        next("PictureSelectorActivity");
        File photo = File.createTempFile("head", ".png");
        // A small file with these bytes, so the chosen media points at a real, non-empty file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setMimeType("image/png");
        // The picker's static result listener is called directly, as if the user had picked this
        // item.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // The upload runs in the background; the head path is set once the server answers.
        AppDriver.waitUntil(() -> AccountHelper.getUser().getHeadPath() != null);
        String head = AccountHelper.getUser().getHeadPath();
        assertTrue(head.contains("/upload/") && head.endsWith(".png"));
        // Changing the avatar leaves the nickname as it was.
        assertEquals("丽丽", AccountHelper.getUser().getNickName());

        account.findViewById(R.id.tv_nickname).performClick();
        Activity input = AppDriver.start(next("InforInputActivity"));
        ((EditText) input.findViewById(R.id.input_et)).setText("");
        input.findViewById(R.id.tv_goto).performClick();
        assertEquals("请添加昵称", AppDriver.latestToast());
        assertFalse(input.isFinishing());
        ((EditText) input.findViewById(R.id.input_et)).setText("小丽");
        AppDriver.idle();
        input.findViewById(R.id.tv_goto).performClick();
        // The account screen's row updates after saving, while the stored user keeps the earlier
        // head path and the token.
        AppDriver.waitUntil(() -> "小丽".equals(content(account, R.id.tv_nickname)));
        assertEquals("小丽", AccountHelper.getUser().getNickName());
        assertEquals(head, AccountHelper.getUser().getHeadPath());
        assertTrue(AccountHelper.getToken() != null);
    }

    @Test
    public void aCameraPhotoWithoutRealPathUsesItsPathAndAMissingFileIsNotSent() throws Exception {
        Activity account = openAccountSettings(openMe("13800000002"));
        account.findViewById(R.id.tv_user_img).performClick();
        // The camera option opens the camera picker instead of the gallery.
        AppDriver.clickText(account, "拍照");
        next("PictureSelectorCameraEmptyActivity");
        File photo = File.createTempFile("camera", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 4});
        LocalMedia shot = new LocalMedia();
        // Only path is set, with no real path, yet the upload still runs, so the code falls back
        // to path.
        shot.setPath(photo.getPath());
        shot.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(shot));
        AppDriver.waitUntil(() -> AccountHelper.getUser().getHeadPath() != null);

        account.findViewById(R.id.tv_user_img).performClick();
        AppDriver.clickText(account, "手机");
        // Drains the gallery picker's start so it is not left for later waits.
        AppDriver.waitForStartedActivity(5000);
        LocalMedia gone = new LocalMedia();
        // A real path to a file that does not exist: the result shows a toast and nothing is
        // uploaded.
        gone.setRealPath(photo.getPath() + ".gone");
        gone.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(gone));
        assertEquals("没有找到文件", AppDriver.latestToast());
    }

    @Test
    public void realNameVerificationIsSentAndTheHeaderShowsIt() {
        View me = openMe("13800000002");
        // The second member starts unverified, so the verify entry is shown and leads to
        // ProfileActivity.
        AppDriver.waitUntil(() -> text(me, R.id.voucher_num).equals("1"));
        me.findViewById(R.id.img_goto_verify).performClick();
        Activity profile = AppDriver.start(next("ProfileActivity"));
        profile.findViewById(R.id.tv_birthday).performClick();
        AppDriver.idle();
        // Confirming the date picker writes the date into the birthday row as yyyy-MM-dd.
        profile.findViewById(R.id.confirm_action).performClick();
        AppDriver.idle();
        assertTrue(content(profile, R.id.tv_birthday).matches("\\d{4}-\\d{2}-\\d{2}"));

        // Saving with no name gives a toast and the screen stays open.
        profile.findViewById(R.id.tv_save).performClick();
        AppDriver.waitUntil(() -> "请输入真实姓名".equals(AppDriver.latestToast()));
        assertFalse(profile.isFinishing());

        ((EditText) profile.findViewById(R.id.et_name)).setText("李娜");
        ((EditText) profile.findViewById(R.id.et_id)).setText("11010519491231002X");
        AppDriver.idle();
        profile.findViewById(R.id.tv_save).performClick();
        // A name and an 18-character id number let the save go through; the screen finishes and
        // the stored user is marked verified.
        AppDriver.waitUntil(profile::isFinishing);
        assertEquals("认证成功", AppDriver.latestToast());
        assertTrue(AccountHelper.getUser().getRealNameStatus());
        assertEquals("李娜", AccountHelper.getUser().getRealName());
        // A fresh launch with no login step still shows this member, and the verify entry is now
        // hidden.
        View again = openMe(null);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.img_goto_verify).getVisibility());
    }
}
