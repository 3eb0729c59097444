/*
 * Checks the online-class tab of the main screen against the StandInServer: its channel tabs, the
 * classes each channel lists, paging, opening a class, the unread bell, and the empty view shown
 * when no server runs. The tests find views by the text they show and read list contents straight
 * from the channel fragment's adapter. await advances the main looper's clock so that requests
 * posted late actually run. Every test but the last starts its own server; tearDown stops it only
 * if one was started, clears the jverify.phone property and resets the process.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.IndexFragmentAdapter;
import com.ralvovo.aileyun.adapter.IndexSearchAdapter;
import com.ralvovo.aileyun.ui.nav.onlineclass.ClassOnlineFragment;
import com.ralvovo.aileyun.ui.nav.onlineclass.ClassSubFragment;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.server.ClassRoutes;
import standin.server.StandInServer;

/** The online-class tab: a column's channels, their courses and live classes, opening one. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassTest {

    /**
     * Stays null in the test that runs without a server, which is why tearDown checks it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        // The one-key login number set by one test must not carry over into the next.
        System.clearProperty("jverify.phone");
        if (server != null) {
            AppDriver.stopServer(server);
        }
        AppDriver.resetProcess();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the lists post their requests 200 ms late). */
    private static void await(BooleanSupplier condition) {
        // The deadline is 10 s of real time, while each pass moves the looper's clock on by 50 ms,
        // so a request posted 200 ms late runs after about four passes.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Activity openClassTab() {
        // Fails unless the fragment in main_container after the nav tap is ClassOnlineFragment.
        Activity main = AppDriver.launch();
        main.findViewById(R.id.nav_item_class).performClick();
        AppDriver.idle();
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(tab instanceof ClassOnlineFragment);
        return main;
    }

    private static List<String> texts(Activity activity) {
        // Collects the texts AppDriver finds visible in the window; used for the tab titles and
        // the empty view.
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The list of the channel page the tab shows. */
    private static ClassSubFragment shownChannel(Activity main) {
        ViewPager pager = main.findViewById(R.id.id_class_content);
        // Asks the pager's IndexFragmentAdapter for the fragment at the current position.
        return (ClassSubFragment) ((IndexFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The classes that list holds, as "title:read count". */
    private static List<String> rows(ClassSubFragment channel) {
        RecyclerView list = channel.getView().findViewById(R.id.base_recyclerview);
        // Each adapter row carries an ArticleEntity as its content; a class titled X with 12 reads
        // gives "X:12".
        return ((IndexSearchAdapter) list.getAdapter()).getData().stream().map(row -> (ArticleEntity) row.getContent())
                .map(a -> a.getTitle() + ":" + a.getReadNumber()).collect(Collectors.toList());
    }

    /** Taps the nearest clickable view around the shown text (a tab, a list row). */
    private static void tap(Activity activity, String text) {
        // find gives null when no TextView shows the text; otherwise the loop climbs parents until
        // one is clickable, because the tab or row takes the click rather than its label.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    private static View find(View view, String text) {
        // The search is depth-first in child order: a TextView matches whatever its own
        // visibility, but only ViewGroups that are VISIBLE are searched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theClassTabListsEachChannelsClassesAndATapOpensOneAndCountsTheRead() {
        server = AppDriver.startServer();
        Activity main = openClassTab();
        // the tabs: all of column webCms001, then its channels
        await(() -> texts(main).containsAll(List.of("全部", "孕期课堂", "产后恢复", "育儿直播")));
        // The first page shown is the all tab, whose first page of results holds 20 classes.
        await(() -> rows(shownChannel(main)).size() == 20);

        tap(main, "育儿直播");
        ClassSubFragment live = shownChannel(main);
        await(() -> rows(live).size() == 2);
        // The expected read counts are taken from the server, so the test holds for whatever
        // numbers it serves.
        String before = ClassRoutes.readNumber(server, 13025);
        assertEquals(List.of("新生儿护理直播:" + before, "辅食添加直播:" + ClassRoutes.readNumber(server, 13026)), rows(live));

        // Tapping the row opens the class in WebCommonActivity, with its live URL as the url extra
        // and its title as the name extra.
        tap(main, "新生儿护理直播");
        Intent page = AppDriver.waitForStartedActivity(5000);
        assertEquals(WebCommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://patient.example/h5/live/13025", page.getStringExtra("url"));
        assertEquals("新生儿护理直播", page.getStringExtra("name"));
        // Opening a class counts one read: a count of 7 before must become 8, both on the server
        // and in the first row of the list.
        String after = String.valueOf(Integer.parseInt(before) + 1);
        await(() -> after.equals(ClassRoutes.readNumber(server, 13025)) && rows(live).get(0).equals("新生儿护理直播:" + after));
        // The started intent itself brings the page screen up.
        assertTrue(AppDriver.start(page) instanceof WebCommonActivity);
    }

    @Test
    public void allPagesTheColumnsClassesAndTheBellShowsTheMembersUnreadCount() {
        server = AppDriver.startServer();
        // One-key login takes the member's number from this property; the wait ends once a user id
        // is stored.
        System.setProperty("jverify.phone", "13800000002");
        LoginHelper.getInstance().startOneKeyLogin(AppDriver.launch(), null);
        AppDriver.waitUntil(() -> AccountHelper.getUserId() != null);
        Activity main = openClassTab();
        TextView bell = main.findViewById(R.id.searcg_red_dot);
        // The red-dot TextView shows this member's unread count, 2, once its request has answered.
        await(() -> bell.getVisibility() == View.VISIBLE && "2".equals(bell.getText().toString()));

        ClassSubFragment all = shownChannel(main);
        await(() -> rows(all).size() == 20);
        // the pull-up gesture at the end of the list loads the next page
        ((SmartRefreshLayout) all.getView().findViewById(R.id.sm_refresh)).autoLoadMore();
        // 21 prenatal classes, 3 postnatal ones and 2 live ones; the other column's news is not listed
        await(() -> rows(all).size() == 26);
        // The last of the 26 rows is the second live class.
        assertTrue(rows(all).get(25).startsWith("辅食添加直播:"));
    }

    @Test
    public void withoutTheServerTheTabShowsItsEmptyView() {
        // No server is started here, so the tab's requests fail: it shows its empty view with the
        // no-data text and hides the channel tabs.
        Activity main = openClassTab();
        await(() -> main.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(texts(main).contains("暂时没有数据"));
        assertEquals(View.GONE, main.findViewById(R.id.id_class_tab).getVisibility());
    }
}
