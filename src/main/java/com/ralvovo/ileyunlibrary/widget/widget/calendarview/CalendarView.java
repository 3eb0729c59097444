package com.ralvovo.ileyunlibrary.widget.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvovo.ileyunlibrary.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a week bar over the grid of one month. The layout names both views by class:
 * app:week_bar_view (a WeekBar subclass) and app:month_view (a MultiMonthView subclass), each with
 * a (Context) constructor. A tap selects a day, a swipe on the grid or scrollToCalendar turns the
 * month, and the scheme map (keyed by Calendar.toString(), yyyyMMdd) marks days. Weeks start on
 * Sunday; years 1971 to 2055 can be shown.
 */
public class CalendarView extends LinearLayout {
    static final int WEEK_START = 1;
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private WeekBar mWeekBar;
    private MultiMonthView mMonthView;
    private int mYear;
    private int mMonth;
    /**
     * An unset Calendar ("00000") while no day is selected.
     */
    private Calendar mSelectedCalendar = new Calendar();
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mCalendarInterceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String weekBarClass = array.getString(R.styleable.CalendarView_week_bar_view);
        String monthViewClass = array.getString(R.styleable.CalendarView_month_view);
        array.recycle();
        mWeekBar = (WeekBar) newView(weekBarClass, context);
        mMonthView = (MultiMonthView) newView(monthViewClass, context);
        mMonthView.mCalendarView = this;
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setupCalendar();
    }

    private static Object newView(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("CalendarView cannot create " + className, e);
        }
    }

    /**
     * Sets the week labels and shows the current month; listeners are not called.
     */
    public void setupCalendar() {
        mWeekBar.updateWeekLabels(WEEK_START);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mMonthView.setup(mYear, mMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /**
     * Kept for range selection, which this calendar does not offer: the listener is not called.
     */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mCalendarInterceptListener = listener;
    }

    /**
     * Shows the month of the day (1-based month) and selects the day, telling the month-change
     * listener when the month changes and the select listener with isClick false. A day out of
     * range is ignored; an intercepted day goes to onCalendarInterceptClick(day, false). The grid
     * has no animation, so smoothScroll changes nothing.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!isInRange(calendar)) {
            return;
        }
        if (isIntercepted(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        changeMonth(year, month);
        setSelectedCalendar(calendar);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
    }

    /**
     * scrollToCalendar for today.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), smoothScroll);
    }

    /**
     * Selects the day without calling a listener; it takes the day's marks from the scheme map.
     */
    public void setSelectedCalendar(Calendar calendar) {
        mSelectedCalendar = calendar;
        mergeScheme(calendar);
        mWeekBar.updateSelection(calendar, WEEK_START, false);
        mMonthView.invalidate();
    }

    /**
     * Same as setSelectedCalendar.
     */
    public void updateSelectedCalendar(Calendar calendar) {
        setSelectedCalendar(calendar);
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /**
     * Marks the days in the map (keyed by yyyyMMdd), replacing the marks set before.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = new HashMap<>(schemeDates);
        mergeScheme(mSelectedCalendar);
        mMonthView.setup(mYear, mMonth);
    }

    public void clearSchemeDate() {
        mSchemeDates = new HashMap<>();
        mergeScheme(mSelectedCalendar);
        mMonthView.setup(mYear, mMonth);
    }

    /**
     * Copies the marks of the day in the scheme map onto calendar, or clears them.
     */
    void mergeScheme(Calendar calendar) {
        Calendar scheme = mSchemeDates.get(calendar.toString());
        calendar.setSchemes(scheme == null ? null : scheme.getSchemes());
        calendar.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        calendar.setType(scheme == null ? 0 : scheme.getType());
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    boolean isIntercepted(Calendar calendar) {
        return mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    /**
     * A swipe: shows the month offset months away from the one shown.
     */
    void moveMonth(int offset) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(mYear, mMonth - 1 + offset, 1);
        changeMonth(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1);
    }

    private void changeMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR || year == mYear && month == mMonth) {
            return;
        }
        mYear = year;
        mMonth = month;
        mMonthView.setup(year, month);
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * A tap on a day of the month shown.
     */
    void onDayClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mSelectedCalendar = calendar;
        mWeekBar.updateSelection(calendar, WEEK_START, true);
        mMonthView.invalidate();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * Not called: only the months in range can be shown, so every day that can be tapped is
         * in range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
