package com.ralvovo.aileyun.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.base.BackActivity;

/**
 * The about page opened from the settings: hosts AboutOSCFragment under a title bar with a back
 * arrow, in the same container layout as SettingActivity.
 */
public class AboutActivity extends BackActivity implements View.OnClickListener {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected String getTitleRes() {
        return "关于";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new AboutOSCFragment());
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_iv_icon) finish();
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }
}
