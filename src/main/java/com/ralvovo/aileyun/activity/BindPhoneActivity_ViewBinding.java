/*
 * Wires BindPhoneActivity's four annotated fields to views found in its layout and routes clicks
 * on the bind button and the code button to clickRegister and clickVerifyCode through debouncing
 * listeners. unbind reverses this exactly once: it clears the fields and detaches both listeners,
 * and throws if called a second time.
 */
package com.ralvovo.aileyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131755201;

  private View view2131755209;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names in its message if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_bind_btn, "field 'bindPhoneBtn' and method 'clickRegister'");
    target.bindPhoneBtn = Utils.castView(view, R.id.tv_bind_btn, "field 'bindPhoneBtn'", TextView.class);
    // The view is kept so unbind can detach its listener after the target's fields have been
    // cleared.
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_code, "field 'tvCode' and method 'clickVerifyCode'");
    target.tvCode = Utils.castView(view, R.id.tv_request_code, "field 'tvCode'", TextView.class);
    view2131755209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneBtn = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etVerifyCode = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
  }
}
