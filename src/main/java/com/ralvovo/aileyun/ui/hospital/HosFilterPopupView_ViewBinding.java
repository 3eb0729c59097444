/*
 * Wires the popup's views and click handling. It looks up the grid and both buttons under a source
 * view, stores them in the target's fields, and sends clicks on either button to target.onClick().
 * unbind() reverses this by clearing the fields and both click listeners, and may run only once.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class HosFilterPopupView_ViewBinding implements Unbinder {
  private HosFilterPopupView target;

  private View otResetView;
  private View otConfirmView;

  @UiThread
  public HosFilterPopupView_ViewBinding(HosFilterPopupView target) {
    // Uses the popup itself as the root under which the views are looked up.
    this(target, target);
  }

  @UiThread
  public HosFilterPopupView_ViewBinding(final HosFilterPopupView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so the layout must
    // contain all three ids.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    otResetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on confirm does
    // not write back and report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    otConfirmView = view;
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
    HosFilterPopupView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind() hit the check above and throw.
    this.target = null;

    target.rvFilter = null;
    target.resetBtn = null;
    target.confirmBtn = null;

    otResetView.setOnClickListener(null);
    otResetView = null;
    otConfirmView.setOnClickListener(null);
    otConfirmView = null;
  }
}
