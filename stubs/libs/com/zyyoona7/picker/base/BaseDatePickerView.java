// Stand-in for the zyyoona7 WheelPicker library (not served by Maven Central): only the members this app calls.
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date picker made of three wheels: years 1900 to 2100, months 1 to 12 and the days of the picked
 * month, starting on today. A change of year or month refits the days; each change is reported
 * to the OnDateSelectedListener.
 */
public abstract class BaseDatePickerView extends FrameLayout implements WheelView.OnItemSelectedListener<Integer> {

    protected WheelView<Integer> mYearWv;
    protected WheelView<Integer> mMonthWv;
    protected WheelView<Integer> mDayWv;

    private OnDateSelectedListener mOnDateSelectedListener;

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar today = Calendar.getInstance();
        mYearWv = new WheelView<>(context);
        mYearWv.setData(range(1900, 2100));
        mYearWv.setSelectedItemPosition(today.get(Calendar.YEAR) - 1900);
        mMonthWv = new WheelView<>(context);
        mMonthWv.setData(range(1, 12));
        mMonthWv.setSelectedItemPosition(today.get(Calendar.MONTH));
        mDayWv = new WheelView<>(context);
        mDayWv.setData(range(1, today.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mDayWv.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
        mYearWv.setOnItemSelectedListener(this);
        mMonthWv.setOnItemSelectedListener(this);
        mDayWv.setOnItemSelectedListener(this);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position) {
        if (wheelView == mYearWv || wheelView == mMonthWv) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, mYearWv.getSelectedItemData());
            calendar.set(Calendar.MONTH, mMonthWv.getSelectedItemData() - 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (mDayWv.getData().size() != days) {
                // setData keeps the day when it still exists, else moves to the month's last day.
                mDayWv.setData(range(1, days));
            }
        }
        if (mOnDateSelectedListener != null) {
            int year = mYearWv.getSelectedItemData();
            int month = mMonthWv.getSelectedItemData();
            int day = mDayWv.getSelectedItemData();
            Date date = null;
            if (isYmShown()) {
                date = dateOf(year, month, mDayWv.getVisibility() == VISIBLE ? day : 1);
            }
            mOnDateSelectedListener.onDateSelected(this, year, month, day, date);
        }
    }

    /** The start of that day (month from 1). */
    protected static Date dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    private boolean isYmShown() {
        return mYearWv.getVisibility() == VISIBLE && mMonthWv.getVisibility() == VISIBLE;
    }

    public WheelView<Integer> getYearWv() {
        return mYearWv;
    }

    public WheelView<Integer> getMonthWv() {
        return mMonthWv;
    }

    public WheelView<Integer> getDayWv() {
        return mDayWv;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }
}
