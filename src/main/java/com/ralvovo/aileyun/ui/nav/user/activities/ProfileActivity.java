/*
 * Shows and saves the signed-in user's profile: name, gender, birthday, ID type and ID number.
 * initWidget loads the user from AccountHelper, fills the views and registers with EventBus, and
 * onDestroy unregisters. Tapping the birthday row opens DatePickPopUp, whose 2001 event comes back
 * through onMessageEvent and updates tvBirthday. Save sends the form through PatientApi.addMember.
 * On success it writes the same values into the stored user, posts ApiResult 20004 and closes the
 * screen.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料页面
 */

public class ProfileActivity extends BackActivity implements View.OnClickListener {

    public static final int NICKNAME = 1006;
    public static final int BIRTHDAY = 1008;

    @BindView(R.id.et_name)
    EditText etNickName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.tv_birthday)
    PreferenceRightDetailView tvBirthday;
    @BindView(R.id.tv_id_type)
    PreferenceRightDetailView idType;
    @BindView(R.id.et_id)
    EditText idEt;

    /**
     * Loaded in initWidget. Save takes getNickName and getHeadPath from this copy, while onSucess
     * reads the stored user again before writing to it.
     */
    private UserBean user;
    /**
     * Holds 1 for male and 0 for female, as the radio listener sets it. It may be null when the
     * stored user has no value.
     */
    private Integer sex;
    /**
     * Holds the last date string from DatePickPopUp; save reads the birthday from tvBirthday, not
     * from this field.
     */
    private String birthday;
    private String certificateType;
    private String nickName;

    /**
     * Shows a bottom list of three ID types. The chosen text replaces idType's content, which save
     * later sends.
     */
    private void showIdTypePicker(View decor) {
        try {
            final XPopup.Builder builder = new XPopup.Builder(this);
            builder.autoDismiss(true).asBottomList("选择类型",
                    new String[]{"身份证", "护照", "军官证"},
                    new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            idType.setContent(text);
                        }
                    }).show();
        }catch (Exception e)
        {

        }
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        // Paired with the unregister in onDestroy; onMessageEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this);

        user = AccountHelper.getUser();
        sex = user.getSex();
        etNickName.setText(user.getRealName());
        rgGender.clearCheck();
        // A null sex, or any value other than 1, shows the female button.
        if (sex != null && sex == 1) {
            rgGender.check(R.id.rb_male);
        } else {
            rgGender.check(R.id.rb_female);
        }
        tvBirthday.setContent(user.getBirthDay());
        // Starts at the first list option; the stored certificate type is not read back into the
        // view.
        idType.setContent("身份证");

        if( !TextUtils.isEmpty(user.getIdentityCard()) )
            idEt.setText(user.getIdentityCard());
        // The listener is attached after the initial check, so sex keeps the stored value until
        // the user taps a button.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        sex = 1;
                        break;
                    case R.id.rb_female:
                        sex = 0;
                        break;
                }
            }
        });

    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected String getTitleRes() {
        return "个人资料";
    }

    @OnClick({R.id.tv_save, R.id.ll_name, R.id.tv_birthday, R.id.tv_id_type, R.id.left_iv_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.tv_birthday:
                // Passing true makes the popup show its day wheel, so the date it posts is a full
                // "yyyy-MM-dd" string, which arrives in onMessageEvent.
                DatePickPopUp datePickPopUp = new DatePickPopUp(this,true);
                new XPopup.Builder(this).autoDismiss(true)
                        .asCustom(datePickPopUp)
                        .show();
                break;
            case R.id.tv_id_type:
                showIdTypePicker(findViewById(R.id.back_title_bar));
                break;
            case R.id.tv_save:
                PatientApi.getInstance(this);
                // The request sends the current form values plus the nickname and head path of the
                // user loaded in initWidget. The stored user changes only in onSucess.
                PatientApi.addMember(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onFault(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }

                    @Override
                    public void onSucess(Integer code, Headers headers, String bodyStr, HttpUrl responseBody) {
                        ToastUtils.showShort("认证成功");
                        // Reads the saved user again and overwrites it with the same form values
                        // that were sent. It then marks the user real-name verified, saves it, and
                        // posts ApiResult 20004 with true before closing.
                        UserBean user = AccountHelper.getUser();
                        user.setRealName(etNickName.getText().toString());
                        user.setSex(sex);
                        user.setBirthDay(tvBirthday.getContent().toString());
                        user.setCertificateType(idType.getContent().toString());
                        user.setIdentityCard(idEt.getText().toString());
                        user.setRealNameStatus(true);
                        AccountHelper.saveUser(user);
                        EventBus.getDefault().post(new ApiResult(20004,"更新认证状态",true));
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                },this,false), etNickName.getText().toString(),sex,tvBirthday.getContent().toString(),
                        idType.getContent().toString(),idEt.getText().toString(),user.getNickName(),user.getHeadPath());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult result) {
        // Only code 2001, which DatePickPopUp posts on confirm, is handled. MAIN thread mode keeps
        // the tvBirthday update on the UI thread.
        if (result != null && result.getCode() == 2001) {
            birthday = result.getData().toString();
            tvBirthday.setContent(birthday);
        }
    }

}
