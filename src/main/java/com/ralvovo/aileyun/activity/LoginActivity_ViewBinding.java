/*
 * Binds LoginActivity's fields to views found in a source view and wires its click methods,
 * keeping each clickable view so unbind can detach it. The one-argument constructor uses the
 * window's decor view as the source, so the content view must already be set. Every lookup is
 * required, so an id missing from the layout makes binding throw. Clicks go through
 * DebouncingOnClickListener to cleanUserName, cleanPsw, toRegisterPage, toForgetPage and
 * toMainPage. unbind may run only once: it clears the fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.ralvovo.aileyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * These view fields are held only so that unbind can remove their click listeners.
   */
  private View view2131755302;

  private View view2131755304;

  private View view2131755300;

  private View view2131755305;

  private View view2131755306;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLogin'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPsw'", EditText.class);
    target.llQqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'llQqLogin'", LinearLayout.class);
    target.llWechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    // The clear button is looked up once and used both for the field cast and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clear_btn1, "field 'rlBtn1' and method 'cleanUserName'");
    target.rlBtn1 = Utils.castView(view, R.id.clear_btn1, "field 'rlBtn1'", RelativeLayout.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn2, "field 'rlBtn2' and method 'cleanPsw'");
    target.rlBtn2 = Utils.castView(view, R.id.clear_btn2, "field 'rlBtn2'", RelativeLayout.class);
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPsw();
      }
    });
    // The register, forget-password and login views have no field in the activity; they are bound
    // only for clicks.
    view = Utils.findRequiredView(source, R.id.register_action, "method 'toRegisterPage'");
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegisterPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'toForgetPage'");
    view2131755305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'toMainPage'");
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMainPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise null out fields that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLogin = null;
    target.etPsw = null;
    target.llQqLogin = null;
    target.llWechatLogin = null;
    target.rlBtn1 = null;
    target.rlBtn2 = null;

    // Removing the listeners drops their references to the activity through the anonymous click
    // handlers.
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
  }
}
