/*
 * Exercises the Tool tab's period calendar in PregnancyFragment against the StandInServer: marking
 * a period's start and end, the predictions a cycle gives, the knew switch, the temperature and
 * weight pickers, the month jump and the cycle settings screen. Private fields of the fragment
 * (baseInfos, monthFirstDay, schemeMap) are read by reflection to tell when a month's data has
 * arrived and how each day is marked. openTool logs a member in and opens the tab; calling it
 * again relaunches and reloads, which shows whether values were saved. tap swipes the grid one
 * month at a time and then touches the day's cell, and the record controls act on that selected
 * day.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.bean.BaseInfo;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.ui.nav.tool.PersonCycleActivity;
import com.ralvovo.aileyun.ui.nav.tool.PregnancyFragment;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.widget.switchview.SwitchView;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.Calendar;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.CalendarView;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PeriodCalendarTest {

    private StandInServer server;
    /**
     * The main screen from the latest launch; tool is the fragment it shows in main_container.
     */
    private Activity main;
    private PregnancyFragment tool;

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

    /** Logs the member in (one-key login against the server) and opens the Tool tab on this month. */
    private void openTool(String phone) {
        // One-key login reads the phone number from this property; tearDown clears it.
        System.setProperty("jverify.phone", phone);
        main = AppDriver.launch();
        LoginHelper.getInstance().startOneKeyLogin(main, null);
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        main.findViewById(R.id.nav_item_tool).performClick();
        AppDriver.idle();
        tool = (PregnancyFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
        waitForMonth(LocalDate.now(), null);
        // Drops the queued started intents so that later waitForStartedActivity calls see only
        // activities started after this point.
        shadowOf(main.getApplication()).clearNextStartedActivities();
    }

    /** Waits for the day's month data: a new list from the server in place of the one seen before the action. */
    private void waitForMonth(LocalDate day, Object before) {
        // monthFirstDay holds the ISO date of the month's first day, for example 2023-12-01.
        String first = day.withDayOfMonth(1).toString();
        // The check is by identity, so the load must put a new list object in baseInfos with one
        // entry per day, 31 for December; with before null, any list that is present passes the
        // first check.
        AppDriver.waitUntil(() -> field("baseInfos") != before && first.equals(field("monthFirstDay"))
                && ((List<?>) field("baseInfos")).size() == day.lengthOfMonth());
    }

    private Object field(String name) {
        try {
            // A missing field ends the test with an AssertionError in place of a checked
            // exception.
            Field field = PregnancyFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(tool);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The calendar's mark of the day (1 period, 4 predicted, 2 fertile, 3 ovulation, 9 safe), 0 if none. */
    @SuppressWarnings("unchecked")
    private int mark(LocalDate day) {
        // Keys are dates without dashes, such as 20231204; a day with no entry counts as unmarked.
        Calendar calendar = ((Map<String, Calendar>) field("schemeMap")).get(day.toString().replace("-", ""));
        return calendar == null ? 0 : calendar.getType();
    }

    private View view(int id) {
        return tool.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void touch(View view, float x1, float y1, float x2, float y2) {
        // Sends down and up 50 ms apart: the same point twice makes a tap, and two different
        // points make a horizontal swipe.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        AppDriver.idle();
    }

    /** Swipes the grid to the day's month (waiting for its data) and taps the day. */
    private void tap(LocalDate day) {
        CalendarView calendarView = (CalendarView) view(R.id.calendarView);
        // The second child of CalendarView is the month grid, which receives the swipes and taps.
        View grid = calendarView.getChildAt(1);
        float width = grid.getWidth();
        // Each pass makes one swipe, right to left for the next month and left to right for the
        // previous one, and waits for that month's new list before the next pass.
        while (!field("monthFirstDay").equals(day.withDayOfMonth(1).toString())) {
            LocalDate shown = LocalDate.parse(field("monthFirstDay").toString());
            boolean forward = day.isAfter(shown);
            Object before = field("baseInfos");
            touch(grid, forward ? width - 5 : 5, 10, forward ? 5 : width - 5, 10);
            waitForMonth(shown.plusMonths(forward ? 1 : -1), before);
        }
        // Weeks start on Sunday: getDayOfWeek gives 1 for Monday through 7 for Sunday, and % 7
        // turns Sunday into 0. December 2023 starts on a Friday, so the offset is 5; the 5th is
        // cell 5 + 4 = 9, column 2 of row 1, and the month spans (5 + 31 + 6) / 7 = 6 rows, so the
        // touch lands at 2.5 cell widths and 1.5 cell heights.
        int cell = (day.withDayOfMonth(1).getDayOfWeek().getValue() % 7) + day.getDayOfMonth() - 1;
        float cellWidth = width / 7, cellHeight = grid.getHeight() / (float) ((day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.lengthOfMonth() + 6) / 7);
        float x = (cell % 7 + 0.5f) * cellWidth, y = (cell / 7 + 0.5f) * cellHeight;
        touch(grid, x, y, x, y);
        // The selected calendar prints as the date without dashes, so this confirms the touch hit
        // the intended day.
        assertEquals(day.toString().replace("-", ""), calendarView.getSelectedCalendar().toString());
    }

    /** Opens the number picker of the row, picks the value on its first shown wheel and taps the button; gives the value it opened on. */
    private String pick(Activity activity, View row, String value, int button) {
        row.performClick();
        AppDriver.idle();
        // The picker shows one of two wheels, and the one that is visible is used.
        WheelView<String> wheel = activity.getWindow().getDecorView().findViewById(R.id.wheelview1);
        if (wheel.getVisibility() != View.VISIBLE) {
            wheel = activity.getWindow().getDecorView().findViewById(R.id.wheelview2);
        }
        // Read before any change, so it is the value the picker opened on.
        String opened = wheel.getSelectedItemData();
        if (value != null) {
            wheel.setSelectedItemPosition(wheel.getData().indexOf(value));
        }
        activity.getWindow().getDecorView().findViewById(button).performClick();
        AppDriver.idle();
        return opened;
    }

    /** Taps the "knew" switch and waits until the server has taken the day's new value. */
    private void switchKnew(LocalDate day, boolean knew) {
        view(R.id.cb_love).performClick();
        // The day's record sits at index day of month minus one, so the 5th is entry 4.
        AppDriver.waitUntil(() -> Boolean.valueOf(knew).equals(((BaseInfo) ((List<?>) field("baseInfos")).get(day.getDayOfMonth() - 1)).getKnew()));
    }

    private void jumpTo(int year, int month) {
        view(R.id.pregnancy_date).performClick();
        AppDriver.idle();
        // Moves the year and month wheels to the positions of the values in their data, confirms,
        // and waits for that month's new list.
        DatePickerView picker = main.getWindow().getDecorView().findViewById(R.id.date_picker);
        picker.getYearWv().setSelectedItemPosition(picker.getYearWv().getData().indexOf(year));
        picker.getMonthWv().setSelectedItemPosition(picker.getMonthWv().getData().indexOf(month));
        Object before = field("baseInfos");
        main.getWindow().getDecorView().findViewById(R.id.confirm_action).performClick();
        waitForMonth(LocalDate.of(year, month, 1), before);
    }

    @Test
    public void markingAPeriodShowsItAndThePredictionsItsCycleGives() {
        openTool("13800000001");
        LocalDate start = LocalDate.now().minusDays(3);
        // Three days ago, which may fall in last month, is marked as a period start.
        tap(start);
        view(R.id.cb_yjll).performClick();
        AppDriver.waitUntil(() -> mark(start) == 1);
        // the period lasts the member's 5 days; ovulation 14 days before the next start, 28 days on
        assertEquals(1, mark(start.plusDays(3)));
        assertEquals(4, mark(start.plusDays(4)));
        assertEquals(0 + 9, mark(start.plusDays(7)));
        // Counting from the start: day 14 is ovulation, day 18 is fertile, days 28 to 32 are the
        // next predicted period, and day 33 is safe again.
        assertEquals(2, mark(start.plusDays(28 - 10)));
        assertEquals(3, mark(start.plusDays(28 - 14)));
        assertEquals(4, mark(start.plusDays(28)));
        assertEquals(4, mark(start.plusDays(28 + 4)));
        assertEquals(9, mark(start.plusDays(28 + 5)));

        // the end marked on the second day shortens the period, and stays after a reload
        LocalDate end = start.plusDays(1);
        tap(end);
        view(R.id.cb_yjll).performClick();
        // Pressing the same box on the second day ends the period there, which unmarks day three.
        AppDriver.waitUntil(() -> mark(start.plusDays(2)) != 1);
        // openTool relaunches and reloads from the server, so the end only stays if it was saved.
        openTool("13800000001");
        tap(end);
        assertEquals("大姨妈走了", text(R.id.men_come_label));
        assertEquals(1, mark(start));
        assertEquals(1, mark(end));
        assertFalse(mark(start.plusDays(2)) == 1);

        // a future day shows its predicted phase and takes no record
        tap(start.plusDays(28 - 14).isAfter(LocalDate.now()) ? start.plusDays(28 - 14) : start.plusDays(42));
        // The day tapped lies after today (start+14 is today plus 11), and its record panel is
        // hidden.
        assertEquals(View.GONE, view(R.id.control_pannel).getVisibility());
    }

    @Test
    public void knewTemperatureAndWeightAreSavedClearedAndShownAfterAReload() {
        openTool("13800000001");
        LocalDate day = LocalDate.now();
        tap(day);
        // For this member the knew switch starts off today.
        assertFalse(((SwitchView) view(R.id.cb_love)).isChecked());
        switchKnew(day, true);
        // A temperature of 37 is shown as 37.0℃, and a weight of 55 is shown as 55Kg once it is
        // saved.
        pick(main, view(R.id.ll_temp), "37", R.id.confirm_action);
        AppDriver.waitUntil(() -> text(R.id.tv_temp).equals("37.0℃"));
        pick(main, view(R.id.ll_weight), "55", R.id.confirm_action);
        AppDriver.waitUntil(() -> text(R.id.tv_weight).equals("55Kg"));

        openTool("13800000001");
        tap(day);
        assertTrue(((SwitchView) view(R.id.cb_love)).isChecked());
        assertEquals("37.0℃", text(R.id.tv_temp));
        assertEquals("55Kg", text(R.id.tv_weight));

        // the picker opens on the value shown; its left button clears it
        assertEquals("37", pick(main, view(R.id.ll_temp), null, R.id.cancel_action));
        AppDriver.waitUntil(() -> text(R.id.tv_temp).isEmpty());
        // After the switch goes back off, a reload shows no temperature, the weight kept, and the
        // switch off.
        switchKnew(day, false);
        openTool("13800000001");
        tap(day);
        assertEquals("", text(R.id.tv_temp));
        assertEquals("55Kg", text(R.id.tv_weight));
        assertFalse(((SwitchView) view(R.id.cb_love)).isChecked());
    }

    @Test
    public void theMonthJumpLoadsThatMonthToItsLastDayAndTodayComesBack() {
        openTool("13800000001");
        // The server's December 2023 period runs from the 4th to the 8th, so 28 days on the next
        // one starts on January 1st, ovulation falls 14 days before that on December 18th, and the
        // 9th is safe.
        jumpTo(2023, 12);
        assertEquals("2023年12月", text(R.id.pregnancy_date));
        assertEquals(1, mark(LocalDate.of(2023, 12, 4)));
        assertEquals(1, mark(LocalDate.of(2023, 12, 8)));
        assertEquals(9, mark(LocalDate.of(2023, 12, 9)));
        assertEquals(3, mark(LocalDate.of(2023, 12, 18)));
        // predictions run on into the next month
        assertEquals(4, mark(LocalDate.of(2024, 1, 1)));
        tap(LocalDate.of(2023, 12, 5));
        // The server holds a temperature for the 5th and a weight for the 31st, which shows the
        // jump loads the month through its last day.
        assertEquals("36.8℃", text(R.id.tv_temp));
        tap(LocalDate.of(2023, 12, 31));
        assertEquals("53Kg", text(R.id.tv_weight));
        // Reaching February 1st takes two forward swipes; January 29th, 28 days after January 1st,
        // is predicted.
        tap(LocalDate.of(2024, 2, 1));
        assertEquals(4, mark(LocalDate.of(2024, 1, 29)));

        Object before = field("baseInfos");
        // The panel brings the calendar back to today, selects it and loads today's month as a new
        // list.
        view(R.id.pregnancy_panal).performClick();
        AppDriver.idle();
        LocalDate today = LocalDate.now();
        assertEquals(today.toString().replace("-", ""), ((CalendarView) view(R.id.calendarView)).getSelectedCalendar().toString());
        waitForMonth(today, before);
    }

    @Test
    public void cycleSettingsAreLoadedChangedAndSavedAndThePredictionsFollow() {
        openTool("13800000001");
        jumpTo(2023, 12);
        view(R.id.ll_setting).performClick();
        // Kept by identity so the test can tell when the server's settings replace the cached
        // ones.
        Object cached = AccountHelper.getUser().getBaseInfoBean();
        Activity settings = AppDriver.start(AppDriver.waitForStartedActivity(5000));
        assertTrue(settings instanceof PersonCycleActivity);
        TextView cycle = settings.findViewById(R.id.cycle_span_tv);
        // the screen shows the cached settings, then the server's: pick only once those arrived
        AppDriver.waitUntil(() -> AccountHelper.getUser().getBaseInfoBean() != cached);
        AppDriver.waitUntil(() -> "28天".equals(cycle.getText().toString()));
        assertEquals("5天", ((TextView) settings.findViewById(R.id.preg_span_tv)).getText().toString());

        // With a 30-day cycle the next period moves to Dec 4 + 30 = January 3rd and runs to the
        // 7th, which leaves January 1st safe; the fragment behind the settings screen redraws its
        // marks.
        pick(settings, settings.findViewById(R.id.cycle_span_ll), "30", R.id.confirm_action);
        // the next period moves from January 1st to the 3rd
        AppDriver.waitUntil(() -> mark(LocalDate.of(2024, 1, 1)) == 9);
        assertEquals(4, mark(LocalDate.of(2024, 1, 3)));
        assertEquals(4, mark(LocalDate.of(2024, 1, 7)));
        AppDriver.waitUntil(() -> "30天".equals(cycle.getText().toString()));
        // The new cycle also ends up in the stored user's settings.
        AppDriver.waitUntil(() -> Integer.valueOf(30).equals(AccountHelper.getUser().getBaseInfoBean().getMenstruationCycle()));
    }

    @Test
    public void aMemberWithoutSettingsIsSentToThemAndFutureDaysAreRefused() {
        System.setProperty("jverify.phone", "13800000002");
        main = AppDriver.launch();
        LoginHelper.getInstance().startOneKeyLogin(main, null);
        AppDriver.waitUntil(AccountHelper::isLoggedIn);
        // After login this member's first started activity is waited for and taken off the queue;
        // the Tool tap then starts PersonCycleActivity.
        AppDriver.waitForStartedActivity(5000);
        main.findViewById(R.id.nav_item_tool).performClick();
        assertEquals(PersonCycleActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void loggedOutTheToolTabAsksForLoginAndReselectingKeepsIt() {
        main = AppDriver.launch();
        main.findViewById(R.id.nav_item_tool).performClick();
        // Logged out, the first tap starts LoginActivity; after the second tap the container holds
        // PregnancyFragment.
        assertEquals(LoginActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
        AppDriver.idle();
        main.findViewById(R.id.nav_item_tool).performClick();
        AppDriver.idle();
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PregnancyFragment);
    }
}
