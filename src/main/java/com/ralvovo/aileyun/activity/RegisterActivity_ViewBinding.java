/*
 * Wires RegisterActivity to its layout. The constructor looks up each bound view by id, stores it
 * in the activity's fields, and attaches click listeners that call the activity's handler methods.
 * The one-argument constructor searches from the window's decor view. unbind reverses all of this
 * and may run only once; a second call throws IllegalStateException.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated call is detected.
   */
  private RegisterActivity target;

  /**
   * The views that carry click listeners are kept here so unbind can detach them later.
   */
  private View registerBtnView;
  private View requestCodeView;
  private View showPswView;
  private View xieyiView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the content view must already be set before binding, as
    // onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field and method if the id is missing from the layout,
    // so a renamed id shows up at binding time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_register_btn, "field 'registerBtn' and method 'clickRegister'");
    target.registerBtn = Utils.castView(view, R.id.tv_register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    // Plain fields without a click handler are found and type-checked in one call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_code, "field 'tvCode' and method 'clickVerifyCode'");
    target.tvCode = Utils.castView(view, R.id.tv_request_code, "field 'tvCode'", TextView.class);
    requestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerifyCode();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_psw, "field 'checkBox'", CheckBox.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etPwd'", EditText.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    // The password-toggle row is kept only for its listener and stored in no activity field.
    view = Utils.findRequiredView(source, R.id.rl_showPsw, "method 'clickShowPsw'");
    showPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowPsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'toInfo'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reads the target once, then clears it before nulling fields, so the bindings count as
    // cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.etPhone = null;
    target.tvCode = null;
    target.checkBox = null;
    target.etVerifyCode = null;
    target.etPwd = null;
    target.tvAnnouncement = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    requestCodeView.setOnClickListener(null);
    requestCodeView = null;
    showPswView.setOnClickListener(null);
    showPswView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
