/*
 * Bottom popup for picking one number with wheels, chosen by type: 1 is temperature on two wheels
 * (30 to 42, then a decimal digit 0 to 9), 2 is weight 20 to 120, 3 is period days 1 to 30, and 4
 * is cycle days 17 to 80. onCreate fills the wheels, preselects from initValue or a default, and
 * records the selection in wheel1Value and wheel2Value. Confirm posts an ApiResult on EventBus
 * carrying a code per type and the picked text. For types 1 and 2, cancel asks the server to
 * delete the value and posts an empty value once that succeeds. Either button dismisses the popup
 * straight away.
 */
package com.ralvovo.aileyun.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.wheel.WheelView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * 数值选择（体温、体重、经期天数、周期天数）
 */

public class NumberPickPopUp extends BottomPopupView implements View.OnClickListener {

    /**
     * These fields are filled by the bind call in onCreate, so they are null before it runs.
     */
    @BindView(R.id.wheelview1)
    WheelView wheelview1;
    @BindView(R.id.wheelview2)
    WheelView wheelview2;
    @BindView(R.id.confirm_action)
    TextView confirm_action;
    @BindView(R.id.cancel_action)
    TextView cancel_action;
    @BindView(R.id.label_unit)
    TextView label_unit;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private Context context;
    /**
     * Must not be null, because it is unboxed in comparisons; a value outside 1 to 4 leaves the
     * wheels empty, and confirm then posts nothing.
     */
    private Integer type;
    /**
     * The expected format depends on type: "36.5℃" for temperature, which must contain a dot;
     * "65.5Kg" or "65" for weight; and a plain integer for the day counts.
     */
    private String initValue;
    /**
     * Passed along with type to the server delete that cancel triggers.
     */
    private String extra;

    /**
     * Only type 1 reads this; the other types hide the first wheel.
     */
    private String wheel1Value;
    private String wheel2Value;

    public NumberPickPopUp(Context context, Integer type, String initValue, String extra) {
        super(context);
        this.context = context;
        this.type = type;
        this.initValue = initValue;
        this.extra = extra;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.weight_pick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        // For these types, cancel clears the stored value on the server, hence the "clear" label.
        if (type == 1 || type == 2) {
            cancel_action.setText("清除");
        } else {
            cancel_action.setText("取消");
        }

        switch (type) {
            case 1: {
                //体温
                List<String> integerData = new ArrayList<>();
                List<String> decimalData = new ArrayList<>();

                // 13 entries, where position equals degrees minus 30.
                for (int i = 30; i < 43; i++) {
                    integerData.add(String.valueOf(i));
                }

                // The position equals the digit itself.
                for (int i = 0; i < 10; i++) {
                    decimalData.add(String.valueOf(i));

                }

                title_tv.setText("设置体温");
                label_unit.setText("C°");

                wheelview1.setData(integerData);
                wheelview2.setData(decimalData);

                if (!TextUtils.isEmpty(initValue)) {
                    // For example, "36.5℃" becomes "36.5", selecting position 6 (36) on the first
                    // wheel and position 5 on the second.
                    initValue = initValue.replace("℃", "");

                    Integer inValue = Integer.valueOf(initValue.substring(0, initValue.indexOf(".")));
                    wheelview1.setVisibleItems(6);

                    wheelview1.setSelectedItemPosition(Integer.valueOf(initValue.substring(0, initValue.indexOf("."))) - 30);
                    wheelview2.setVisibleItems(6);
                    wheelview2.setSelectedItemPosition(Integer.valueOf(initValue.substring(initValue.indexOf(".") + 1)));
                } else {
                    // The defaults, position 6 and digit 0, show 36.0.
                    wheelview1.setSelectedItemPosition(6);
                    wheelview1.setVisibleItems(6);
                    wheelview2.setVisibleItems(6);
                    wheelview2.setSelectedItemPosition(0);
                }

                // The listeners are attached only after preselection, so the starting values have
                // to be read here or confirm would post null.
                wheel1Value = wheelview1.getSelectedItemData().toString();
                wheel2Value = wheelview2.getSelectedItemData().toString();

                break;
            }
            case 2: {
                //体重
                List<String> decimalData = new ArrayList<>();

                // 101 entries, where position equals kilograms minus 20; the default position 30
                // shows 50.
                for (int i = 20; i < 121; i++) {
                    decimalData.add(String.valueOf(i));
                }
                title_tv.setText("设置体重");
                label_unit.setText("kg");

                wheelview2.setData(decimalData);


                Integer inValue = null;

                if (!TextUtils.isEmpty(initValue)) {
                    // Only the part before any dot is kept, without the unit, e.g. "65.5Kg"
                    // gives 65 and position 45.
                    initValue = initValue.replace("Kg", "").split("\\.")[0];
                    inValue = Integer.valueOf(initValue);
                }

                if (inValue != null) {
                    wheelview2.setVisibleItems(30);
                    wheelview2.setSelectedItemPosition(inValue - 20);
                } else {
                    wheelview2.setVisibleItems(30);
                    wheelview2.setSelectedItemPosition(30);
                }
                wheelview2.setSelected(true);
                // Single-wheel types hide the first wheel.
                wheelview1.setVisibility(View.GONE);

                wheel2Value = wheelview2.getSelectedItemData().toString();
                break;
            }
            case 3: {
                //月经期
                List<String> decimalData = new ArrayList<>();

                // Position equals days minus 1; the default position 7 shows 8 days.
                for (int i = 1; i < 31; i++) {
                    decimalData.add(String.valueOf(i));
                }
                title_tv.setText("选择经期天数");
                label_unit.setText("天");

                wheelview2.setData(decimalData);


                Integer inValue = null;

                if (!TextUtils.isEmpty(initValue)) {
                    // A value that is not an integer makes Integer.valueOf throw here.
                    inValue = Integer.valueOf(initValue);
                }

                if (inValue != null) {
                    wheelview2.setVisibleItems(10);
                    wheelview2.setSelectedItemPosition(inValue - 1);
                } else {
                    wheelview2.setVisibleItems(10);
                    wheelview2.setSelectedItemPosition(7);
                }
                wheelview1.setVisibility(View.GONE);

                wheel2Value = wheelview2.getSelectedItemData().toString();
                break;
            }
            case 4: {
                //月经周期
                List<String> decimalData = new ArrayList<>();

                // 64 entries, where position equals days minus 17; the default position 11 shows
                // 28 days.
                for (int i = 17; i < 81; i++) {
                    decimalData.add(String.valueOf(i));
                }
                title_tv.setText("选择周期天数");
                label_unit.setText("天");

                wheelview2.setData(decimalData);


                Integer inValue = null;

                if (!TextUtils.isEmpty(initValue)) {
                    inValue = Integer.valueOf(initValue);
                }

                if (inValue != null) {
                    wheelview2.setVisibleItems(20);
                    wheelview2.setSelectedItemPosition(inValue - 17);
                } else {
                    wheelview2.setVisibleItems(20);
                    wheelview2.setSelectedItemPosition(11);
                }
                wheelview1.setVisibility(View.GONE);

                wheel2Value = wheelview2.getSelectedItemData().toString();
                break;
            }
        }

        // These listeners keep the stored strings in step with later scrolling.
        wheelview1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                wheel1Value = o.toString();
            }
        });

        wheelview2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                wheel2Value = o.toString();
            }
        });
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // The popup is capped at 30% of the window height; for example, a 2000 px window gives
        // 600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }


    @OnClick({R.id.confirm_action, R.id.cancel_action})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.confirm_action: {

                switch (type) {

                    case 1: {
                        // The two wheels are joined with a dot, so picks of 37 and 2 post "37.2";
                        // subscribers tell the four results apart by their code.
                        EventBus.getDefault().post(new ApiResult(1542, "设置体温", wheel1Value + "." + wheel2Value));
                        break;
                    }
                    case 2: {
                        EventBus.getDefault().post(new ApiResult(1541, "设置体重", wheel2Value));
                        break;
                    }
                    case 3: {
                        EventBus.getDefault().post(new ApiResult(1543, "更新月经期", wheel2Value));
                        break;
                    }
                    case 4: {
                        EventBus.getDefault().post(new ApiResult(1544, "更新周期", wheel2Value));
                        break;
                    }
                }
                break;
            }
            case R.id.cancel_action: {

                // Only temperature and weight involve the server; for types 3 and 4, cancel just
                // closes the popup.
                if(type == 1 ||type == 2) {

                    PatientApi.getInstance(context);
                    PatientApi.deleteTemperatureOrWeight(new ResponseObserver(new ResponseCallback() {
                        @Override
                        public void onSucess(Integer code, Headers response, String json, HttpUrl headers) {
                            // An empty string tells subscribers the value was cleared.
                            if(type ==1) {
                                EventBus.getDefault().post(new ApiResult(1542, "设置体温", ""));
                            }else if(type == 2) {
                                EventBus.getDefault().post(new ApiResult(1541, "设置体重", ""));
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }, context, false), type,extra);

                }

                break;
            }
        }

        // Runs right after either button, before the delete request returns.
        dismiss();
    }
}
