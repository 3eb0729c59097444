package com.ralvovo.ileyunlibrary.widget.widget.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of weekday labels above the month grid. CalendarView creates the subclass named by its
 * week_bar_view attribute through its (Context) constructor. week is the first day of the week:
 * 1 Sunday, 2 Monday, 7 Saturday.
 */
public abstract class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Sets the seven labels for the given first day of the week.
     */
    protected abstract void updateWeekLabels(int week);

    /**
     * Marks the weekday of the selected day; isClick is true when the user tapped the day.
     */
    protected abstract void updateSelection(Calendar calendar, int week, boolean isClick);

    /**
     * Column (0 to 6) of the day's weekday for the given first day of the week.
     */
    protected int getWeekIndex(Calendar calendar, int week) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, the same numbering as week.
        return (date.get(java.util.Calendar.DAY_OF_WEEK) - week + 7) % 7;
    }
}
