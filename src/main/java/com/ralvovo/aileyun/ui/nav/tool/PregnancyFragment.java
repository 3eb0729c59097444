/*
 * Shows a month calendar for tracking menstrual cycles. It fetches a month of daily entries and
 * period records, paints recorded, predicted, fertile, ovulation and remaining days as calendar
 * markers, and lets the user edit the chosen day's period switch, knew flag, temperature and
 * weight. Data comes in through the profile request fired by event 2003, which fills
 * menstruationCycle and menstruationDuration and then calls loadMonthData. loadMonthData rebuilds
 * schemeMap, hands it to the CalendarView and derives dayStates through buildDayStates. A tap on a
 * day refreshes the control panel from baseInfos and dayStates, and switch taps and picker results
 * call PatientApi and then reload the month.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.BaseInfo;
import com.ralvovo.aileyun.bean.MenstruationInfo;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.nav.NavFragment;
import com.ralvovo.aileyun.ui.nav.NavigationButton;
import com.ralvovo.aileyun.ui.nav.user.activities.DatePickPopUp;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.util.NumberPickPopUp;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.BaseInfoBean;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.DateUtil;
import com.ralvovo.ileyunlibrary.util.StringUtils;
import com.ralvovo.ileyunlibrary.widget.switchview.SwitchView;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.Calendar;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.CalendarView;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment implements the CalendarView listener interfaces itself, so the view calls back into
 * onCalendarSelect, onMonthChange and the intercept methods that initView registers. The range,
 * out-of-range and reselect callbacks do nothing beyond logging.
 */
public class PregnancyFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener,
        View.OnClickListener,
        NavFragment.OnReselectListener {
    /**
     * ButterKnife binds these views from fragment_pregnancy: two switches for the day's flags,
     * rows that open number pickers, the calendar, the month header, labels, and the control panel
     * that is hidden for future days.
     */
    @BindView(R.id.cb_yjll)
    SwitchView cb_yjll;
    @BindView(R.id.cb_love)
    SwitchView cb_love;
    @BindView(R.id.ll_temp)
    LinearLayout ll_temp;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;
    @BindView(R.id.ll_dym)
    LinearLayout ll_dym;
    @BindView(R.id.ll_love)
    LinearLayout ll_love;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.pregnancy_date)
    TextView pregnancy_date;
    @BindView(R.id.men_come_label)
    TextView men_come_label;
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.control_pannel)
    LinearLayout control_pannel;
    /**
     * Calendar markers keyed by each Calendar's toString, which every lookup in this class matches
     * against a yyyyMMdd string. Each successful month load clears and refills it, and its sorted
     * first and last keys bound the type 9 fill. LinkedHashMap keeps insertion order, but firstKey
     * and lastKey sort the keys themselves.
     */
    Map<String, Calendar> schemeMap = new LinkedHashMap<>();
    /**
     * Profile returned by getProfile. While it is null, loadMonthData returns at once, so nothing
     * is painted before the first 2003 event succeeds.
     */
    private BaseInfoBean baseInfoBean;
    /**
     * Set from a tap, from DateUtil or from a month change, always as yyyy-MM-dd.
     * Only the part after the last '-' is read as the day.
     */
    private String selectedDate;
    /**
     * 经期的抬头
     */
    private String menstruationDate;
    /**
     * Days a period lasts, copied from the profile. It sets the length of each predicted period
     * block in loadMonthData.
     */
    private int menstruationDuration;
    /**
     * Days between period starts, copied from the profile. It spaces the predicted cycles; a value
     * of 0 makes the modulo in loadMonthData throw, and that exception is caught and logged there.
     */
    private int menstruationCycle;

    /**
     * First day of the displayed month as yyyy-MM-dd. Every reload and buildDayStates start from
     * it, and its month characters (index 5 to 7) gate edits to the selected day.
     */
    private String monthFirstDay;
    /**
     * Daily entries for the displayed month. Entry i belongs to day i+1, and every day number in
     * this class is turned into an index by subtracting one.
     */
    private List<BaseInfo> baseInfos = new ArrayList<>();
    /**
     * Holds the records parsed from the last menstruationList entry read in loadMonthData. The
     * 2004 handler clears it on logout.
     */
    private List<MenstruationInfo> menstruationInfos = new ArrayList<>();
    /**
     * Set in the cb_yjll handler from the day's state. True sends the request through deleteMember
     * and false through unbindMember.
     */
    private boolean shouldAddRecord;
    /**
     * Derived state for each day of the displayed month, keyed yyyyMMdd. buildDayStates rebuilds
     * it from schemeMap, and it is read when a day is tapped or the period switch is pressed.
     */
    private Map<String, DayState> dayStates = new LinkedHashMap<>();

    /**
     * Returns the greatest key by sorting all keys as strings; yyyyMMdd keys sort in date order. A
     * null map gives null, and an empty map makes the array read throw, so the caller checks size
     * first.
     */
    public static Object lastKey(Map<String, Calendar> map) {
        if (map == null) {
            return null;
        }
        Object[] array = map.keySet().toArray();
        Arrays.sort(array);
        return array[array.length - 1];
    }

    /**
     * Returns the smallest key in the same way as lastKey, with the same null and empty-map
     * behaviour.
     */
    public static Object firstKey(Map<String, Calendar> map) {
        if (map == null) {
            return null;
        }
        Object[] array = map.keySet().toArray();
        Arrays.sort(array);
        return array[0];
    }

    /**
     * Classifies each day of monthFirstDay's month from its neighbours in schemeMap. Recorded
     * period days (scheme type 1) get DayState type 3, with start and end flags taken from whether
     * the day before or after is marked. Other marked days get type 0, 1, 2 or 4 from where
     * recorded days lie within five days, and unmarked days get type 4. Any exception stops the
     * loop and is swallowed, leaving the days processed so far in dayStates.
     */
    private void buildDayStates() {
        try {
            dayStates.clear();
            // Used only to learn how many days the month has, such as 28 or 31, which bounds the
            // loop.
            java.util.Calendar monthCalendar = java.util.Calendar.getInstance();
            monthCalendar.setTime(DateUtil.parseDate(monthFirstDay, "yyyy-MM-dd"));
            for (int i = 0; i < monthCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); i++) {
                DayState dayState = new DayState();
                // Keys use yyyyMMdd to match schemeMap. Neighbours are found with the same addDays
                // call, so a lookup one day past the month's end still reaches the next month's
                // markers.
                String dateString = DateUtil.addDays(DateUtil.parseDate(monthFirstDay, "yyyy-MM-dd"), i, "yyyyMMdd");
                if (schemeMap.containsKey(dateString)) {
                    if (schemeMap.get(dateString).getType() == 1) {
                        // No marker on the previous day means a recorded block starts here, so the
                        // 'came' label is shown and start is set.
                        if (!schemeMap.containsKey(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd"))) {
                            dayState.setShowLabel(true);
                            dayState.setLabel("大姨妈来了");
                            dayState.setStart(true);
                            dayState.setEnd(false);
                            dayState.setOvulation(false);
                            dayState.setType(3);
                        } else if (!schemeMap.containsKey(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd"))) {
                            // Reached when the previous day is marked but the next day has no
                            // marker, so this is the block's last day and the 'left' label is
                            // shown.
                            dayState.setShowLabel(true);
                            dayState.setLabel("大姨妈走了");
                            dayState.setStart(false);
                            dayState.setEnd(true);
                            dayState.setOvulation(false);
                            dayState.setType(3);
                        } else if (schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd")).getType() == 1 &&
                                schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd")).getType() == 1 ||
                                schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd")).getType() == 1 &&
                                        schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd")).getType() == 4) {
                            // Both neighbours exist here. A recorded day before and a recorded or
                            // predicted (type 4) day after mark an interior day, which keeps its
                            // label hidden.
                            dayState.setShowLabel(false);
                            dayState.setLabel("大姨妈走了");
                            dayState.setStart(false);
                            dayState.setEnd(false);
                            dayState.setOvulation(false);
                            dayState.setType(3);
                        } else if (schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd")).getType() != 1 &&
                                schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd")).getType() == 1 ||
                                schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd")).getType() != 1 &&
                                        schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd")).getType() == 4) {
                            // A non-recorded marker before and a recorded or predicted day after
                            // make this the first day of a block. Example: a fertile day directly
                            // before a recorded day makes that recorded day a start.
                            dayState.setShowLabel(true);
                            dayState.setLabel("大姨妈来了");
                            dayState.setStart(true);
                            dayState.setEnd(false);
                            dayState.setOvulation(false);
                            dayState.setType(3);
                        } else if (schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), -1, "yyyyMMdd")).getType() == 1 &&
                                schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), 1, "yyyyMMdd")).getType() != 1) {
                            // A recorded day before and a non-period marker after make this the
                            // last day of a block.
                            dayState.setShowLabel(true);
                            dayState.setLabel("大姨妈走了");
                            dayState.setStart(false);
                            dayState.setEnd(true);
                            dayState.setOvulation(false);
                            dayState.setType(3);
                        }
                    } else {
                        // Set once a recorded day has been seen at a negative offset. The scan
                        // runs from five days before to five days after, and each later hit
                        // overwrites what earlier hits set.
                        boolean isFinded = false;
                        for (int offset = -5; offset < 6; offset++) {
                            if (schemeMap.containsKey(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), offset, "yyyyMMdd"))) {
                                // A recorded day behind this one gives type 2. One at or ahead
                                // gives type 1 if another lay behind, else type 0. Example: a
                                // fertile day three days before a recorded start, with no recorded
                                // day in the five days behind it, ends as type 0.
                                if (schemeMap.get(DateUtil.addDays(DateUtil.parseDate(dateString, "yyyyMMdd"), offset, "yyyyMMdd")).getType() == 1) {
                                    dayState.setShowLabel(false);
                                    dayState.setStart(false);
                                    dayState.setEnd(false);
                                    dayState.setOvulation(true);
                                    if (offset < 0) {
                                        dayState.setLabel("大姨妈走了");
                                        dayState.setType(2);
                                        isFinded = true;
                                    } else {
                                        // Only reached when offset is 0 or more, after all negative
                                        // offsets have already been scanned. isFinded is therefore
                                        // true here exactly when a period day lay behind this day.
                                        if (offset >= 0) {
                                            dayState.setLabel("大姨妈来了");
                                            if (isFinded) {
                                                dayState.setLabel("大姨妈走了");
                                                dayState.setType(1);
                                            } else {
                                                dayState.setType(0);
                                            }
                                        }
                                    }
                                } else {
                                    // Neighbours without a recorded marker set type 4 only while
                                    // no earlier neighbour has set a type. The label depends on
                                    // whether a recorded day was already seen behind.
                                    if (dayState.getType() == null) {
                                        dayState.setShowLabel(false);
                                        if (isFinded) {
                                            dayState.setLabel("大姨妈走了");
                                        } else {
                                            dayState.setLabel("大姨妈来了");
                                        }
                                        dayState.setStart(false);
                                        dayState.setEnd(false);
                                        dayState.setOvulation(true);
                                        dayState.setType(4);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A day with no marker at all defaults to type 4 with the 'came' label hidden.
                    dayState.setShowLabel(false);
                    dayState.setLabel("大姨妈来了");
                    dayState.setStart(false);
                    dayState.setEnd(false);
                    dayState.setOvulation(false);
                    dayState.setType(4);
                }
                // Days missing from schemeMap are stored too, so a tap on any day of the month
                // finds a state unless an exception ended the loop.
                dayStates.put(dateString, dayState);
            }
        } catch (Exception e) {
            // nothing
        }
    }

    /**
     * Fetches one month of daily data and rebuilds every marker on the calendar, then the day
     * states from those markers. It does nothing
     * until the profile has been loaded, because the projections need the cycle length and
     * duration.
     */
    private void loadMonthData(String date) {
        // The 2003 handler fills baseInfoBean and then calls this method itself, so an early call
        // made before the profile arrives is simply dropped.
        if (baseInfoBean == null) {
            return;
        }
        // Requests the month of date. onFault and onComplete do nothing, so a failed load leaves
        // the previous markers and panel values in place.
        PatientApi.getInstance(getActivity()).getDailyData(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String errorMsg) {

            }

            @Override
            public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                // The reply carries a baseInfo array of daily entries and a menstruationList array
                // of period records. A null parse result skips everything.
                JSONObject dailyObject = JSON.parseObject(s);
                if (dailyObject != null) {
                    JSONArray baseInfoArr = dailyObject.getJSONArray("baseInfo");
                    baseInfos = baseInfoArr.toJavaList(BaseInfo.class);
                    if (baseInfos != null) {
                        // Takes the day number from the text after the last '-' of selectedDate,
                        // for example '-09' gives 9 and entry index 8, and refreshes the panel for
                        // the selected day.
                        int day = Integer.valueOf(selectedDate.substring(selectedDate.lastIndexOf("-") + 1));
                        BaseInfo info = baseInfos.get(day - 1);
                        if (info != null) {
                            if (info.getKnew() != null) {
                                // The love switch shows knew: checked means knew is true. A null
                                // knew counts as unchecked.
                                cb_love.setChecked(info.getKnew());
                            } else {
                                cb_love.setChecked(false);
                            }
                            // The period switch is set off on a day recorded as a start or an end,
                            // and on otherwise.
                            if (info.getMenstruationEnd() || info.getMenstruationStart()) {
                                cb_yjll.setChecked(false);
                            } else {
                                cb_yjll.setChecked(true);
                            }
                            // Temperature and weight are shown with their unit suffix; an empty
                            // value clears the label.
                            if (!TextUtils.isEmpty(info.getTemperature())) {
                                tv_temp.setText(info.getTemperature() + "℃");
                            } else {
                                tv_temp.setText("");
                            }
                            if (!TextUtils.isEmpty(info.getWeight())) {
                                tv_weight.setText(info.getWeight() + "Kg");
                            } else {
                                tv_weight.setText("");
                            }

                        }
                    }
                    JSONArray menstruationArr = dailyObject.getJSONArray("menstruationList");
                    // Markers are rebuilt only when at least one period record exists. Otherwise
                    // the previous schemeMap and calendar markers stay as they were.
                    if (menstruationArr != null && menstruationArr.size() > 0) {
                        try {
                            // 在重新设置颜色之前先清空原颜色信息
                            schemeMap.clear();
                            mCalendarView.clearSchemeDate();
                            // Reads the first three entries of menstruationList, each itself an
                            // array of MenstruationInfo. With fewer than three entries, get throws
                            // and the catch below logs it, after the map and view have already
                            // been cleared.
                            for (int i = 0; i < 3; i++) {
                                menstruationInfos = JSON.parseArray(JSON.toJSONString(menstruationArr.get(i)), MenstruationInfo.class);
                                if (menstruationInfos != null && menstruationInfos.size() > 0) {
                                    for (int index = 0; index < menstruationInfos.size(); index++) {
                                        MenstruationInfo info = menstruationInfos.get(index);
                                        // Expands each record into keepDays consecutive days from
                                        // its start date. Days after today become predicted
                                        // markers (type 4, yuce_yuejin_color). Today and earlier
                                        // become recorded markers (type 1) with startOrEnd 0 on
                                        // the first day, 1 on the last and 99 between. Example:
                                        // keepDays 5 gives 0, 99, 99, 99, 1.
                                        for (int j = 0; j < Integer.valueOf(info.getKeepDays()); j++) {
                                            Calendar.Scheme periodScheme = new Calendar.Scheme();
                                            List<Calendar.Scheme> periodSchemes = new ArrayList<>();
                                            // Assigned on every expanded day, so after the loops
                                            // it holds the start date of the last record that had
                                            // keepDays above zero. The prediction step below
                                            // counts cycles from it.
                                            menstruationDate = info.getMenstruationDate();
                                            String periodDay = DateUtil.addDays(DateUtil.stringToDate(menstruationDate, "yyyy-MM-dd"), j, "yyyy-MM-dd");
                                            java.util.Calendar calendar = java.util.Calendar.getInstance();
                                            calendar.setTime(DateUtil.toDate(periodDay));
                                            int month = calendar.get(java.util.Calendar.MONTH) + 1;
                                            int year = calendar.get(java.util.Calendar.YEAR);
                                            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                                            // compareDay against today decides between a predicted
                                            // and a recorded marker. Predicted days carry no
                                            // startOrEnd value.
                                            if (DateUtil.compareDay(periodDay, DateUtil.getToday()) > 0) {
                                                periodScheme.setType(4);
                                                periodSchemes.add(periodScheme);
                                                schemeMap.put(buildCalendar(year, month, day, Long.valueOf(info.getId()), periodSchemes, 4, getResources().getColor(R.color.yuce_yuejin_color)).toString(),
                                                        buildCalendar(year, month, day, Long.valueOf(info.getId()), periodSchemes, 4, getResources().getColor(R.color.yuce_yuejin_color)));
                                            } else {
                                                if (j == 0) {
                                                    periodScheme.setStartOrEnd(0);
                                                } else if (j == Integer.valueOf(info.getKeepDays()) - 1) {
                                                    periodScheme.setStartOrEnd(1);
                                                } else {
                                                    periodScheme.setStartOrEnd(99);
                                                }
                                                periodScheme.setType(1);
                                                periodSchemes.add(periodScheme);
                                                schemeMap.put(buildCalendar(year, month, day, Long.valueOf(info.getId()), periodSchemes, 1, getResources().getColor(R.color.yuejin_color)).toString(),
                                                        buildCalendar(year, month, day, Long.valueOf(info.getId()), periodSchemes, 1, getResources().getColor(R.color.yuejin_color)));
                                            }
                                        }
                                        // The projected ovulation day is 14 days before this
                                        // record's start. The window runs from offset 4 down to
                                        // -5, ten days in all, latest day first.
                                        String ovulationDay = DateUtil.addDays(DateUtil.stringToDate(info.getMenstruationDate(), "yyyy-MM-dd"), -14, "yyyy-MM-dd");
                                        java.util.Calendar dayCalendar = java.util.Calendar.getInstance();
                                        for (int offset = 4; offset > -6; offset--) {
                                            String fertileDay = DateUtil.addDays(DateUtil.stringToDate(ovulationDay, "yyyy-MM-dd"), offset, "yyyy-MM-dd");
                                            List<Calendar.Scheme> fertileSchemes = new ArrayList<>();
                                            Calendar.Scheme fertileScheme = new Calendar.Scheme();
                                            // 偏移为0的那天是排卵日
                                            if (offset == 0) {
                                                fertileScheme.setType(3);
                                            } else {
                                                fertileScheme.setType(2);
                                            }
                                            fertileSchemes.add(fertileScheme);
                                            dayCalendar.setTime(DateUtil.toDate(fertileDay));
                                            int year = dayCalendar.get(java.util.Calendar.YEAR);
                                            int month = dayCalendar.get(java.util.Calendar.MONTH) + 1;
                                            int day = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                                            // The condition reduces to: the day already holds a
                                            // recorded or predicted period marker. In that case
                                            // the walk stops, so no fertile day is placed at or
                                            // before a period day met on the way down. Any other
                                            // day, whether unmarked or holding a non-period
                                            // marker, is overwritten.
                                            if (schemeMap.containsKey(fertileDay.replace("-", ""))
                                                    && (!schemeMap.containsKey(fertileDay.replace("-", ""))
                                                    || schemeMap.get(fertileDay.replace("-", "")).getType() == 4
                                                    || schemeMap.get(fertileDay.replace("-", "")).getType() == 1)) {
                                                // 遇到经期（含预测经期）就不再继续标记
                                                if (schemeMap.containsKey(fertileDay.replace("-", ""))
                                                        && (schemeMap.get(fertileDay.replace("-", "")).getType() == 4
                                                        || schemeMap.get(fertileDay.replace("-", "")).getType() == 1)) {
                                                    break;
                                                }
                                            } else {
                                                // Offset 0 gets the ovulation-day marker (type 3,
                                                // pailuanri_color). continue skips the type 2 put
                                                // below, so that marker is not replaced.
                                                if (offset == 0) {
                                                    schemeMap.put(buildCalendar(year, month, day, Long.valueOf(info.getId()), fertileSchemes, 3, getResources().getColor(R.color.pailuanri_color)).toString(),
                                                            buildCalendar(year, month, day, Long.valueOf(info.getId()), fertileSchemes, 3, getResources().getColor(R.color.pailuanri_color)));
                                                    continue;
                                                }
                                                // The nine other window days get type 2 with
                                                // pailuanqi_color and this record's id as cycle id.
                                                schemeMap.put(buildCalendar(year, month, day, Long.valueOf(info.getId()), fertileSchemes, 2, getResources().getColor(R.color.pailuanqi_color)).toString(),
                                                        buildCalendar(year, month, day, Long.valueOf(info.getId()), fertileSchemes, 2, getResources().getColor(R.color.pailuanqi_color)));
                                            }
                                        }
                                    }

                                }
                            }
                            // 安全期
                            if (schemeMap.size() != 0) {
                                // The fill range starts at the first day of the earliest marked
                                // month; for example, a first key ending in 15 becomes the same
                                // month's 01. last is moved to its month's final day using
                                // getActualMaximum.
                                String first = firstKey(schemeMap).toString();
                                String last = lastKey(schemeMap).toString();
                                first = first.substring(0, first.length() - 2).concat("01");
                                java.util.Calendar calendar = java.util.Calendar.getInstance();
                                calendar.setTime(DateUtil.parseDate(last, "yyyyMMdd"));
                                last = last.substring(0, last.length() - 2).concat(calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + "");
                                // fillEnd is built as the final day of the month after date. After
                                // adding one month, 1 + MONTH gives that month's 1-based number,
                                // zero-padded: a date in November has MONTH 11 after the add,
                                // which gives 12. The YEAR read after the add covers the December
                                // rollover.
                                calendar.setTime(DateUtil.parseDate(date, "yyyy-MM-dd"));
                                calendar.add(java.util.Calendar.MONTH, 1);
                                int duration = 1 + calendar.get(java.util.Calendar.MONTH);
                                String fillEnd = (calendar.get(java.util.Calendar.YEAR) + "").concat(String.format("%02d", duration)).concat(calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + "");
                                // The fill runs at least to the last marked month's end. When last
                                // compares at or after fillEnd, fillEnd is replaced by last.
                                if (DateUtil.compareDate(last, fillEnd, "yyyyMMdd") >= 0) {
                                    fillEnd = last;
                                }
                                // Whole days between first and fillEnd come from integer division
                                // of seconds. The loop runs count + 1 times, so both ends are
                                // included.
                                int count = (int) StringUtils.getSecondsBetween(first, fillEnd, "yyyyMMdd") / (60 * 60 * 24);
                                for (int i = 0; i < count + 1; i++) {
                                    String endDate = DateUtil.addDays(DateUtil.stringToDate(first, "yyyyMMdd"), i, "yyyy-MM-dd");
                                    java.util.Calendar dayCalendar = java.util.Calendar.getInstance();
                                    // Unmarked days get the type 9 marker with cycle id 2L. This
                                    // happens before the prediction step for the same day, and
                                    // predicted period days lie at or ahead of the cursor, so they
                                    // are placed before the fill reaches them and are never
                                    // replaced by type 9.
                                    if (!schemeMap.containsKey(endDate.replace("-", ""))) {
                                        List<Calendar.Scheme> safeSchemes = new ArrayList<>();
                                        Calendar.Scheme safeScheme = new Calendar.Scheme();
                                        safeScheme.setType(9);
                                        safeSchemes.add(safeScheme);
                                        dayCalendar.setTime(DateUtil.parseDate(endDate, "yyyy-MM-dd"));
                                        int year = dayCalendar.get(java.util.Calendar.YEAR);
                                        int month = dayCalendar.get(java.util.Calendar.MONTH) + 1;
                                        int day = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                                        schemeMap.put(buildCalendar(year, month, day, 2L, safeSchemes, 9, getResources().getColor(R.color.anquan_color)).toString(),
                                                buildCalendar(year, month, day, 2L, safeSchemes, 9, getResources().getColor(R.color.anquan_color)));
                                    }
                                    // A predicted cycle starts on each day strictly after
                                    // menstruationDate whose whole-day distance is a multiple of
                                    // menstruationCycle. Example: cycle 28 marks the days 28, 56
                                    // and so on after the last record's start.
                                    if (DateUtil.compareDate(endDate, menstruationDate, "yyyy-MM-dd") > 0 && (int) StringUtils.getSecondsBetween(menstruationDate, endDate, "yyyy-MM-dd") / (60 * 60 * 24) % menstruationCycle == 0) {
                                        // The projected ovulation day is 14 days before the
                                        // predicted start. Those window days have already passed
                                        // the cursor and hold type 9 markers, which the fertile
                                        // markers overwrite because type 9 does not stop the walk.
                                        String projectedOvulationDay = DateUtil.addDays(DateUtil.stringToDate(endDate,
                                                "yyyy-MM-dd"), -14, "yyyy-MM-dd");
                                        // menstruationDuration consecutive days from endDate
                                        // become predicted period markers (type 4), replacing
                                        // whatever was stored for them.
                                        for (int dayOffset = 0; dayOffset < menstruationDuration; dayOffset++) {
                                            String periodDay = DateUtil.addDays(DateUtil.stringToDate(endDate,
                                                    "yyyy-MM-dd"), dayOffset, "yyyy-MM-dd");
                                            dayCalendar.setTime(DateUtil.parseDate(periodDay, "yyyy-MM-dd"));
                                            int year = dayCalendar.get(java.util.Calendar.YEAR);
                                            int month = dayCalendar.get(java.util.Calendar.MONTH) + 1;
                                            int day = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                                            List<Calendar.Scheme> predictedSchemes = new ArrayList<>();
                                            Calendar.Scheme predictedScheme = new Calendar.Scheme();
                                            predictedScheme.setType(4);
                                            predictedSchemes.add(predictedScheme);
                                            schemeMap.put(buildCalendar(year, month, day, 2L, predictedSchemes, 4, getResources().getColor(R.color.yuce_yuejin_color)).toString(),
                                                    buildCalendar(year, month, day, 2L, predictedSchemes, 4, getResources().getColor(R.color.yuce_yuejin_color)));
                                        }
                                        // Uses the same ten-day window, latest day first, and the
                                        // same stop rule as for recorded records, but with cycle
                                        // id 2L.
                                        for (int offset = 4; offset > -6; offset--) {
                                            List<Calendar.Scheme> fertileSchemes = new ArrayList<>();
                                            Calendar.Scheme fertileScheme = new Calendar.Scheme();
                                            if (offset == 0) {
                                                fertileScheme.setType(3);
                                            } else {
                                                fertileScheme.setType(2);
                                            }
                                            fertileSchemes.add(fertileScheme);
                                            String fertileDay = DateUtil.addDays(DateUtil.stringToDate(projectedOvulationDay, "yyyy-MM-dd"), offset, "yyyy-MM-dd");
                                            dayCalendar.setTime(DateUtil.toDate(fertileDay));
                                            int year = dayCalendar.get(java.util.Calendar.YEAR);
                                            int month = dayCalendar.get(java.util.Calendar.MONTH) + 1;
                                            int day = dayCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                                            if (schemeMap.containsKey(fertileDay.replace("-", ""))
                                                    && (!schemeMap.containsKey(fertileDay.replace("-", ""))
                                                    || schemeMap.get(fertileDay.replace("-", "")).getType() == 4
                                                    || schemeMap.get(fertileDay.replace("-", "")).getType() == 1)) {
                                                if (schemeMap.containsKey(fertileDay.replace("-", ""))
                                                        && (schemeMap.get(fertileDay.replace("-", "")).getType() == 4
                                                        || schemeMap.get(fertileDay.replace("-", "")).getType() == 1)) {
                                                    break;
                                                }
                                            } else {
                                                if (offset == 0) {
                                                    schemeMap.put(buildCalendar(year, month, day, 2L, fertileSchemes, 3, getResources().getColor(R.color.pailuanri_color)).toString(),
                                                            buildCalendar(year, month, day, 2L, fertileSchemes, 3, getResources().getColor(R.color.pailuanri_color)));
                                                    continue;
                                                }
                                                schemeMap.put(buildCalendar(year, month, day, 2L, fertileSchemes, 2, getResources().getColor(R.color.pailuanqi_color)).toString(),
                                                        buildCalendar(year, month, day, 2L, fertileSchemes, 2, getResources().getColor(R.color.pailuanqi_color)));

                                            }
                                        }

                                    }

                                }
                            }
                            // Overlays per-day markers from baseInfos onto the month, mapping
                            // entry index to monthFirstDay plus index days. Temperature or weight
                            // adds a type 8 scheme, and a true knew adds type 10. Days already in
                            // the map keep their own type and colour and only gain these schemes.
                            // Unmarked days get a new type 8 Calendar with biaoji_color and no
                            // cycle id.
                            if (baseInfos != null && baseInfos.size() > 0) {
                                for (int index = 0; index < baseInfos.size(); index++) {
                                    String dateString = DateUtil.addDays(DateUtil.stringToDate(monthFirstDay, "yyyy-MM-dd"), index, "yyyy-MM-dd");
                                    if (schemeMap.containsKey(dateString.replace("-", ""))) {
                                        // The schemes list is extended in place and set back, so a
                                        // recorded or fertile day keeps its own scheme first and
                                        // gains the extra ones after it.
                                        List<Calendar.Scheme> schemesList = schemeMap.get(dateString.replace("-", "")).getSchemes();
                                        if (schemesList == null) {
                                            schemesList = new ArrayList<>();
                                        }
                                        if (!TextUtils.isEmpty(baseInfos.get(index).getTemperature()) || !TextUtils.isEmpty(baseInfos.get(index).getWeight())) {
                                            Calendar.Scheme scheme = new Calendar.Scheme();
                                            scheme.setType(8);
                                            schemesList.add(scheme);
                                        }
                                        // getKnew() may be null, and a null knew counts as not
                                        // set, so no marker is added for it.
                                        if (Boolean.TRUE.equals(baseInfos.get(index).getKnew())) {
                                            Calendar.Scheme scheme = new Calendar.Scheme();
                                            scheme.setType(10);
                                            schemesList.add(scheme);
                                        }
                                        schemeMap.get(dateString.replace("-", "")).setSchemes(schemesList);
                                    } else {
                                        // An unmarked day whose entry has none of the three values
                                        // still gets a type 8 Calendar, with an empty schemes
                                        // list.
                                        List<Calendar.Scheme> schemesList = new ArrayList<>();
                                        if (!TextUtils.isEmpty(baseInfos.get(index).getTemperature()) || !TextUtils.isEmpty(baseInfos.get(index).getWeight())) {
                                            Calendar.Scheme scheme = new Calendar.Scheme();
                                            scheme.setType(8);
                                            schemesList.add(scheme);
                                        }
                                        if (Boolean.TRUE.equals(baseInfos.get(index).getKnew())) {
                                            Calendar.Scheme scheme = new Calendar.Scheme();
                                            scheme.setType(10);
                                            schemesList.add(scheme);
                                        }
                                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                                        calendar.setTime(DateUtil.toDate(dateString));
                                        int year = calendar.get(java.util.Calendar.YEAR);
                                        int month = calendar.get(java.util.Calendar.MONTH) + 1;
                                        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                                        schemeMap.put(buildCalendar(year, month, day, null, schemesList, 8, getResources().getColor(R.color.biaoji_color)).toString(),
                                                buildCalendar(year, month, day, null, schemesList, 8, getResources().getColor(R.color.biaoji_color)));

                                    }
                                }

                            }
                            // The view receives the finished map only here, after every step
                            // above. buildDayStates must follow because it reads the same map.
                            mCalendarView.setSchemeDate(schemeMap);
                            buildDayStates();

                        } catch (Exception e) {
                            // Any exception in the rebuild is logged. The map and view may then be
                            // left cleared or only partly built.
                            AppLogger.e(e.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onComplete() {

            }
        }, getActivity(), true), date);
    }

    /**
     * Assembles one marker Calendar. loadMonthData calls it twice per put, once to make the key
     * through toString and once for the stored value, and both share the same schemes list.
     */
    private Calendar buildCalendar(int year, int month, int day, Long id, List<Calendar.Scheme> schemesList, int type, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemes(schemesList);
        calendar.setCycleId(id);
        calendar.setType(type);
        calendar.setSchemeColor(color);
        return calendar;
    }

    /**
     * Posts refresh code 2003, which onMessageEvent handles by loading the profile and then the
     * month. The post reaches this fragment only while it is registered, and initView is where
     * registration happens.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        EventBus.getDefault().post(new ApiResult(2003, "刷新数据", null));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pregnancy;
    }

    /**
     * Registers for EventBus once, wires the calendar callbacks to this fragment, selects today
     * and sets monthFirstDay. Data loads only later, through the 2003 event.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCalendarView.setupCalendar();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        selectedDate = DateUtil.getToday();
        // Cuts today's yyyy-MM-dd text at its last '-' and appends -01, so a day ending in -17
        // becomes the month's -01.
        monthFirstDay = DateUtil.formatNow("yyyy-MM-dd").substring(0, DateUtil.formatNow("yyyy-MM-dd").lastIndexOf("-")) + "-01";
        pregnancy_date.setText(DateUtil.formatNow("yyyy年MM月"));
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(DateUtil.getNowDate());
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        // The view is scrolled to today and today is selected, so the panel and selectedDate start
        // on the same day.
        mCalendarView.scrollToCalendar(year, month, day, true);
        Calendar today = new Calendar();
        today.setYear(year);
        today.setMonth(month);
        today.setDay(day);
        mCalendarView.setSelectedCalendar(today);
        // Handles the period switch. It needs a logged-in user and a selected day in the displayed
        // month, then chooses a request from that day's DayState. Paths that refuse or cancel
        // invert cb_yjll before returning, and request failures do the same after a toast.
        cb_yjll.setOnClickCheckedListener(new SwitchView.OnClickCheckedListener() {
            @Override
            public void onClickChecked() {
                try {
                    if (AccountHelper.getUser() != null) {
                        Calendar calendar = mCalendarView.getSelectedCalendar();
                        // The month check compares only characters 5 to 7 of selectedDate and
                        // monthFirstDay, which are the month digits.
                        if (calendar.toString().equals("00000") || selectedDate == null || !selectedDate.substring(5, 7).equals(monthFirstDay.substring(5, 7))) {
                            ToastUtils.showShort("请选中日期后设置");
                            if (cb_yjll.isChecked()) {
                                cb_yjll.setChecked(false);

                            } else {
                                cb_yjll.setChecked(true);
                            }
                            return;
                        }
                        // A block start goes straight to unbindMember. A block end shows an
                        // explanation popup that inverts the switch when dismissed, and sends
                        // nothing.
                        if (dayStates.get(calendar.toString()).isStart()) {
                            shouldAddRecord = false;
                        } else if (dayStates.get(calendar.toString()).isEnd()) {
                            ConfirmPopUp confirmPopUp = new ConfirmPopUp(getActivity(), "", "如果不是今天，请在结束那天选\"是\";如果到今天还没结束，等到未来结束那天选\"是\"");
                            new XPopup.Builder(getActivity())
                                    .autoDismiss(true)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            if (cb_yjll.isChecked()) {
                                                cb_yjll.setChecked(false);
                                            } else {
                                                cb_yjll.setChecked(true);
                                            }
                                        }
                                    })
                                    .asCustom(confirmPopUp)
                                    .show();
                            return;
                        } else {
                            // Type 0 means a recorded day lies within five days ahead with none
                            // behind, so the user is asked to confirm moving the start earlier.
                            // The loop looks from offset 0 to 5 for the first recorded day to name
                            // in the message.
                            if (dayStates.get(calendar.toString()).getType() == 0) {
                                String mDate = "";
                                for (int i = 0; i < 6; i++) {
                                    if (schemeMap.get(DateUtil.addDays(DateUtil.parseDate(calendar.toString(), "yyyyMMdd"), i, "yyyyMMdd")).getType() == 1) {
                                        mDate = schemeMap.get(DateUtil.addDays(DateUtil.parseDate(calendar.toString(), "yyyyMMdd"), i, "yyyyMMdd")).toString();
                                        break;
                                    }
                                }
                                XPopup.Builder builder = new XPopup.Builder(getActivity());
                                // Confirm sends unbindMember for selectedDate and reloads the
                                // month on success. Cancel inverts the switch.
                                builder.autoDismiss(true).asConfirm("提示", "您已于" + DateUtil.formatDate(DateUtil.parseDate(mDate, "yyyyMMdd"), "MM月dd日") + "标记了月经开始日，确定将月经开始日提前到" + DateUtil.formatDate(DateUtil.parseDate(calendar.toString(), "yyyyMMdd"), "MM月dd日"), new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PatientApi.getInstance(getActivity()).unbindMember(new ResponseObserver(new ResponseCallback() {
                                            @Override
                                            public void onFault(String errorMsg) {
                                                ToastUtils.showShort(errorMsg);
                                                if (cb_yjll.isChecked()) {
                                                    cb_yjll.setChecked(false);

                                                } else {
                                                    cb_yjll.setChecked(true);
                                                }
                                            }

                                            @Override
                                            public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                                                loadMonthData(monthFirstDay);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }, getActivity(), false), selectedDate);
                                    }
                                }, new com.lxj.xpopup.interfaces.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        if (cb_yjll.isChecked()) {
                                            cb_yjll.setChecked(false);

                                        } else {
                                            cb_yjll.setChecked(true);
                                        }
                                    }
                                }).show();

                                return;
                            } else if (dayStates.get(calendar.toString()).getType() == 1) {
                                ConfirmPopUp confirmPopUp = new ConfirmPopUp(getActivity(), "", "姨妈来得这么频繁是不是记错了?如要记录当日月经，请修改邻近的经期哟！");
                                new XPopup.Builder(getActivity())
                                        .autoDismiss(true)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onDismiss(BasePopupView popupView) {
                                                super.onDismiss(popupView);
                                                if (cb_yjll.isChecked()) {
                                                    cb_yjll.setChecked(false);
                                                } else {
                                                    cb_yjll.setChecked(true);
                                                }
                                            }
                                        })
                                        .asCustom(confirmPopUp)
                                        .show();

                                return;
                            } else if (dayStates.get(calendar.toString()).getType() == 2) {
                                shouldAddRecord = true;
                            } else if (dayStates.get(calendar.toString()).getType() == 3) {
                                shouldAddRecord = true;
                            } else if (dayStates.get(calendar.toString()).getType() == 4) {
                                shouldAddRecord = false;
                            } else {
                                shouldAddRecord = false;
                            }
                        }
                        // Both requests carry selectedDate. Success reloads the month, and failure
                        // shows the message and inverts the switch.
                        if (shouldAddRecord) {
                            PatientApi.getInstance(getActivity()).deleteMember(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onFault(String errorMsg) {
                                    ToastUtils.showShort(errorMsg);
                                    if (cb_yjll.isChecked()) {
                                        cb_yjll.setChecked(false);

                                    } else {
                                        cb_yjll.setChecked(true);
                                    }
                                }

                                @Override
                                public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                                    loadMonthData(monthFirstDay);
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, getActivity(), false), selectedDate);
                        } else {
                            PatientApi.getInstance(getActivity()).unbindMember(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onFault(String errorMsg) {
                                    ToastUtils.showShort(errorMsg);
                                    if (cb_yjll.isChecked()) {
                                        cb_yjll.setChecked(false);

                                    } else {
                                        cb_yjll.setChecked(true);
                                    }
                                }

                                @Override
                                public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                                    // Status 1006 posts a 2003 event with 1006 as data instead of
                                    // reloading. The profile handler then inverts cb_yjll if no
                                    // profile comes back and opens PersonCycleActivity.
                                    if (apiStatus == 1006) {
                                        EventBus.getDefault().post(new ApiResult(2003, "刷新数据", 1006));
                                    } else {
                                        loadMonthData(monthFirstDay);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, getActivity(), false), selectedDate);
                        }
                    } else {
                        // Without a logged-in user, the login flow starts and the switch is
                        // inverted.
                        LoginHelper.getInstance().startOneKeyLogin(context, null);
                        if (cb_yjll.isChecked()) {
                            cb_yjll.setChecked(false);

                        } else {
                            cb_yjll.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(e.getMessage());
                }
            }
        });

        // Handles the knew switch. It saves a knewRecord operation for selectedDate with the
        // switch's current checked value; failure inverts the switch, and success writes the value
        // into the matching baseInfos entry and reloads. Unlike the period switch, it does not
        // check that selectedDate is in the displayed month.
        cb_love.setOnClickCheckedListener(new SwitchView.OnClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (AccountHelper.getUser() == null || AccountHelper.getUser().getId() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(getActivity(), null);
                    if (cb_love.isChecked()) {
                        cb_love.setChecked(false);
                    } else {
                        cb_love.setChecked(true);
                    }
                    return;
                }
                if (selectedDate == null) {
                    ToastUtils.showShort("请选中日期后设置");
                    if (cb_love.isChecked()) {
                        cb_love.setChecked(false);
                    } else {
                        cb_love.setChecked(true);
                    }
                    return;
                }
                PatientApi.getInstance(getActivity()).saveOperationRecord(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onFault(String errorMsg) {
                        AppLogger.debug(errorMsg);

                        if (cb_love.isChecked()) {
                            cb_love.setChecked(false);
                        } else {
                            cb_love.setChecked(true);
                        }
                    }

                    @Override
                    public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                        // The entry index comes from characters 6 to 8 of the selected Calendar's
                        // yyyyMMdd string, the day, so a key ending in 15 gives index 14.
                        baseInfos.get(Integer.valueOf(mCalendarView.getSelectedCalendar().toString().substring(6, 8)) - 1).setKnew(cb_love.isChecked());
                        loadMonthData(monthFirstDay);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getActivity(), false), null, "knewRecord", selectedDate, cb_love.isChecked());
            }
        });
    }

    /**
     * Each bound click first needs a logged-in user and a selectedDate in the displayed month.
     * Only then does the view id choose the action.
     */
    @Override
    @OnClick({R.id.ll_setting, R.id.pregnancy_date, R.id.pregnancy_panal, R.id.ll_temp, R.id.ll_weight})
    public void onClick(View view) {
        if (AccountHelper.getUser() == null || AccountHelper.getUser().getId() == null) {
            LoginHelper.getInstance().startOneKeyLogin(getActivity(), null);
            return;
        }
        if (selectedDate == null || !selectedDate.substring(5, 7).equals(monthFirstDay.substring(5, 7))) {
            ToastUtils.showShort("请选中日期后设置");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_setting:
                PersonCycleActivity.show(getActivity());
                break;
            case R.id.pregnancy_date:
                // The date picker is shown through XPopup with autoDismiss, like the number
                // pickers below. The 2001 event in onMessageEvent handles a year-month jump.
                DatePickPopUp datePickPopUp = new DatePickPopUp(getActivity(), false);
                new XPopup.Builder(getActivity())
                        .autoDismiss(true)
                        .asCustom(datePickPopUp)
                        .show();

                break;
            case R.id.ll_temp:
                if (selectedDate == null) {
                    ToastUtils.showShort("请选中日期后设置");
                    return;
                }
                // NumberPickPopUp gets mode 1 here and 2 for weight, along with the current label
                // text and selectedDate. onMessageEvent saves weight on code 1541 and temperature
                // on code 1542.
                NumberPickPopUp temperaturePopUp = new NumberPickPopUp(getActivity(), 1, tv_temp.getText().toString(), selectedDate);
                new XPopup.Builder(getActivity())
                        .autoDismiss(true)
                        .asCustom(temperaturePopUp)
                        .show();
                break;
            case R.id.ll_weight:
                if (selectedDate == null) {
                    ToastUtils.showShort("请选中日期后设置");
                    return;
                }
                NumberPickPopUp weightPopUp = new NumberPickPopUp(getActivity(), 2, tv_weight.getText().toString(), selectedDate);
                new XPopup.Builder(getActivity())
                        .autoDismiss(true)
                        .asCustom(weightPopUp)
                        .show();
                break;
            case R.id.pregnancy_panal:
                // Jumps back to today by scrolling the view and resetting selectedDate, the
                // selection and the header. monthFirstDay is not changed here.
                mCalendarView.scrollToCurrent(true);
                selectedDate = DateUtil.formatNow("yyyy-MM-dd");
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(DateUtil.getNowDate());
                int year = calendar.get(java.util.Calendar.YEAR);
                int month = calendar.get(java.util.Calendar.MONTH) + 1;
                int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                mCalendarView.scrollToCalendar(year, month, day, true);
                Calendar today = new Calendar();
                today.setYear(year);
                today.setMonth(month);
                today.setDay(day);
                mCalendarView.updateSelectedCalendar(today);
                pregnancy_date.setText(DateUtil.formatNow("yyyy年MM月"));

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event code on the main thread. Any exception, including one from a missing
     * event payload, is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ApiResult event) {
        try {
            // Code 1541 saves the weight from the event data for selectedDate. On success it shows
            // the weight with Kg, stores it in the selected day's baseInfos entry and reloads.
            if (event != null && event.getCode() == 1541) {
                PatientApi.getInstance(getActivity()).updateWeightRecord(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onFault(String errorMsg) {
                    }

                    @Override
                    public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                        tv_weight.setText(event.getData().toString() + "Kg");
                        baseInfos.get(Integer.valueOf(mCalendarView.getSelectedCalendar().toString().substring(6, 8)) - 1).setWeight(event.getData().toString());
                        loadMonthData(monthFirstDay);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getActivity(), false), event.getData().toString(), selectedDate);
            } else if (event != null && event.getCode() == 1542) {
                // Code 1542 does the same for temperature, with the ℃ suffix.
                PatientApi.getInstance(getActivity()).saveBodyTemperature(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onFault(String errorMsg) {

                    }

                    @Override
                    public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                        tv_temp.setText(event.getData().toString() + "℃");
                        baseInfos.get(Integer.valueOf(mCalendarView.getSelectedCalendar().toString().substring(6, 8)) - 1).setTemperature(event.getData().toString());
                        loadMonthData(monthFirstDay);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getActivity(), false), event.getData().toString(), selectedDate);
            } else if (event != null && event.getCode() == 2001) {
                // Code 2001 data is split on '-': the first part is the year and the second the
                // month, so month 7 gives a monthFirstDay ending in -07-01. selectedDate is left
                // unchanged, unlike in onMonthChange.
                if (event.getData() != null) {
                    int year = Integer.valueOf(event.getData().toString().split("-")[0]);
                    int month = Integer.valueOf(event.getData().toString().split("-")[1]);
                    mCalendarView.scrollToCalendar(year, month, 1, true);
                    pregnancy_date.setText(year + "年" + month + "月");
                    monthFirstDay = year + "-" + ((month < 10) ? "0" + month : "" + month) + "-01";
                    loadMonthData(monthFirstDay);
                }
            } else if (event != null && event.getCode() == 2003) {
                // Code 2003 fetches the profile when logged in. A profile sets the cycle values,
                // is saved into the account user and triggers a month reload. No profile opens
                // PersonCycleActivity, and first inverts cb_yjll when the event carried data, as
                // the 1006 path posts it.
                if (AccountHelper.isLoggedIn()) {
                    PatientApi.getInstance(getActivity()).getProfile(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onFault(String errorMsg) {

                        }

                        @Override
                        public void onSucess(Integer apiStatus, Headers okHttpResponse, String s, HttpUrl body) {
                            baseInfoBean = JSON.parseObject(s, BaseInfoBean.class);
                            if (baseInfoBean != null) {
                                menstruationDuration = baseInfoBean.getMenstruationDuration();
                                menstruationCycle = baseInfoBean.getMenstruationCycle();
                                UserBean bean = AccountHelper.getUser();
                                bean.setBaseInfoBean(baseInfoBean);
                                AccountHelper.saveUser(bean);
                                loadMonthData(monthFirstDay);
                            } else {
                                if (event.getData() != null) {
                                    if (cb_yjll.isChecked()) {
                                        cb_yjll.setChecked(false);
                                    } else {
                                        cb_yjll.setChecked(true);
                                    }
                                }
                                PersonCycleActivity.show(getActivity());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, getActivity(), false));
                }

            } else if (event != null && event.getCode() == 2004) {
                // Code 2004 clears the markers and cached lists only when the account is logged
                // out. baseInfoBean and dayStates keep their values.
                if (!AccountHelper.isLoggedIn()) {
                    schemeMap.clear();
                    baseInfos.clear();
                    menstruationInfos.clear();
                    mCalendarView.clearSchemeDate();
                }
            }
        } catch (Exception e) {
            // nothing
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.scrollToCalendar(year, month, 1, true);
        pregnancy_date.setText(year + "年" + month + "月");
        monthFirstDay = year + "-" + ((month < 10) ? "0" + month : "" + month) + "-01";
        // The view selects the 1st of the month shown, and so does the screen.
        selectedDate = monthFirstDay;
        loadMonthData(monthFirstDay);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Shows a toast with the day's toString and whether it was clicked or set as invalid.
        ToastUtils.showShort(calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"));
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false means no day is intercepted.
        return false;
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            // Month and day are zero-padded. Month 3, day 7 gives year-03-07.
            selectedDate = calendar.getYear() + "-" + String.format("%02d", calendar.getMonth()) + "-" + calendar.getDay();
            if (calendar.getDay() < 10) {
                selectedDate = calendar.getYear() + "-" + String.format("%02d", calendar.getMonth()) + "-0" + calendar.getDay();
            }
            // Days later than now hide the control panel and show an empty view whose title
            // follows the day's schemes. When several schemes match, the last one in the list sets
            // the title.
            if (calendar.getTimeInMillis() > new Date().getTime()) {
                control_pannel.setVisibility(View.GONE);
                if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                    for (int index = 0; index < calendar.getSchemes().size(); index++) {
                        switch (calendar.getSchemes().get(index).getType()) {
                            case 3:
                                empty_layout.setTitleNoDataContent("推算当日处于易孕期（排卵日）");
                                break;
                            case 9:
                                empty_layout.setTitleNoDataContent("推算当日处于安全期");
                                break;
                            case 4:
                                empty_layout.setTitleNoDataContent("推算当日处于月经期");
                                break;
                            case 2:
                                empty_layout.setTitleNoDataContent("推算当日处于易孕期（排卵期）");
                                break;
                        }
                    }
                }
                empty_layout.setNoDataContent("无法记录未来的日子");
                empty_layout.updateNoDataView();
                empty_layout.showNoDataView();
                empty_layout.setVisibility(View.VISIBLE);
            } else {
                // Other days show the control panel again and call setErrorType(4) on the empty
                // layout.
                control_pannel.setVisibility(View.VISIBLE);
                empty_layout.setErrorType(4);
            }
            // Rebuilt on each tap, so the states read below match the current schemeMap.
            buildDayStates();
            // Needs at least as many entries as the day number before reading entry day-1.
            if (baseInfos != null && baseInfos.size() >= calendar.getDay()) {
                if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                    for (int index = 0; index < calendar.getSchemes().size(); index++) {
                        // Sets cb_yjll from the last scheme in the list. When the day's entry is
                        // non-null, the dayState checks further down set it again.
                        if (calendar.getSchemes().get(index).getType() == 1 && calendar.getSchemes().get(index).getStartOrEnd() != 99) {
                            cb_yjll.setChecked(true);
                        } else {
                            cb_yjll.setChecked(false);
                        }
                    }
                }
                BaseInfo info = baseInfos.get(calendar.getDay() - 1);
                if (info != null) {
                    if (info.getKnew() != null) {
                        // Same mapping as in loadMonthData: checked means knew is true.
                        cb_love.setChecked(info.getKnew());
                    } else {
                        cb_love.setChecked(false);
                    }
                    if (!TextUtils.isEmpty(info.getTemperature())) {
                        tv_temp.setText(info.getTemperature() + "℃");
                    } else {
                        tv_temp.setText("");
                    }
                    if (!TextUtils.isEmpty(info.getWeight())) {
                        tv_weight.setText(info.getWeight() + "Kg");
                    } else {
                        tv_weight.setText("");
                    }
                    // A day with no state falls back to the 'came' label.
                    if (dayStates.get(calendar.toString()) != null) {
                        men_come_label.setText(dayStates.get(calendar.toString()).getLabel());
                    } else {
                        men_come_label.setText("大姨妈来了");
                    }
                    // A day with no state checks the switch. Otherwise the switch is checked
                    // exactly when the label is hidden, so it is unchecked on block starts and
                    // ends.
                    if (dayStates.get(calendar.toString()) == null) {
                        cb_yjll.setChecked(true);
                    } else {
                        if (dayStates.get(calendar.toString()).isShowLabel()) {
                            cb_yjll.setChecked(false);
                        } else {
                            cb_yjll.setChecked(true);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

        // Only logs; no state changes when a selection falls outside the view's range.
        AppLogger.debug("5: ");

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        AppLogger.debug("4: ");

    }

    @Override
    public void onReselect(NavigationButton tabButton) {

    }

    /**
     * Per-day result of buildDayStates. type is null until a branch sets it, label is the text for
     * men_come_label, start and end flag the first and last day of a recorded block, and ovulation
     * is set on marked non-period days that have a marked neighbour. showLabel also drives cb_yjll
     * in onCalendarSelect.
     */
    private class DayState {
        private Integer type;
        private boolean start;
        private boolean end;
        private String label;
        private boolean showLabel;
        private boolean ovulation;

        public String getLabel() {
            return label;
        }

        /**
         * Boxed, so null means no branch of buildDayStates set a type for that day.
         */
        public Integer getType() {
            return type;
        }

        public boolean isEnd() {
            return end;
        }

        public boolean isShowLabel() {
            return showLabel;
        }

        public boolean isOvulation() {
            return ovulation;
        }

        public boolean isStart() {
            return start;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        public void setShowLabel(boolean showLabel) {
            this.showLabel = showLabel;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOvulation(boolean ovulation) {
            this.ovulation = ovulation;
        }

        public void setStart(boolean start) {
            this.start = start;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
