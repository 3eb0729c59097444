/*
 * Connects PersonCycleActivity's fields and click handler to its layout. The constructor finds
 * each view by id and stores it in the activity's field. It gives the two rows and the left icon
 * click listeners that forward to onClick. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once.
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

public class PersonCycleActivity_ViewBinding implements Unbinder {
  private PersonCycleActivity target;

  private View pregSpanLlView;

  private View cycleSpanLlView;

  private View leftIconView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public PersonCycleActivity_ViewBinding(PersonCycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCycleActivity_ViewBinding(final PersonCycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.preg_span_ll, "field 'preg_span_ll' and method 'onClick'");
    target.preg_span_ll = Utils.castView(view, R.id.preg_span_ll, "field 'preg_span_ll'", LinearLayout.class);
    pregSpanLlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle_span_ll, "field 'cycle_span_ll' and method 'onClick'");
    target.cycle_span_ll = Utils.castView(view, R.id.cycle_span_ll, "field 'cycle_span_ll'", LinearLayout.class);
    cycleSpanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.preg_span_tv = Utils.findRequiredViewAsType(source, R.id.preg_span_tv, "field 'preg_span_tv'", TextView.class);
    target.cycle_span_tv = Utils.findRequiredViewAsType(source, R.id.cycle_span_tv, "field 'cycle_span_tv'", TextView.class);
    // The activity has no field for left_iv_icon, so the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
    leftIconView = view;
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
    PersonCycleActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preg_span_ll = null;
    target.cycle_span_ll = null;
    target.preg_span_tv = null;
    target.cycle_span_tv = null;

    // Removing the listeners drops their references to the activity.
    pregSpanLlView.setOnClickListener(null);
    pregSpanLlView = null;
    cycleSpanLlView.setOnClickListener(null);
    cycleSpanLlView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
