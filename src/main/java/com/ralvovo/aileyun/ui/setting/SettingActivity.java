/*
 * Hosts the settings screen. It is opened through show, sets a fixed title and a back-arrow icon,
 * places a new SettingFragment into the content frame during widget setup, and closes itself when
 * the left icon is tapped.
 */
package com.ralvovo.aileyun.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.base.BackActivity;

public class SettingActivity extends BackActivity implements View.OnClickListener {

    public static void show(Context context) {
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    @Override
    protected String getTitleRes() {
        return "设置";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, SettingFragment.newInstance());
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the left icon finishes the activity; any other id is ignored.
        if (v.getId() == R.id.left_iv_icon) finish();
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }
}
