package com.ralvovo.aileyun.ui.nav.user.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.wheel.WheelView;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Bottom popup with a date wheel. Confirm posts the selected date on EventBus as ApiResult code
 * 2001, which ProfileActivity listens for. Both buttons end in dismiss().
 */
public class DatePickPopUp extends BottomPopupView implements View.OnClickListener {

    @BindView(R.id.date_picker)
    DatePickerView datePickerView;
    @BindView(R.id.confirm_action)
    TextView confirm_action;
    @BindView(R.id.cancel_action)
    TextView cancel_action;

    private Context context;
    /**
     * Boxed value that is unboxed in the branch below, so it must not be null or that line throws
     * NullPointerException.
     */
    private Boolean selectToday;

    public DatePickPopUp(@NonNull Context context, Boolean selectToday) {
        super(context);
        this.context = context;
        this.selectToday = selectToday;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        datePickerView.setTextSize(24f, true);
        datePickerView.setShowLabel(false);

        datePickerView.setTextBoundaryMargin(16f, true);
        datePickerView.setShowDivider(true);
        datePickerView.setLineSpacing(5f, true);
        datePickerView.setVisibleItems(5);
        datePickerView.setDividerType(0);
        datePickerView.setDividerColor(Color.parseColor("#9e9e9e"));
        datePickerView.setDividerPaddingForWrap(20f, true);

        WheelView yearWv = datePickerView.getYearWv();
        WheelView monthWv = datePickerView.getMonthWv();
        WheelView dayWv = datePickerView.getDayWv();

        // Year and month are unpadded while the day is zero-padded to two digits, e.g. 2024年, 3月,
        // 05日.
        yearWv.setIntegerNeedFormat("%d年");
        monthWv.setIntegerNeedFormat("%d月");
        dayWv.setIntegerNeedFormat("%02d日");

        yearWv.setCurvedArcDirection(0);
        yearWv.setCurvedArcDirectionFactor(0.4f);

        dayWv.setCurvedArcDirection(2);
        dayWv.setCurvedArcDirectionFactor(0.4f);

        // Nothing is tracked on each change; the value is read once, through getSelectedDate(),
        // when confirm is tapped.
        datePickerView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView view, int year, int month, int day,
                                               @Nullable Date currentDate) {

            }
        });
        if( selectToday ) {
            datePickerView.showDayItem();
        }else{
            datePickerView.hideDayItem();
        }
    }

    /**
     * Cancel has no case of its own: it skips the post and reaches dismiss() like confirm does.
     */
    @OnClick({R.id.confirm_action,R.id.cancel_action})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.confirm_action:
                // Code 2001 must match the filter in ProfileActivity.onMessageEvent, which shows
                // the text as the birthday; PregnancyFragment reads its year and month.
                EventBus.getDefault().post(new ApiResult(2001,"更新生日日期",new java.text.SimpleDateFormat("yyyy-MM-dd").format(datePickerView.getSelectedDate())));
                break;
        }
        dismiss();
    }

    @Override
    protected void onDismiss() {}

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_up_date_pick;
    }
    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected int getMaxHeight() {
        // Caps the popup at 30% of the value XPopupUtils.getWindowHeight returns, truncated to int, e.g. 2000
        // gives 600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }
}
