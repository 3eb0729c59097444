/*
 * Robolectric tests that drive the doctor and hospital list screens against the server AppDriver
 * starts before each test, checking what the lists show after city, sort and type filters, paging,
 * refresh and taps. Every test but one goes through open(), which grants permissions, launches the
 * app, optionally logs in, then starts the list the way the home menu does. The helpers read rows
 * from the BaseQuickAdapter behind each RecyclerView rather than from drawn views. They poll with
 * AppDriver.waitUntil because each load finishes later on the main looper. tearDown clears the
 * login and location properties so they cannot reach the next test.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.ileyunlibrary.bean.HospitalSectionEntity;
import com.ralvovo.ileyunlibrary.location.LocaltionManagerment;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.aileyun.ui.hospital.HospitalListActivity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorHospitalTest {

    /**
     * Handle from AppDriver.startServer, kept so tearDown stops the same instance it started.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        // Cleared before the server stops; theReportedLocationOrdersMyDoctors sets
        // aileyun.location, and without this the next test would see that location instead of the
        // default.
        System.clearProperty("jverify.phone");
        System.clearProperty("aileyun.location");
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /** Starts the app (which starts the location) and opens a list as the home menu does. */
    private Activity open(boolean doctors, String loginPhone) {
        // All five permissions are granted before launch;
        // theLocationStartsThoughTheCameraIsRefused grants only the two location ones instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity main = AppDriver.launch();
        // A null phone leaves the app logged out, which the tests that expect the login screen
        // rely on.
        if (loginPhone != null) {
            AppDriver.oneKeyLogin(main, loginPhone);
            // The short wait takes the activity the login itself starts, so the later five-second
            // wait returns the list's intent.
            AppDriver.waitForStartedActivity(500);
        }
        if (doctors) {
            DoctorListActivity.show(main, "专家问诊");
        } else {
            HospitalListActivity.show(main, "生殖中心");
        }
        // show() only asks for the list activity; waitForStartedActivity picks up that intent and
        // AppDriver.start builds the activity from it.
        return AppDriver.start(AppDriver.waitForStartedActivity(5000));
    }

    /**
     * Throws a ClassCastException if the RecyclerView's adapter is not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity list, int rv) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(rv)).getAdapter();
    }

    private static List<String> doctorNames(Activity list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not the drawn rows, so rows scrolled off screen still count.
        for (Object d : adapter(list, R.id.doctor_rv).getData()) {
            names.add(((DoctorBean) d).getName());
        }
        return names;
    }

    private static List<String> hospitalNames(Activity list) {
        List<String> names = new ArrayList<>();
        for (Object h : adapter(list, R.id.hospital_rv).getData()) {
            // Hospital rows are section entities; the hospital itself is the wrapped t field.
            names.add(((HospitalSectionEntity) h).t.getName());
        }
        return names;
    }

    /** The ids in the "my doctors" header, once it is shown. */
    private static List<Long> myDoctorIds(Activity list) {
        // The header list can appear after the page has loaded, so both the view and its adapter
        // are awaited before reading.
        AppDriver.waitUntil(() -> list.findViewById(R.id.my_doc_rv) != null && adapter(list, R.id.my_doc_rv) != null);
        List<Long> ids = new ArrayList<>();
        for (Object d : adapter(list, R.id.my_doc_rv).getData()) {
            ids.add(((DoctorBean) d).getId());
        }
        return ids;
    }

    /** Waits until the list shows this many doctors; returns their names. */
    private static List<String> doctorsShown(Activity list, int count) {
        // The count must match exactly, so a list that overshoots, such as 26 after a second page,
        // never satisfies a wait for 20.
        AppDriver.waitUntil(() -> adapter(list, R.id.doctor_rv).getData().size() == count);
        return doctorNames(list);
    }

    /** Opens the city popup, taps the province tab, then the city. */
    private static void pickCity(Activity list, String province, String city) {
        // a tab tap that lands while the popup is still settling is tapped again, as a user would
        for (int attempt = 0; attempt < 3 && !cityListShows(list, city); attempt++) {
            // A missing or hidden tab row means the popup is closed: tv_all opens it, and the wait
            // for 北京市 marks its content as drawn.
            View tabs = list.getWindow().getDecorView().findViewById(R.id.hos_tf);
            if (tabs == null || !tabs.isShown()) {
                list.findViewById(R.id.tv_all).performClick();
                AppDriver.waitUntil(() -> hasText(list, "北京市"));
            }
            tapItem(list, R.id.hos_tf, province);
            // Polls for up to five seconds, idling the looper, for the city to appear; if it does
            // not, the outer loop taps the tab again, three tries in all.
            for (long end = System.currentTimeMillis() + 5000; !cityListShows(list, city) && System.currentTimeMillis() < end; ) {
                AppDriver.idle();
                Thread.yield();
            }
        }
        // If three tries still show no city, this wait fails the test.
        AppDriver.waitUntil(() -> cityListShows(list, city));
        tapItem(list, R.id.city_list, city);
    }

    private static boolean cityListShows(Activity list, String city) {
        View cities = list.getWindow().getDecorView().findViewById(R.id.city_list);
        // isShown also needs every ancestor visible, so a city list left inside a closed popup
        // does not count.
        return cities != null && cities.isShown() && AppDriver.visibleTexts(cities).contains(city);
    }

    /**
     * Opens the filter by its label, picks the choice, lets the looper settle, then confirms with
     * 确定.
     */
    private static void pickFilter(Activity list, String label, String choice) {
        AppDriver.clickText(list, label);
        AppDriver.clickText(list, choice);
        AppDriver.idle();
        AppDriver.clickText(list, "确定");
    }

    /** Taps the item of a list (or tab row) that shows the text. */
    private static void tapItem(Activity list, int container, String text) {
        // Only direct children are matched, but visibleTexts finds text nested anywhere inside
        // each child.
        ViewGroup items = list.getWindow().getDecorView().findViewById(container);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppDriver.visibleTexts(items.getChildAt(i)).contains(text)) {
                items.getChildAt(i).performClick();
                AppDriver.idle();
                // Stops at the first match, so when two items show the same text the earlier one
                // is tapped.
                return;
            }
        }
        // Reached only when no child shows the text.
        throw new AssertionError("no item shows " + text);
    }

    private static boolean hasText(Activity a, String text) {
        return AppDriver.visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void doctorListShowsBannerStatisticsMyDoctorsAndPagesThenATapOpensTheConsultPage() {
        Activity list = open(true, "13800000001");

        // The first page holds 20 doctors.
        assertEquals(20, doctorsShown(list, 20).size());
        // Waits for the statistics to arrive before reading the two counters, which would
        // otherwise still be empty.
        AppDriver.waitUntil(() -> hasText(list, "26"));
        TextView tripleA = list.findViewById(R.id.tripleA);
        TextView centres = list.findViewById(R.id.reproductiveCenter);
        assertEquals("5/4", tripleA.getText() + "/" + centres.getText());
        // Waits for the banner to hold two images.
        AppDriver.waitUntil(() -> ((Banner) list.findViewById(R.id.banner)).getRealCount() == 2);
        // my doctors (the followed ones), nearest first to the device's location (Beijing unless set)
        assertEquals(Arrays.asList(2001L, 2002L, 7L, 13L, 9L), myDoctorIds(list));

        // pulling up past the last row loads the next page
        ((SmartRefreshLayout) list.findViewById(R.id.doctor_sm)).autoLoadMore();
        // autoLoadMore only starts the gesture; moving the looper clock 100 ms per poll lets the
        // delayed page load run, and 20 + 6 gives 26.
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return adapter(list, R.id.doctor_rv).getData().size() == 26;
        });

        RecyclerView rows = list.findViewById(R.id.doctor_rv);
        // The checks below treat adapter position 1 as data item 0, so the header takes position
        // 0; scrolling there makes sure that row has a view holder.
        rows.scrollToPosition(1);
        AppDriver.idle();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ask_doctor_tv).performClick();
        Intent consult = AppDriver.waitForStartedActivity(5000);
        assertEquals(WebCommonActivity.class.getName(), consult.getComponent().getClassName());
        DoctorBean tapped = (DoctorBean) adapter(list, R.id.doctor_rv).getData().get(0);
        // The consult intent carries the doctor id as a string extra and the unit id as a long
        // extra.
        assertTrue(consult.getStringExtra("url").contains("consultationHome"));
        assertEquals(tapped.getId().toString(), consult.getStringExtra("userId"));
        assertEquals(tapped.getUnitId().longValue(), consult.getLongExtra("unitId", 0));
    }

    @Test
    public void cityPickerSortAndConsultTypeChangeWhatTheServerReturns() {
        // Logged out, because filtering needs no login.
        Activity list = open(true, null);
        doctorsShown(list, 20);

        pickCity(list, "江苏省", "苏州市");
        // The city narrows the list to two doctors, and tv_all shows the chosen city.
        assertEquals(Arrays.asList("高杰", "林婷"), doctorsShown(list, 2));
        assertEquals("苏州市", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());

        pickCity(list, "热门城市", "北京市");
        List<String> beijing = doctorsShown(list, 12);
        pickFilter(list, "推荐排序", "好评优先");
        // The sort keeps the same twelve doctors, so the wait is for the order to change, not the
        // count.
        AppDriver.waitUntil(() -> !doctorNames(list).equals(beijing));
        // The first rating must be at most 2 and each later one at most the one before, so the
        // list is in falling order; a rating that is not a number makes parseDouble throw.
        double last = 2;
        for (Object d : adapter(list, R.id.doctor_rv).getData()) {
            double rate = Double.parseDouble(((DoctorBean) d).getPrasiRat());
            assertTrue(rate <= last);
            last = rate;
        }
        pickFilter(list, "咨询方式", "视频咨询");
        // The consult type narrows the Beijing list to three doctors.
        assertEquals(Arrays.asList("杨军", "赵丽", "张明"), doctorsShown(list, 3));

        // a city without doctors: the list empties and says so
        pickCity(list, "广东省", "深圳市");
        doctorsShown(list, 0);
        assertTrue(hasText(list, "该地区暂无医生服务, 请咨询其他医生"));

        // pulling down starts over: all cities, all consult types (the provinces come from the cache)
        ((SmartRefreshLayout) list.findViewById(R.id.doctor_sm)).autoRefresh();
        // The refresh brings back the unfiltered 20 rows; the checks below show the city, the
        // consult type and the province list reset to their first choices.
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return adapter(list, R.id.doctor_rv).getData().size() == 20;
        });
        assertEquals("全国", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());
        assertEquals("全部", ((TextView) list.findViewById(R.id.consult_type)).getText().toString());
        // provinceListDoc is a static field, so its selection is read without the activity
        // instance.
        assertTrue(DoctorListActivity.provinceListDoc.get(0).isSelected());
    }

    @Test
    public void tappingADoctorWhenLoggedOutAsksForLogin() {
        // Logged out: the first 问医生 button goes to the login screen instead of the consult page.
        Activity list = open(true, null);
        doctorsShown(list, 20);
        AppDriver.clickText(list, "问医生");
        assertEquals(LoginActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void theReportedLocationOrdersMyDoctors() {
        // Set before launch so the app reads this lat,lng pair; the same followed doctors come
        // back in a different order than with the default location.
        System.setProperty("aileyun.location", "31.23,121.47");
        Activity list = open(true, "13800000001");
        assertEquals(Arrays.asList(9L, 13L, 2001L, 2002L, 7L), myDoctorIds(list));
    }

    @Test
    public void theLocationStartsThoughTheCameraIsRefused() {
        // Only the location permissions are granted; the test passes once the location manager
        // reports a latitude, or times out in waitUntil.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.launch();
        AppDriver.waitUntil(() -> LocaltionManagerment.getInstance(RuntimeEnvironment.getApplication()).getLat() != null);
    }

    @Test
    public void hospitalListFiltersByCityLevelAndKeywordAndATapOpensTheDetailPage() {
        Activity list = open(false, null);
        // Unfiltered, the list holds six hospitals.
        AppDriver.waitUntil(() -> hospitalNames(list).size() == 6);

        pickCity(list, "热门城市", "北京市");
        AppDriver.waitUntil(() -> hospitalNames(list).size() == 2);
        assertEquals("北京市", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());

        // The level filter's label starts as 全部; after confirming, tv_filter shows the choice.
        pickFilter(list, "全部", "生殖中心");
        AppDriver.waitUntil(() -> hospitalNames(list).equals(Arrays.asList("北京协和医院")));
        assertEquals("生殖中心", ((TextView) list.findViewById(R.id.tv_filter)).getText().toString());

        pickCity(list, "江苏省", "苏州市");
        AppDriver.waitUntil(() -> hospitalNames(list).equals(Arrays.asList("苏州市立医院")));
        // Back to the whole country, which also clears the single-city result before the keyword
        // search.
        pickCity(list, "热门城市", "全国");
        // the whole country's list arrives before the keyword is typed: a later answer replaces the list
        AppDriver.waitUntil(() -> hospitalNames(list).size() > 1);
        ((EditText) list.findViewById(R.id.index_search_et)).setText("妇婴");
        AppDriver.waitUntil(() -> hospitalNames(list).equals(Arrays.asList("上海市第一妇婴保健院")));

        // Tapping the row opens the detail page, with the hospital id as a long extra and a url
        // naming hospitalDetails.
        tapItem(list, R.id.hospital_rv, "上海市第一妇婴保健院");
        Intent detail = AppDriver.waitForStartedActivity(5000);
        assertEquals(WebCommonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3L, detail.getLongExtra("id", 0));
        assertTrue(detail.getStringExtra("url").contains("hospitalDetails"));

        // a keyword nothing matches: the empty notice shows
        ((EditText) list.findViewById(R.id.index_search_et)).setText("没有这家医院");
        // With no match, the adapter is empty and error_layout becomes visible.
        AppDriver.waitUntil(() -> list.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);

        // clearing the keyword lists the hospitals of the city and filter again
        ((EditText) list.findViewById(R.id.index_search_et)).setText("");
        // The empty keyword hides the notice and lists more than one hospital again.
        AppDriver.waitUntil(() -> list.findViewById(R.id.error_layout).getVisibility() != View.VISIBLE && hospitalNames(list).size() > 1);
    }
}
