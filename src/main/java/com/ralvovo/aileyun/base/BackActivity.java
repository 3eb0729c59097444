/*
 * Abstract activity base that wires a shared title bar and a reusable loading dialog for
 * subclasses. During initWindow it finds the title bar view by id and pushes into it the values
 * returned by the overridable hook methods, of which only getTitleRes must be implemented.
 * showLoadingDialog and dismissLoadingDialog share one lazily created ProgressDialog.
 */
package com.ralvovo.aileyun.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.widget.DialogUtils;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;

public abstract class BackActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    /**
     * Created on the first showLoadingDialog call and then reused, so null means no dialog has
     * been shown yet and dismissing does nothing.
     */
    private ProgressDialog mWaitDialog;

    protected void dismissLoadingDialog() {
        if (mWaitDialog == null) return;
        mWaitDialog.dismiss();
    }

    protected Integer getBackColor() {
        return null;
    }

    @DrawableRes
    protected int getBackDrawable() {
        return 0;
    }

    protected String getBackWording() {
        return null;
    }

    protected String getCloseWording() {
        return null;
    }

    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    @DrawableRes
    protected int getLeftIconRes() {
        return 0;
    }

    @DrawableRes
    protected int getRightIconRes() {
        return 0;
    }

    @DrawableRes
    protected int getRightIconRes1() {
        return 0;
    }

    protected abstract String getTitleRes();

    public TitleBar getmTitleBar() {
        return mTitleBar;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Looked up after super.initWindow(); when the layout has no view with this id the field
        // stays null and every setter below is skipped.
        mTitleBar = findViewById(R.id.back_title_bar);
        if (mTitleBar != null) {
            this.mTitleBar.setTitle(getTitleRes());
            mTitleBar.setLeftIcon(getLeftIconRes());
            mTitleBar.setRightIcon(getRightIconRes());
            mTitleBar.setIconOnClickListener(getIconClickListener());
            mTitleBar.setCbBackground(getBackDrawable());
            mTitleBar.setmClose(getCloseWording());
            // getBackDrawable supplies both the checkbox background set above and the drawable
            // argument here.
            mTitleBar.setRightTextStyle(getBackDrawable(), getBackWording(), getBackColor());
        }
    }

    public void setUnreadNum(String num){
        mTitleBar.setunReadNum(num);
    }

    protected void showLoadingDialog(String message) {
        if (mWaitDialog == null) {
            mWaitDialog = DialogUtils.createLoadingDialog(this, true);
        }
        // The message is set on every call, so a reused dialog shows the latest text.
        mWaitDialog.setMessage(message);
        mWaitDialog.show();
    }
}
