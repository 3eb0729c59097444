/*
 * Settings screen with a no-disturb checkbox, an entry for changing the password, and logout. The
 * checkbox state is read from JDStorage under KEY_IS_NOTIFY at start and written back after each
 * change, so it survives restarts. Turning no-disturb on goes through a worker thread that posts
 * message 1 to handler, which marks the box and stores the value on the main thread. Turning it
 * off happens directly in setNotify. Logout asks for confirmation, removes the push alias, clears
 * the user and opens LoginActivity.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.ui.account.activity.LoginActivity;
import com.ralvovo.aileyun.listener.OnContinuousClickListener;
import com.ralvovo.aileyun.storage.JDStorage;
import com.ralvovo.aileyun.utils.UmengPushUtil;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;
import com.ralvovo.aileyun.widget.dialog.FanrAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;

/**
 * 描述：设置
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Page name reported to Umeng in onResume and onPause.
     */
    protected static final String clazName = SettingsActivity.class.getSimpleName();
    @BindView(R.id.cb_not_notify)
    CheckBox cbNotNotify;
    @BindView(R.id.item_mod_pwd)
    PreferenceRightDetailView itemModPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // false is the default, so a first launch with nothing stored shows the box unchecked.
        cbNotNotify.setChecked(JDStorage.getInstance().getBooleanValue("KEY_IS_NOTIFY", false));
    }

    @OnClick(R.id.panel_not_notify)
    void setNotify() {
        MobclickAgent.onEvent(this, "NotificationSetting");
        // Unchecked means notifications are on. Tapping starts a thread that marks the box and
        // turns on no-disturb. A checked box is cleared, no-disturb is turned off and false is
        // stored at once.
        if (!cbNotNotify.isChecked()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The checkbox is a view and may only be changed on the main thread, so the
                    // worker sends message 1 instead of checking the box itself.
                    Message msg = Message.obtain();
                    msg.what=1;
                    handler.sendMessage(msg);
                    // The window runs from h:00 to (h-1):59 on the 24-hour clock, so h=5 gives
                    // 5:00 to 4:59 and h=0 gives 0:00 to 23:59.
                    int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    PushAgent.getInstance(getApplicationContext()).setNoDisturbMode(h, 00, (h + 23) % 24, 59);
                }
            }).start();
            // The toast appears at once, possibly before the worker has run.
            Toast.makeText(this, "推送服务已停止", Toast.LENGTH_SHORT).show();
        }else {
            cbNotNotify.setChecked(false);
            PushAgent.getInstance(getApplicationContext()).setNoDisturbMode(0, 0, 0, 0);
            JDStorage.getInstance().storeBooleanValue("KEY_IS_NOTIFY", cbNotNotify.isChecked());
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can update the
     * checkbox.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The box is checked before the value is read for storing, so the stored value
                    // is true.
                    cbNotNotify.setChecked(true);
                    JDStorage.getInstance().storeBooleanValue("KEY_IS_NOTIFY", cbNotNotify.isChecked());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(clazName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(clazName);
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.item_mod_pwd)
    void modPwd() {
        MobclickAgent.onEvent(this, "ChangePassword");
        Intent in = new Intent(this, ModifyPwdActivity.class);
        startActivity(in);
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        MobclickAgent.onEvent(this, "Logout");
        FanrAlertDialog dialog = FanrAlertDialog.getInstance();
        // Everything below runs only from the listener handed to the dialog, not at the moment
        // logout is tapped.
        dialog.showAlertContent(getSupportFragmentManager(), "确定退出当前账号？", new OnContinuousClickListener(){
            @Override
            public void onContinuousClick(View v) {
                // The alias is the phone number. The alias type is the hospital id, as it was set,
                // or "0" when the user has no hospital.
                String alias = application.userManager.getUserBean().getPhone();
                umengPushUtil = new UmengPushUtil(SettingsActivity.this);
                if (application.userManager.getUserBean().getHospitalId() != null) {
                    String alias_type = String.valueOf(application.userManager.getUserBean().getHospitalId());
                    umengPushUtil.removeAliasandtype(alias, alias_type);
                }else{
                    umengPushUtil.removeAliasandtype(alias, "0");
                }
                handler.sendMessage(handler.obtainMessage(1001));
                // The alias removal above reads the current user's phone and hospital id, so those
                // calls come before resetUser.
                application.userManager.resetUser(null);
                // LoginActivity is started without finishing this screen.
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

}
