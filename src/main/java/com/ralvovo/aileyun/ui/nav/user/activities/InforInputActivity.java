/*
 * Lets the user edit a nickname. show passes the current name as the "name" extra, initBundle
 * reads it, and initWidget puts it in the input and starts watching edits. Each edit enables or
 * disables the title bar's right text. Pressing tv_goto posts the new text on the default EventBus
 * as ApiResult 20006 and closes the screen.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.ileyunlibrary.model.ApiResult;

import org.greenrobot.eventbus.EventBus;

public class InforInputActivity extends BackActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.rl_close_btn)
    RelativeLayout rlCloseBtn;

    private String originalName; // 原姓名

    public static void show(Context context, String name) {
        Intent intent = new Intent(context, InforInputActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_infor_input;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Reads the same "name" extra that show writes; if the extra is missing, originalName is
        // null.
        originalName = bundle.getString("name");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Filling the text before adding the watcher keeps this first fill from running
        // afterTextChanged.
        inputEt.setText(originalName);
        inputEt.addTextChangedListener(this);
        setSwipeBackEnable(true);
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
    protected int getBackDrawable() {
        return R.drawable.bg_login_submit;
    }

    @Override
    protected String getTitleRes() {
        return "修改昵称";
    }

    @Override
    protected String getBackWording() {
        return "完成";
    }

    @Override
    protected Integer getBackColor() {
        return R.color.white;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The right text is enabled only when the input is non-empty and differs from
        // originalName. With originalName "abc", an empty input or "abc" disables it and "abcd"
        // enables it. When originalName is empty or null, any non-empty text enables it.
        if(TextUtils.isEmpty(inputEt.getText().toString())) {
            mTitleBar.getRightText().setEnabled(false);
        } else if (!TextUtils.isEmpty(originalName) && originalName.equals(s.toString())){
            mTitleBar.getRightText().setEnabled(false);
        } else {
            mTitleBar.getRightText().setEnabled(true);
        }
    }

    @OnClick({R.id.left_iv_icon, R.id.tv_goto})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the screen without posting, so the edit is dropped.
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.tv_goto:
                // Empty input only shows a toast and keeps the screen open. Otherwise the event
                // carries the raw text as its data, so receivers must match on code 20006.
                if (TextUtils.isEmpty(inputEt.getText().toString())) {
                    ToastUtils.showShort("请添加昵称");
                } else {
                    EventBus.getDefault().post(new ApiResult(20006,"更新昵称",inputEt.getText().toString()));
                    finish();
                }
                break;
        }
    }
}
