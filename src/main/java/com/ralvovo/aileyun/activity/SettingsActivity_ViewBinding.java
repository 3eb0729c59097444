/*
 * Connects SettingsActivity's fields and click methods to views in its layout. The constructor
 * looks up each view by id and either casts it into the activity's field or hooks a debouncing
 * click listener that calls modPwd, setNotify or logout. It also keeps each clicked view so unbind
 * can detach it later. unbind clears the fields and listeners and may run only once.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131755448;
  private View view2131755446;
  private View view2131755449;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing, the lookup throws, and the quoted text names the field or
    // method in that error.
    target.cbNotNotify = Utils.findRequiredViewAsType(source, R.id.cb_not_notify, "field 'cbNotNotify'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_mod_pwd, "field 'itemModPwd' and method 'modPwd'");
    target.itemModPwd = Utils.castView(view, R.id.item_mod_pwd, "field 'itemModPwd'", PreferenceRightDetailView.class);
    view2131755448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_not_notify, "method 'setNotify'");
    view2131755446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is set to null here, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNotNotify = null;
    target.itemModPwd = null;

    // The listeners are removed so these views stop holding references to the activity.
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
  }
}
