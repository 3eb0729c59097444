/*
 * Shows and edits two menstruation settings, period length and cycle length, each displayed as a
 * number followed by "天". initWidget fills the two text views from the cached user's BaseInfoBean
 * and registers with EventBus. initData fetches values with PatientApi.getNotifications and writes
 * them back to the stored user. Tapping a row opens a NumberPickPopUp seeded with the current
 * number. ApiResult events with codes 1543 and 1544 reach updateSpanDays, which displays the new
 * value, saves both values through saveMenstruationSetting and, on success, persists them and
 * posts an ApiResult with code 2003.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.util.NumberPickPopUp;
import com.ralvovo.ileyunlibrary.bean.BaseInfoBean;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.DateUtil;
import com.lxj.xpopup.XPopup;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonCycleActivity extends BackActivity implements View.OnClickListener {
    @BindView(R.id.preg_span_ll)
    LinearLayout preg_span_ll;
    @BindView(R.id.cycle_span_ll)
    LinearLayout cycle_span_ll;
    @BindView(R.id.preg_span_tv)
    TextView preg_span_tv;
    @BindView(R.id.cycle_span_tv)
    TextView cycle_span_tv;
    /**
     * Holds the last values confirmed by the server or the cache: a failed save restores the text
     * views from it, and a successful save updates it before persisting. It starts as an empty
     * bean and is replaced with a new empty one when the stored user has none, so the save
     * callbacks can always call its getters.
     */
    private BaseInfoBean baseInfo = new BaseInfoBean();
    /**
     * Starts the screen from any Context and passes no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,PersonCycleActivity.class));
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_person_cycle;
    }

    @Override
    protected String getTitleRes() {
        return "经期设置";
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    /**
     * Returning this makes onClick the handler for the icon's clicks.
     */
    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        PatientApi.getInstance(PersonCycleActivity.this);
        // A null parse result leaves the views and the cache untouched, and request failures are
        // silently dropped because onFault and onComplete do nothing.
        PatientApi.getNotifications(new ResponseObserver<String>(new ResponseCallback<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }

                    @Override
                    public void onSucess(Integer code, Headers headers, String result, HttpUrl response) {
                        BaseInfoBean baseInfoBean = JSON.parseObject(result, BaseInfoBean.class);
                        if (baseInfoBean != null) {
                            baseInfo = baseInfoBean;
                            // A null duration or cycle shows as an empty string rather than
                            // "null天". Empty text is later read as "no value" by onClick, and it
                            // stops updateSpanDays from saving.
                            preg_span_tv.setText(baseInfoBean.getMenstruationDuration() == null ? "" : baseInfoBean.getMenstruationDuration() + "天");
                            cycle_span_tv.setText(baseInfoBean.getMenstruationCycle() == null ? "" : baseInfoBean.getMenstruationCycle() + "天");
                            // Copies the fetched values into the stored user, which initWidget
                            // reads when it fills the rows.
                            UserBean user = AccountHelper.getUser();
                            user.setBaseInfoBean(baseInfoBean);
                            AccountHelper.saveUser(user);
                        }
                    }
                },PersonCycleActivity.this,false));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so onMessageEvent receives ApiResult
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        // When no user is stored, baseInfo keeps the empty bean from its initializer and both rows
        // stay blank.
        if (AccountHelper.getUser() != null) {

            baseInfo = AccountHelper.getUser().getBaseInfoBean();
            if (baseInfo != null) {
                preg_span_tv.setText(baseInfo.getMenstruationDuration() == null ? "" : baseInfo.getMenstruationDuration() + "天");
                cycle_span_tv.setText(baseInfo.getMenstruationCycle() == null ? "" : baseInfo.getMenstruationCycle() + "天");
            } else {
                baseInfo = new BaseInfoBean();
            }
        }
    }

    @Override
    @OnClick({R.id.preg_span_ll, R.id.cycle_span_ll, R.id.left_iv_icon})
    public void onClick(View v) {
        // Strips the "天" suffix to recover the raw number, so "28天" becomes "28". Empty text
        // yields null, which is handed to the picker as the current value.
        String preg_span = TextUtils.isEmpty(preg_span_tv.getText().toString()) ? null : preg_span_tv.getText().toString().replace("天", "");
        String cycle_span = TextUtils.isEmpty(cycle_span_tv.getText().toString()) ? null : cycle_span_tv.getText().toString().replace("天", "");
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.preg_span_ll:
                // Without a stored account, one-key login is started, but the picker still opens
                // because the if covers only that call.
                if(AccountHelper.getUser()==null)
                    LoginHelper.getInstance().startOneKeyLogin(this,null);
                //经期天数
                NumberPickPopUp babyNumber = new NumberPickPopUp(this, 3, preg_span, DateUtil.getPickerRange());
                new XPopup.Builder(this).autoDismiss(true).asCustom(babyNumber).show();
                break;
            case R.id.cycle_span_ll:
                if(AccountHelper.getUser()==null)
                    LoginHelper.getInstance().startOneKeyLogin(this,null);
                //周期天数
                NumberPickPopUp cycleNumeberPop = new NumberPickPopUp(this, 4, cycle_span, DateUtil.getPickerRange());
                new XPopup.Builder(this).autoDismiss(true).asCustom(cycleNumeberPop).show();
                break;
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //分发事件(动态改变)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult event) {
        // Codes 1543 and 1544 carry a new duration or cycle. Other codes and null data are
        // ignored, and the data's toString becomes the displayed number.
        if (event.getCode() == 1543) {
            if (event.getData() != null)
                updateSpanDays(1543, event.getData().toString());

        } else if (event.getCode() == 1544) {
            if (event.getData() != null)
                updateSpanDays(1544, event.getData().toString());
        }
    }

    /**
     * Shows the new value at once, before the server confirms it, and calls the API only when both
     * rows have text. saveMenstruationSetting takes the cycle first and the duration second, so
     * each branch reads the other row's number from its text view. For example, with "5天" shown
     * and a cycle of 28 picked, the call receives 28 and then 5.
     */
    private void updateSpanDays(Integer span, String value) {
        switch (span) {
            case 1543:
                preg_span_tv.setText(value + "天");
                break;
            case 1544:
                cycle_span_tv.setText(value + "天");
                break;
        }
        // If the other row is still blank, the new value is displayed but not saved, and baseInfo
        // is left unchanged.
        if (!TextUtils.isEmpty(preg_span_tv.getText()) && !TextUtils.isEmpty(cycle_span_tv.getText())) {
            switch (span) {
                case 1543:
                    PatientApi.getInstance(this);
                    PatientApi.saveMenstruationSetting(new ResponseObserver<String>(new ResponseCallback<String>() {
                                @Override
                                public void onComplete() {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onFault(String errorMsg) {
                                    AppLogger.e(errorMsg);
                                    // Reverts the row to the last confirmed duration so the screen
                                    // does not keep a value that failed to save.
                                    preg_span_tv.setText(baseInfo.getMenstruationDuration() == null ? "" : baseInfo.getMenstruationDuration() + "天");
                                }

                                @Override
                                public void onSucess(Integer code, Headers headers, String result, HttpUrl response) {
                                    // Only a successful save moves the value into baseInfo and the
                                    // stored user, and then posts code 2003 to other subscribers.
                                    baseInfo.setMenstruationDuration(Integer.valueOf(value));
                                    UserBean user = AccountHelper.getUser();
                                    user.setBaseInfoBean(baseInfo);
                                    AccountHelper.saveUser(user);
                                    EventBus.getDefault().post(
                                            new ApiResult(2003, "刷新日历", null));
                                }
                            },PersonCycleActivity.this,true),
                                    Integer.valueOf(cycle_span_tv.getText().toString().substring(0, cycle_span_tv.getText().toString().indexOf("天"))),
                                    Integer.valueOf(value));

                    break;
                case 1544:
                    PatientApi.getInstance(this);
                    PatientApi.saveMenstruationSetting(
                            new ResponseObserver<String>(new ResponseCallback<String>() {
                                @Override
                                public void onComplete() {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onFault(String errorMsg) {
                                    AppLogger.e(errorMsg);
                                    // Reverts the row to the last confirmed cycle length.
                                    cycle_span_tv.setText(baseInfo.getMenstruationCycle() == null ? "" : baseInfo.getMenstruationCycle() + "天");
                                }

                                @Override
                                public void onSucess(Integer code, Headers headers, String result, HttpUrl response) {
                                    // Stores the confirmed cycle length, persists the user and
                                    // posts code 2003, matching the duration branch.
                                    baseInfo.setMenstruationCycle(Integer.valueOf(value));
                                    UserBean user = AccountHelper.getUser();
                                    user.setBaseInfoBean(baseInfo);
                                    AccountHelper.saveUser(user);
                                    EventBus.getDefault().post(
                                            new ApiResult(2003, "刷新日历", null));


                                }
                            },PersonCycleActivity.this,true),
                            Integer.valueOf(value),
                            Integer.valueOf(preg_span_tv.getText().toString().substring(0, preg_span_tv.getText().toString().indexOf("天"))));
                    break;

            }
        }
    }
}
