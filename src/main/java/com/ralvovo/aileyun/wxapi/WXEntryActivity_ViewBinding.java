/*
 * Binds WXEntryActivity's view fields for Butterknife. The constructor looks up each view by id
 * inside source, which is the window's decor view in the one-argument form, and stores it in the
 * activity's typed fields. It also sets debounced click listeners on the request-code button and
 * the left icon that forward to target.onClick. unbind clears those fields and listeners and may
 * succeed only once per binding.
 */
package com.ralvovo.aileyun.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.VerificationCodeInput;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class WXEntryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the sign that bindings are already cleared.
     */
    private WXEntryActivity target;

    /**
     * Kept only so unbind can remove its click listener; the left-icon field below serves the same
     * purpose.
     */
    private View viewTvRequestCode;

    private View viewLeftIvIcon;

    @UiThread
    public WXEntryActivity_ViewBinding(WXEntryActivity target) {
        // Searching the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is missing from source, so the layout must
        // contain all of these views. Note that the id load_bind fills emptyLayout.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.load_bind, "field 'emptyLayout'", EmptyLayout.class);
        target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'",
                EditText.class);
        target.agree_cb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agree_cb'", CheckBox.class);
        // The button is held in the local view variable because it gets both a typed field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_request_code, "field 'tv_request_code' and method 'onClick'");
        target.tv_request_code = Utils.castView(view, R.id.tv_request_code, "field 'tv_request_code'",
                Button.class);
        viewTvRequestCode = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // being handled, then calls the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_login_username = Utils.findRequiredViewAsType(source, R.id.ll_login_username,
                "field 'll_login_username'", LinearLayout.class);
        target.ll_verify_code = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'll_verify_code'",
                LinearLayout.class);
        target.login_pannel = Utils.findRequiredViewAsType(source, R.id.login_pannel, "field 'login_pannel'",
                LinearLayout.class);
        target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_imput,
                "field 'verificationCodeInput'", VerificationCodeInput.class);
        target.tvTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_time_span, "field 'tvTimeSpan'", TextView.class);
        target.under_wording_tv = Utils.findRequiredViewAsType(source, R.id.under_wording_tv, "field 'under_wording_tv'",
                TextView.class);
        // The left icon has no field and is looked up only for its click listener.
        view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
        viewLeftIvIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws IllegalStateException.
        WXEntryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyLayout = null;
        target.et_login_phone = null;
        target.agree_cb = null;
        target.tv_request_code = null;
        target.ll_login_username = null;
        target.ll_verify_code = null;
        target.login_pannel = null;
        target.verificationCodeInput = null;
        target.tvTimeSpan = null;
        target.under_wording_tv = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // these inner classes.
        viewTvRequestCode.setOnClickListener(null);
        viewTvRequestCode = null;
        viewLeftIvIcon.setOnClickListener(null);
        viewLeftIvIcon = null;
    }
}
