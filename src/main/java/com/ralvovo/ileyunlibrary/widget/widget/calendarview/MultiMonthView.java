package com.ralvovo.ileyunlibrary.widget.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of one month, a week a row, with the days of the neighbouring months filling the first
 * and last row. CalendarView creates the subclass named by its month_view attribute through its
 * (Context) constructor. For each cell it calls drawDayBackground, then isDrawSelected and
 * drawSelected, then drawScheme. A tap on a day of the month selects it; a horizontal swipe turns
 * the month (left: next, right: previous).
 */
public abstract class MultiMonthView extends View {
    protected int itemWidth;
    protected int itemHeight;
    /**
     * Text baseline of a row, measured from the top of the cell.
     */
    protected float baseLineHeight;
    protected Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint curDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint selectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint otherTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint normalTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView mCalendarView;
    private List<Calendar> mItems = new ArrayList<>();
    private int mLineCount;
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;

    public MultiMonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (56 * density);
        Paint[] textPaints = {curDayTextPaint, selectTextPaint, otherTextPaint, normalTextPaint};
        for (Paint paint : textPaints) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
            paint.setColor(0xFF111111);
        }
        curDayTextPaint.setColor(0xFFFF0000);
        otherTextPaint.setColor(0xFFE1E1E1);
        schemePaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics metrics = normalTextPaint.getFontMetrics();
        baseLineHeight = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Called before each draw, once itemWidth and itemHeight are known.
     */
    protected void updateRadius() {
    }

    /**
     * Whether drawSelected paints the selection of this cell.
     */
    protected abstract boolean isDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInrange);

    protected abstract void drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Paints the marks of the cell, over its background.
     */
    protected abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme, boolean isInrange);

    /**
     * Paints the cell's background and day number.
     */
    protected abstract void drawDayBackground(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrent);

    /**
     * Whether the day lies in the years the calendar can show.
     */
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView.isInRange(calendar);
    }

    /**
     * Whether the calendar's intercept listener disables the day.
     */
    protected boolean isDisabled(Calendar calendar) {
        return mCalendarView.isIntercepted(calendar);
    }

    /**
     * Builds the cells of the month (1 to 12) with their marks from the scheme map.
     */
    void setup(int year, int month) {
        String today = dayOf(java.util.Calendar.getInstance()).toString();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        int offset = (date.get(java.util.Calendar.DAY_OF_WEEK) - CalendarView.WEEK_START + 7) % 7;
        mLineCount = (offset + date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        mItems = new ArrayList<>();
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar calendar = dayOf(date);
            calendar.setCurrentMonth(calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.toString().equals(today));
            mCalendarView.mergeScheme(calendar);
            mItems.add(calendar);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    private static Calendar dayOf(java.util.Calendar date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mLineCount * itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // taps may come before the first draw
        itemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        itemWidth = getWidth() / 7;
        updateRadius();
        String selected = mCalendarView.getSelectedCalendar().toString();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * itemWidth;
            int y = i / 7 * itemHeight;
            boolean isSelected = calendar.toString().equals(selected);
            boolean hasScheme = calendar.hasScheme();
            boolean isInRange = isInRange(calendar);
            drawDayBackground(canvas, calendar, x, y, isSelected, calendar.isCurrentDay());
            if (isDrawSelected(canvas, calendar, x, y, hasScheme, isSelected, isInRange)) {
                drawSelected(canvas, calendar, x, y, hasScheme);
            }
            drawScheme(canvas, calendar, x, y, isSelected, hasScheme, isInRange);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            float dy = event.getY() - mDownY;
            if (Math.abs(dx) > 3 * mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mCalendarView.moveMonth(dx < 0 ? 1 : -1);
            } else if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop && itemWidth > 0) {
                int index = (int) (event.getY() / itemHeight) * 7 + Math.min(6, (int) (event.getX() / itemWidth));
                // Days of the neighbouring months carry no number and take no tap.
                if (index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth()) {
                    mCalendarView.onDayClick(mItems.get(index));
                }
            }
        }
        return true;
    }
}
