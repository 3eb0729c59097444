/*
 * Builds the calendar's weekday header by inflating custom_week_bar into itself. Each child
 * TextView is labeled from chinese_week_string_array, rotated to the week-start setting, and one
 * child is highlighted. selectedIndex starts at 0 and remembers the highlighted child, so
 * updateSelection can clear it before marking the new one.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.Calendar;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(getResources().getColor(R.color.week_bar_color));
    }
    @Override
    protected void updateWeekLabels(int week) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(weekLabel(i, week));
        }
    }
    @Override
    protected void updateSelection(Calendar calendar, int week, boolean isClick) {
        getChildAt(selectedIndex).setSelected(false);
        int weekIndex = getWeekIndex(calendar, week);
        getChildAt(weekIndex).setSelected(true);
        selectedIndex = weekIndex;
    }
    private String weekLabel(int index, int week) {

        String[] weekLabel = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        switch (week) {
            case 1: // 星期日在头
                return weekLabel[index];
            case 2: // 星期一在头
                // With week 2, index 0 shows weekLabel[1] and index 6 wraps to weekLabel[0]. Any
                // value other than 1 or 2 shifts the other way, so index 0 shows weekLabel[6] and
                // index 1 shows weekLabel[0].
                return index == 6 ? weekLabel[0] : weekLabel[index + 1];
            default: // 星期六在头
                return index == 0 ? weekLabel[6] : weekLabel[index - 1];
        }
    }
}
