/*
 * Binds the login layout's views to a LoginActivity's fields and sends clicks on eight of those
 * views to the activity's single onClick(View), then undoes all of it in unbind. The constructor
 * looks up each view by id under a root view and stores the typed references in the target's
 * fields. It also keeps its own reference to every view that gets a listener, because three of
 * them have no target field. unbind may run only once per binding; a second call throws.
 */
package com.ralvovo.aileyun.ui.account.activity;

import android.view.View;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the listeners later, including from views the
   * activity never stores.
   */
  private View etLoginPhoneView;

  private View tvTimeSpanView;

  private View tvRequestCodeView;

  private View layLoginContainerView;

  private View oneClickLoginView;

  private View wechatLoginView;

  private View leftIconView;

  private View agreementPannelView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the
    // hierarchy or the view is not of the given class.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'mCheckBox'", CheckBox.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'tvLoginTitle'", TextView.class);
    target.under_wording_tv = Utils.findRequiredViewAsType(source, R.id.under_wording_tv, "field 'under_wording_tv'", TextView.class);
    target.mLlLoginUsername = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'mLlLoginUsername'", LinearLayout.class);
    // The view is found and cast in two steps because the same instance is needed both as a field
    // value and as a click source.
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone' and method 'onClick'");
    target.etLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    etLoginPhoneView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLoginPannel = Utils.findRequiredViewAsType(source, R.id.login_pannel, "field 'llLoginPannel'", LinearLayout.class);
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_imput, "field 'verifyCodeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.tv_time_span, "field 'tvTimeSpan' and method 'onClick'");
    target.tvTimeSpan = Utils.castView(view, R.id.tv_time_span, "field 'tvTimeSpan'", TextView.class);
    tvTimeSpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thirdLogin = Utils.findRequiredViewAsType(source, R.id.third_login, "field 'thirdLogin'", LinearLayout.class);
    // Only a click binding and no field, so the reference kept here is the only one that lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_request_code, "method 'onClick'");
    tvRequestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_login_container, "method 'onClick'");
    layLoginContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_click_login_new, "method 'onClick'");
    oneClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_new, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_pannel, "method 'onClick'");
    agreementPannelView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later call hit the exception above.
    this.target = null;

    target.mCheckBox = null;
    target.tvLoginTitle = null;
    target.under_wording_tv = null;
    target.mLlLoginUsername = null;
    target.etLoginPhone = null;
    target.llLoginPannel = null;
    target.llVerifyCode = null;
    target.verifyCodeInput = null;
    target.tvTimeSpan = null;
    target.thirdLogin = null;

    // Removing each listener drops the anonymous listener, and through it the activity reference,
    // from views that may outlive this binding.
    etLoginPhoneView.setOnClickListener(null);
    etLoginPhoneView = null;
    tvTimeSpanView.setOnClickListener(null);
    tvTimeSpanView = null;
    tvRequestCodeView.setOnClickListener(null);
    tvRequestCodeView = null;
    layLoginContainerView.setOnClickListener(null);
    layLoginContainerView = null;
    oneClickLoginView.setOnClickListener(null);
    oneClickLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    agreementPannelView.setOnClickListener(null);
    agreementPannelView = null;
  }
}
