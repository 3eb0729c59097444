/*
 * Binds PregnancyFragment's views from a root view that the caller passes in. The calendar,
 * switches, labels, panels and empty layout are plain lookups into fields. The temperature, weight
 * and date rows, plus the setting and panel views, also get listeners that forward to the
 * fragment's onClick. unbind nulls every field and listener and throws if called again.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.switchview.SwitchView;
import com.ralvovo.ileyunlibrary.widget.widget.calendarview.CalendarView;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class PregnancyFragment_ViewBinding implements Unbinder {
  private PregnancyFragment target;

  /**
   * Each of these five views carries a click listener, and they are kept so unbind can remove the
   * listeners.
   */
  private View llTempView;

  private View llWeightView;

  private View pregnancyDateView;

  private View llSettingView;

  private View pregnancyPanalView;

  @UiThread
  public PregnancyFragment_ViewBinding(PregnancyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so layout and field types must agree.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.ll_dym = Utils.findRequiredViewAsType(source, R.id.ll_dym, "field 'll_dym'", LinearLayout.class);
    target.ll_love = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'll_love'", LinearLayout.class);
    target.cb_love = Utils.findRequiredViewAsType(source, R.id.cb_love, "field 'cb_love'", SwitchView.class);
    // The temperature, weight and date views are both stored in fields and made clickable.
    // castView checks the type after the lookup.
    view = Utils.findRequiredView(source, R.id.ll_temp, "field 'll_temp' and method 'onClick'");
    target.ll_temp = Utils.castView(view, R.id.ll_temp, "field 'll_temp'", LinearLayout.class);
    llTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'll_weight' and method 'onClick'");
    target.ll_weight = Utils.castView(view, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cb_yjll = Utils.findRequiredViewAsType(source, R.id.cb_yjll, "field 'cb_yjll'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.pregnancy_date, "field 'pregnancy_date' and method 'onClick'");
    target.pregnancy_date = Utils.castView(view, R.id.pregnancy_date, "field 'pregnancy_date'", TextView.class);
    pregnancyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.control_pannel = Utils.findRequiredViewAsType(source, R.id.control_pannel, "field 'control_pannel'", LinearLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.men_come_label = Utils.findRequiredViewAsType(source, R.id.men_come_label, "field 'men_come_label'", TextView.class);
    // ll_setting and pregnancy_panal are not fields of the fragment, so only listeners are
    // attached, and those listeners stay reachable through llSettingView and pregnancyPanalView.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pregnancy_panal, "method 'onClick'");
    pregnancyPanalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from referencing the views after unbinding.
    target.mCalendarView = null;
    target.ll_dym = null;
    target.ll_love = null;
    target.cb_love = null;
    target.ll_temp = null;
    target.ll_weight = null;
    target.cb_yjll = null;
    target.pregnancy_date = null;
    target.tv_temp = null;
    target.tv_weight = null;
    target.control_pannel = null;
    target.empty_layout = null;
    target.men_come_label = null;

    // Detaching each listener breaks the reference from the view back to the fragment.
    llTempView.setOnClickListener(null);
    llTempView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    pregnancyDateView.setOnClickListener(null);
    pregnancyDateView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    pregnancyPanalView.setOnClickListener(null);
    pregnancyPanalView = null;
  }
}
