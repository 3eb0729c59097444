/*
 * Robolectric tests for the home screen and the screens its tiles open: drugs, the encyclopedia,
 * messages, search and the article channels, all served by the server started in setUp. home()
 * builds MainActivity, logs in and rebuilds it when asked, then waits until the server's function
 * menu has filled in a tile hint. tap() clicks a view and builds whatever activity the click asked
 * for, so a test can go from screen to screen. row() lays a list out at a fixed 1080×6000 size so
 * view holders exist to read. Lists load after a delay, so waitForRows and shown move the main
 * looper's clock while polling.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.drug.DrugActivity;
import com.ralvovo.aileyun.ui.hospital.HospitalListActivity;
import com.ralvovo.aileyun.ui.knowledge.BaikeActivity;
import com.ralvovo.aileyun.ui.msg.MsgActivity;
import com.ralvovo.aileyun.ui.search.SearchActivity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.MessageRoutes;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Handle from AppDriver.startServer; the message test also passes it to MessageRoutes to add
     * notices.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        // Cleared before the server stops so a login set up in one test cannot carry into the
        // next.
        System.clearProperty("jverify.phone");
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    /** Logs member 1001 in by one-key login and opens the main screen on the Home tab. */
    private Activity home(boolean loggedIn) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (loggedIn) {
            AppDriver.oneKeyLogin(main, "13800000001");
            AppDriver.waitForStartedActivity(500);
            // After login a fresh MainActivity is built, so the screen starts in the logged-in
            // state; the first instance is not used again.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // the server's function menu has come: it gives the tiles their hints
        TextView hint = main.findViewById(R.id.reversation_text_hint);
        // The hint is filled only when the function menu answer arrives; until then it is empty.
        AppDriver.waitUntil(() -> hint.getText().length() > 0);
        return main;
    }

    /** Taps a view and starts the activity the app asks for (null when it starts none). */
    private static Activity tap(View view) {
        view.performClick();
        // Waits up to three seconds and idles the looper so the click's posted work finishes;
        // returns null when nothing was started.
        Intent next = AppDriver.waitForStartedActivity(3000);
        AppDriver.idle();
        return next == null ? null : AppDriver.start(next);
    }

    /** Lays the list out and returns the row shown at the position. */
    private static View row(RecyclerView list, int position) {
        // Measured and laid out at an exact size so the RecyclerView binds holders for rows that
        // fit in 6000 px; a position beyond that has no holder, and itemView throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A grid cell lays its image above its text. */
    private static void assertImageAboveText(View cell, int image, int text) {
        int[] imageAt = new int[2];
        int[] textAt = new int[2];
        cell.findViewById(image).getLocationInWindow(imageAt);
        cell.findViewById(text).getLocationInWindow(textAt);
        // Window positions are compared: the text's top must be at or below the image's bottom.
        assertTrue(textAt[1] >= imageAt[1] + cell.findViewById(image).getHeight());
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void waitForRows(RecyclerView list, int count) {
        // the lists load 200 ms after they are shown: let the main looper's clock run
        try {
            AppDriver.waitUntil(() -> {
                // Each poll moves the main looper's clock by 100 ms so the delayed load can fire.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return list.getAdapter().getItemCount() == count;
            });
        } catch (AssertionError e) {
            // Rethrown with both counts, since waitUntil's own failure says nothing of the rows.
            throw new AssertionError("expected " + count + " rows, shows " + list.getAdapter().getItemCount());
        }
    }

    private static String extra(Activity activity, String key) {
        // String.valueOf turns a number extra such as an id into text for comparison, and a
        // missing key into "null".
        return String.valueOf(activity.getIntent().getExtras().get(key));
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheRecommendedGridOpensTheArticle() {
        Activity main = home(true);
        // This hint comes from the function menu; the dot below appears for the logged-in member.
        assertEquals("三甲专家号", ((TextView) main.findViewById(R.id.reversation_text_hint)).getText().toString());
        AppDriver.waitUntil(() -> main.findViewById(R.id.unread_dot).getVisibility() == View.VISIBLE);

        assertTrue(tap(main.findViewById(R.id.drug)) instanceof DrugActivity);
        assertTrue(tap(main.findViewById(R.id.hos)) instanceof HospitalListActivity);
        Activity baike = tap(main.findViewById(R.id.tube));
        assertEquals("试管百科", extra(baike, "name"));
        Activity web = tap(main.findViewById(R.id.reversation));
        assertTrue(web instanceof WebCommonActivity);
        // The booking tile opens the web page with this url.
        assertEquals("https://app.example/h5/#/register", extra(web, "url"));

        RecyclerView grid = list(main, R.id.knowledge_rv_recommend);
        waitForRows(grid, 3);
        // Position 2 is the third recommended article, article 103.
        Activity article = tap(row(grid, 2));
        assertEquals("https://app.example/article/103", extra(article, "url"));
        assertEquals("试管婴儿的流程", extra(article, "name"));
    }

    @Test
    public void tilesThatNeedLoginAskForItWhenLoggedOut() {
        Activity main = home(false);
        // Logged out, the dot is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unread_dot).getVisibility());
        assertTrue(tap(main.findViewById(R.id.ask_doctor)) instanceof LoginActivity);
        assertTrue(tap(main.findViewById(R.id.index_msg)) instanceof LoginActivity);
        // the drug tile needs no login
        assertTrue(tap(main.findViewById(R.id.drug)) instanceof DrugActivity);
    }

    @Test
    public void channelTabsListTheirArticlesAndOpeningOneRecordsTheRead() {
        Activity main = home(true);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The channel pager holds two pages; the first page shows two articles.
        AppDriver.waitUntil(() -> pager.getAdapter().getCount() == 2);
        waitForRows(page(pager, 0), 2);
        // the second page is built (off screen, not yet loading) before it is shown: shown while
        // it is still being built, it would load twice
        AppDriver.waitUntil(() -> ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
        // Switched only after page 1 has a view, as the comment above explains.
        pager.setCurrentItem(1);
        AppDriver.idle();
        RecyclerView articles = page(pager, 1);
        waitForRows(articles, 2);
        View first = row(articles, 0);
        assertEquals("试管婴儿的流程", ((TextView) first.findViewById(R.id.title_zs)).getText().toString());

        Activity web = tap(first.findViewById(R.id.knowledge_rl));
        assertEquals("https://app.example/article/103", extra(web, "url"));
        // The row shows a view count of 8 after the article is opened.
        assertEquals("8", ((TextView) row(articles, 0).findViewById(R.id.tv_view_count)).getText().toString());
        // the server counted the read: the channel list now shows it to everyone
        ((com.ralvovo.aileyun.ui.nav.home.RecomArticleFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1)).onFailure();
        waitForRows(articles, 2);
        assertEquals("8", ((TextView) row(articles, 0).findViewById(R.id.tv_view_count)).getText().toString());
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // Reads the list from the fragment that getItem returns; getView is null until that
        // fragment is built, which is why the test waits for it first.
        Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        return page.getView().findViewById(R.id.base_recyclerview);
    }

    private SearchActivity openSearch() {
        Activity main = home(true);
        // Tapping the home search field starts SearchActivity.
        return (SearchActivity) tap(main.findViewById(R.id.index_search_et));
    }

    private static void search(Activity search, String word) {
        ((EditText) search.findViewById(R.id.index_search_et)).setText(word);
        // Typing alone does not search; right_text submits the word.
        search.findViewById(R.id.right_text).performClick();
        AppDriver.idle();
    }

    @Test
    public void aSearchFillsEachTabAndTheHistoryKeepsTheWord() {
        SearchActivity search = openSearch();
        search(search, "备孕");
        // doctors whose skills name the word, then the articles and courses that hold it
        assertEquals(java.util.Set.of("张敏", "李静", "周伟", "高杰", "梁鹏"), shown(visibleList(search), "name"));
        AppDriver.clickText(search, "资讯");
        assertEquals(java.util.Set.of("备孕前要做哪些检查"), shown(visibleList(search), "title"));
        AppDriver.clickText(search, "课程");
        RecyclerView courses = visibleList(search);
        assertEquals(java.util.Set.of("备孕营养课"), shown(courses, "title"));
        Activity course = tap(row(courses, 0).findViewById(R.id.class_rl));
        assertEquals("https://app.example/course/31", extra(course, "url"));
        // The search history is saved as a JSON array string under searchWords.
        assertEquals("[\"备孕\"]", AppPrefs.getInstance().getString("searchWords", ""));

        // a new search screen shows the word as a history tag; a tap searches it again
        search.finish();
        SearchActivity again = openSearch();
        // Lays the history list out so its rows exist before clickText looks for the word.
        row(again.findViewById(R.id.search_history_rv), 1);
        AppDriver.clickText(again, "备孕");
        assertEquals("备孕", ((EditText) again.findViewById(R.id.index_search_et)).getText().toString());
        assertEquals(java.util.Set.of("张敏", "李静", "周伟", "高杰", "梁鹏"), shown(visibleList(again), "name"));

        // clearing the history empties it
        SearchActivity third = openSearch();
        RecyclerView history = third.findViewById(R.id.search_history_rv);
        // The remove button in the first history row clears the history.
        row(history, 0).findViewById(R.id.tv_remove).performClick();
        AppDriver.idle();
        // The key is kept with an empty value rather than removed; a removed key would return the
        // null default.
        assertEquals("", AppPrefs.getInstance().getString("searchWords", null));
        assertFalse(AppDriver.visibleTexts(row(history, 1)).contains("备孕"));
    }

    @Test
    public void anEmptySearchWordClosesTheSearchScreen() {
        SearchActivity search = openSearch();
        // Submitting an empty word closes the search screen instead of searching.
        search(search, "");
        assertTrue(search.isFinishing());
    }

    /** What the result rows show (a field of each row's bean), once the first rows are in. */
    private static java.util.Set<String> shown(RecyclerView list, String field) {
        AppDriver.waitUntil(() -> {
            // Each poll moves the clock by 300 ms; the wait ends at the first row, not at a full
            // count.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return list.getAdapter().getItemCount() > 0;
        });
        java.util.Set<String> out = new java.util.HashSet<>();
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // fastjson turns each row's content bean into a JSONObject, so the field is read by
            // name whatever the bean's class; a field it lacks adds null.
            out.add(((com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.toJSON(
                    ((com.ralvovo.aileyun.bean.SectionNormalMultipleEntity) o).getContent())).getString(field));
        }
        return out;
    }

    /** The result list of the search tab on show. */
    private static RecyclerView visibleList(Activity search) {
        // Child fragments are checked first and the first visible one with a view wins; failing
        // that, a visible top-level SearchSubFragment is used.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            for (Fragment sub : f.getChildFragmentManager().getFragments()) {
                if (!sub.isHidden() && sub.getView() != null) {
                    return (RecyclerView) sub.getView().findViewById(R.id.base_recyclerview);
                }
            }
            if (f instanceof com.ralvovo.aileyun.ui.search.SearchSubFragment && !f.isHidden()) {
                return (RecyclerView) f.getView().findViewById(R.id.base_recyclerview);
            }
        }
        // Reached when no fragment matches.
        throw new AssertionError("no result tab shown");
    }

    @Test
    public void messageGroupsOpenTheirMessagesAndReadingLowersTheUnreadCount() {
        Activity main = home(true);
        MsgActivity groups = (MsgActivity) tap(main.findViewById(R.id.index_msg));
        RecyclerView list = list(groups, R.id.msg_rv);
        waitForRows(list, 2);
        // The first group, the system notices, shows two unread messages.
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.unread_tv_dot)).getText().toString());

        MsgActivity messages = (MsgActivity) tap(row(list, 0));
        assertEquals("系统通知", extra(messages, "name"));
        RecyclerView rows = list(messages, R.id.msg_rv);
        waitForRows(rows, 2);
        // Opening the second message shows its content as an extra.
        MsgActivity one = (MsgActivity) tap(row(rows, 1));
        assertEquals("您的实名认证已通过", extra(one, "content"));
        // Polled because the group list counts the read only after it reloads: 2 − 1 = 1.
        AppDriver.waitUntil(() -> "1".equals(((TextView) row(list, 0).findViewById(R.id.unread_tv_dot)).getText().toString()));

        // the consult group opens the consult page and marks its messages read on the server
        Activity consult = tap(row(list, 1));
        assertEquals("https://clinic.example/consult/#/chatConsultation/", extra(consult, "url"));
        // The consult group opens a web page with its url and id extras.
        assertEquals("9001", extra(consult, "id"));
        // A new MsgActivity with the same intent reloads the groups, showing the consult group's
        // dot gone and the notices still at 1.
        MsgActivity fresh = Robolectric.buildActivity(MsgActivity.class, groups.getIntent()).setup().get();
        RecyclerView reloaded = list(fresh, R.id.msg_rv);
        waitForRows(reloaded, 2);
        assertEquals(View.GONE, row(reloaded, 1).findViewById(R.id.unread_tv_dot).getVisibility());
        assertEquals("1", ((TextView) row(reloaded, 0).findViewById(R.id.unread_tv_dot)).getText().toString());

        // twenty notices more: the group shows a page of 20, the pull-up gesture brings the rest
        for (int i = 0; i < 20; i++) {
            // Adds twenty notices for member 1001, making 22 in the group.
            MessageRoutes.sendMessage(server, 1001);
        }
        MsgActivity paged = Robolectric.buildActivity(MsgActivity.class, messages.getIntent()).setup().get();
        RecyclerView pagedRows = list(paged, R.id.msg_rv);
        // The first page shows 20; loading more brings the other two, 22 in all.
        waitForRows(pagedRows, 20);
        ((SmartRefreshLayout) paged.findViewById(R.id.sm_refresh)).autoLoadMore();
        waitForRows(pagedRows, 22);
    }

    @Test
    public void drugSearchListsMatchingDrugsAndOpensTheDrugPage() {
        DrugActivity drugs = (DrugActivity) tap(home(false).findViewById(R.id.drug));
        RecyclerView grid = list(drugs, R.id.baike_rv);
        // Three drugs before any search; typing filters without a submit.
        waitForRows(grid, 3);
        ((EditText) drugs.findViewById(R.id.index_search_et)).setText("来曲唑");
        waitForRows(grid, 1);
        assertEquals("来曲唑片", ((TextView) row(grid, 0).findViewById(R.id.baike_item)).getText().toString());
        assertImageAboveText(row(grid, 0), R.id.pic, R.id.baike_item);
        Activity page = tap(row(grid, 0));
        // The drug page receives the drug id 602.
        assertEquals("602", extra(page, "id"));
        ((EditText) drugs.findViewById(R.id.index_search_et)).setText("没有这种药");
        // A word with no match empties the grid.
        waitForRows(grid, 0);
    }

    @Test
    public void theEncyclopediaShowsItsGroupsAndOpensAnEntry() {
        BaikeActivity baike = (BaikeActivity) tap(home(false).findViewById(R.id.tube));
        RecyclerView grid = list(baike, R.id.baike_rv);
        // Five rows: group headers at positions 0 and 3, entries at 1, 2 and 4.
        waitForRows(grid, 5);
        assertEquals("检查", ((TextView) row(grid, 0).findViewById(R.id.baike_item_header)).getText().toString());
        assertEquals("手术", ((TextView) row(grid, 3).findViewById(R.id.baike_item_header)).getText().toString());
        // each entry cell names its entry
        assertEquals("AMH检查", ((TextView) row(grid, 1).findViewById(R.id.baike_item)).getText().toString());
        assertEquals("输卵管造影", ((TextView) row(grid, 2).findViewById(R.id.baike_item)).getText().toString());
        assertEquals("取卵术", ((TextView) row(grid, 4).findViewById(R.id.baike_item)).getText().toString());
        // the group header spans the grid's width; its entries start on the row below it
        assertEquals(grid.getWidth(), row(grid, 3).getWidth());
        assertTrue(row(grid, 4).getTop() >= row(grid, 3).getBottom());
        assertImageAboveText(row(grid, 4), R.id.baike_img, R.id.baike_item);
        Activity entry = tap(row(grid, 4));
        // The entry opens its web page, here entry 203.
        assertEquals("https://app.example/baike/203", extra(entry, "url"));
    }
}
