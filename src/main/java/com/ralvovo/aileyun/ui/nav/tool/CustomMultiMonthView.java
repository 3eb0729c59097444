/*
 * Paints each day cell of a multi-month calendar from the Scheme entries attached to its Calendar.
 * drawDayBackground lays down a small colored dot, a rounded background tinted by the first typed
 * scheme, a double outline for the current day, and the day number. drawScheme overlays bitmaps
 * and a filled circle chosen by scheme type, plus the "今天" label. Both methods recolor and resize
 * the same inherited text paints and borderPaint for every cell, so each value a drawing depends
 * on must be set in the call that uses it. Selection gets no drawing of its own: isDrawSelected
 * returns true and drawSelected is empty.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.CommonUtil;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.Calendar;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {
    private int radius;
    /**
     * Shared between cells and changed in place: drawDayBackground switches its style, width and
     * color, and resets the style to FILL at the start of each call because the current-day branch
     * leaves it as STROKE.
     */
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set up as a stroke here, but the first type-5 scheme switches it to FILL_AND_STROKE for
     * good, so the 2dp stroke then widens each circle by 1dp beyond radius.
     */
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomMultiMonthView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(CommonUtil.dpToPxRounded(context, 0.5f));
        borderPaint.setColor(0x88EFEFEF);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(CommonUtil.dpToPxRounded(context, 2f));
        circlePaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(CommonUtil.dpToPxRounded(context, 0.5f));
        dotPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(CommonUtil.dpToPxRounded(context, 1f));
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void updateRadius() {
        // The integer division runs before the doubling, so the result is twice min/8 rounded
        // down: a 100x95 cell gives 95/8 = 11, then 22, where 95/4 would give 23.
        radius = Math.min(itemWidth, itemHeight) / 8 * 2;
        schemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean isDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInrange) {
        return true;
    }

    @Override
    protected void drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    @Override
    protected void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme, boolean isInrange) {

        int cx = itemWidth / 2 + x;
        int cy = itemHeight / 2 + y;

        //按标记类型设置标记画笔颜色
        if (calendar.getSchemes() != null) {
            for (int j = 0; j < calendar.getSchemes().size(); j++) {
                if (calendar.getSchemes().get(j).getType() == 2) {
                    schemePaint.setColor(calendar.getSchemes().get(j).getShcemeColor());
                }else if(calendar.getSchemes().get(j).getType() == 4){
                    schemePaint.setColor(calendar.getSchemes().get(j).getShcemeColor());
                }
            }
        }

        // Icons are drawn only for days of the displayed month, once per matching scheme, so a
        // type listed twice paints its bitmap twice in the same place.
        if (calendar.hasScheme() && calendar.isCurrentMonth()) {
            for (int j = 0; j < calendar.getSchemes().size(); j++) {
                //排卵期图标
                if (calendar.getSchemes().get(j).getType() == 3) {
                    // Types 3 and 1 share this anchor, which is also the left edge of the dot from
                    // drawDayBackground; with itemHeight 90 the bitmap's top-left lands at (x+18,
                    // y+60). The horizontal offset comes from itemHeight, not itemWidth.
                    int left = x + itemHeight / 5;
                    int top = y + 2 * itemHeight / 3;
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.oval_pic), left, top, iconPaint);
                }
                if (calendar.getSchemes().get(j).getType() == 5) {
                    circlePaint.setColor(calendar.getSchemes().get(j).getShcemeColor());
                    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    canvas.drawCircle(cx, cy, radius, circlePaint);
                }
                //是否有分享图标
                if (calendar.getSchemes().get(j).getType() == 8) {
                    // Skipped on the current day, and the label block below also ignores type-8
                    // schemes, so on that day a type-8 scheme draws nothing.
                    if (!calendar.isCurrentDay()) {
                        // The top-left sits 16dp in from the right edge and 13dp up from the
                        // bottom, which places the icon in the bottom-right corner.
                        int left = x + itemWidth - CommonUtil.dpToPxRounded(getContext(), 16f);
                        int top = y + itemHeight - CommonUtil.dpToPxRounded(getContext(), 13f);
                        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.preg_tool_share), left, top, iconPaint);
                    }
                }
                //当天是否有爱心
                if (calendar.getSchemes().get(j).getType() == 10) {
                        // Top-right corner, 15dp in from the right and 5dp below the top; unlike
                        // the type-8 icon, it is drawn on the current day too.
                        int left = x + itemWidth - CommonUtil.dpToPxRounded(getContext(), 15f);
                        int top = y + CommonUtil.dpToPxRounded(getContext(), 5f);
                        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.love_pic), left, top, iconPaint);
                }
                //是否有经期开始结束状态
                if (calendar.getSchemes().get(j).getType() == 1) {
                    int left = x + itemHeight / 5;
                    int top = y + 2 * itemHeight / 3;
                    // getStartOrEnd is boxed, so it is null-checked before the comparison unboxes
                    // it. A value of 0 draws start_pic and 1 draws pause_pic; null or any other
                    // value draws nothing.
                    if(calendar.getSchemes().get(j).getStartOrEnd() != null && calendar.getSchemes().get(j).getStartOrEnd() == 0){
                        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_pic), left, top, iconPaint);
                    }else if(calendar.getSchemes().get(j).getStartOrEnd() != null && calendar.getSchemes().get(j).getStartOrEnd() == 1){
                        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.pause_pic), left, top, iconPaint);
                    }
                }
            }
        }
        // The label is drawn once per non-null scheme whose type is not 8, all at the same spot.
        // An empty list, or one holding only type-8 schemes, draws no label, while a null list
        // draws it once.
        if (calendar.isCurrentDay()) {
            if(calendar.getSchemes() != null){
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme = calendar.getSchemes().get(i);
                    if (null != scheme){
                        if(scheme.getType() != 8){
                            curDayTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 10f));
                            canvas.drawText("今天", cx, y + itemHeight - 20, curDayTextPaint);
                        }
                    }
                }
            }else{
                curDayTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 10f));
                canvas.drawText("今天", x + itemWidth / 2, y + itemHeight - 20, curDayTextPaint);
            }
        }
    }

    //日期背景颜色
    @Override
    protected void drawDayBackground(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isCurrent) {
        // With the LEFT alignment set below, the day number starts a sixth of the width into the
        // cell, for example x+15 for itemWidth 90, at two thirds of baseLineHeight down.
        float baseLine = y + baseLineHeight * 2 / 3f;
        int cx = x + itemWidth / 6;

        selectTextPaint.setTextAlign(Paint.Align.LEFT);
        curDayTextPaint.setTextAlign(Paint.Align.LEFT);
        otherTextPaint.setTextAlign(Paint.Align.LEFT);
        normalTextPaint.setTextAlign(Paint.Align.LEFT);
        // Sizes are restored for every cell because drawScheme leaves curDayTextPaint at 10dp.
        selectTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 16));
        curDayTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 16));
        otherTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 16));
        normalTextPaint.setTextSize(CommonUtil.dpToPxRounded(getContext(), 16));
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !isDisabled(calendar);
        normalTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
        curDayTextPaint.setColor(getResources().getColor(R.color.main_theme));
        // The dot is centered at (x + itemHeight/5 + diameter/2, y + itemHeight - diameter) with
        // radius diameter/2. At 3x density diameter is 30 px, so a 90 px high cell gets a dot
        // centered at (x+33, y+60). It is painted for every cell, other months included, in
        // calendar.getSchemeColor().
        int diameter = CommonUtil.dpToPxRounded(getContext(), 10);
        Paint whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setStrokeWidth(CommonUtil.dpToPxRounded(getContext(), 0.5f));
        whitePaint.setColor(calendar.getSchemeColor());//设置颜色
        canvas.drawCircle(x + itemHeight / 5 + diameter / 2, y + itemHeight - diameter, diameter / 2, whitePaint);

        borderPaint.setStyle(Paint.Style.FILL);

        // Only the first scheme with a non-null type picks the colors: the break after the switch
        // leaves the for loop, while the breaks inside the switch only leave the switch.
        if (calendar.hasScheme() && calendar.isCurrentMonth()) {
            for (int j = 0; j < calendar.getSchemes().size(); j++) {
                if (calendar.getSchemes().get(j) != null && calendar.getSchemes().get(j).getType() != null) {
                    switch (calendar.getSchemes().get(j).getType()) {
                        // Types 1 and 4 give white text on a colored fill, types 2, 3 and 9 give
                        // colored text on white, and any other type gives gray text on white.
                        case 1:
                            // The day number below never uses curDayTextPaint, so these text
                            // colors appear only on selected days; unselected days keep
                            // normalTextPaint's gray from above.
                            selectTextPaint.setColor(0xFFFFFFFF);
                            borderPaint.setColor(Color.parseColor("#FF4F78"));
                            curDayTextPaint.setColor(0xFFFFFFFF);
                            break;
                        case 2:
                        case 3:
                            selectTextPaint.setColor(getResources().getColor(R.color.pailuanqi_color));
                            curDayTextPaint.setColor(getResources().getColor(R.color.pailuanqi_color));
                            borderPaint.setColor(getResources().getColor(R.color.white));
                            break;
                        case 4:
                            selectTextPaint.setColor(0xFFFFFFFF);
                            borderPaint.setColor(Color.parseColor("#FEC7CB"));
                            curDayTextPaint.setColor(0xFFFFFFFF);
                            break;
                        case 9:
                            selectTextPaint.setColor(getResources().getColor(R.color.anquan_color));
                            curDayTextPaint.setColor(getResources().getColor(R.color.anquan_color));
                            borderPaint.setColor(getResources().getColor(R.color.white));
                            break;
                        default:
                            selectTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
                            curDayTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
                            otherTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
                            borderPaint.setColor(getResources().getColor(R.color.white));
                            break;
                    }
                    break;
                }
            }
        } else {
            selectTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
            otherTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
            borderPaint.setColor(getResources().getColor(R.color.white));
        }
        // Inset 2dp on every side, with corner radii of 10 raw pixels rather than dp.
        canvas.drawRoundRect(new RectF(x + CommonUtil.dpToPxRounded(getContext(), 2), CommonUtil.dpToPxRounded(getContext(), 2) + y, x + itemWidth - CommonUtil.dpToPxRounded(getContext(), 2), y + itemHeight - CommonUtil.dpToPxRounded(getContext(), 2)), 10, 10, borderPaint);

        // Everything below applies only to the displayed month, so days from other months show
        // only the dot and the background, with no number.
        if (calendar.isCurrentMonth()) {
            if (isCurrent) {
                // Draws two outlines: a 2dp theme stroke at the 2dp inset, then a 1dp white stroke
                // at a 3dp inset drawn over the inner edge of the first one.
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(CommonUtil.dpToPxRounded(getContext(), 2));
                borderPaint.setColor(getResources().getColor(R.color.main_theme));
                canvas.drawRoundRect(new RectF(x + CommonUtil.dpToPxRounded(getContext(), 2), CommonUtil.dpToPxRounded(getContext(), 2) + y, x + itemWidth - CommonUtil.dpToPxRounded(getContext(), 2), y + itemHeight - CommonUtil.dpToPxRounded(getContext(), 2)), 10, 10, borderPaint);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(CommonUtil.dpToPxRounded(getContext(), 1));
                borderPaint.setColor(getResources().getColor(R.color.white));
                canvas.drawRoundRect(new RectF(x + CommonUtil.dpToPxRounded(getContext(), 3), CommonUtil.dpToPxRounded(getContext(), 3) + y, x + itemWidth - CommonUtil.dpToPxRounded(getContext(), 3), y + itemHeight - CommonUtil.dpToPxRounded(getContext(), 3)), 10, 10, borderPaint);
            }
            if (isSelected) {
                otherTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
                // isCurrentMonth is already true at this point. The selected paint is used only
                // when the day is also in range and enabled; otherwise otherTextPaint, just set to
                // gray, draws the number.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentMonth() && isInRange && isEnable ? selectTextPaint : otherTextPaint);
            } else {
                otherTextPaint.setColor(getResources().getColor(R.color.calendar_unsel));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentMonth() && isInRange && isEnable ? normalTextPaint : otherTextPaint);
            }
        }
    }

    /**
     * 计算爱心上的一点
     *
     * @param ox    爱心点x轴
     * @param oy    爱心点y轴
     * @param angle 角度数
     */
    public Point heartPoint(int ox, int oy, float angle) {
        //爱心公式的角度是以π为单位,需要换算
        float t = (float) Math.toRadians(angle);

        //爱心的点
        float x = 0;
        float y = 0;

        //调节大小
        x = (float) (16 * Math.pow(Math.sin(t), 3)) / 2;
        // Heart curve x = 16 sin³t and y = -(13cos t - 5cos 2t - 2cos 3t - cos 4t), both halved. y
        // is negated because screen y grows downward. Since t is the angle in radians, an angle of
        // 180 gives t = π. At t = 0 the offset is (0, -2.5), which becomes (0, -2) after int truncation; at t =
        // π it is (0, 8.5), which becomes (0, 8).
        y = (float) (-1 * (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t))) / 2;

        //最终点坐标
        return new Point(ox + (int) x, oy + (int) y);
    }
}
