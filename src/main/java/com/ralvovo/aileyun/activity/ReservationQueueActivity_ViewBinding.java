/*
 * Binds ReservationQueueActivity's list and refresh-layout fields to views found by id, searching
 * from the window's decor view by default. No listeners are attached, so unbind only nulls the two
 * fields; calling it again throws IllegalStateException.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class ReservationQueueActivity_ViewBinding implements Unbinder {
  private ReservationQueueActivity target;

  @UiThread
  public ReservationQueueActivity_ViewBinding(ReservationQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationQueueActivity_ViewBinding(ReservationQueueActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, naming the quoted field.
    target.reservation_rv = Utils.findRequiredViewAsType(source, R.id.reservation_rv, "field 'reservation_rv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reservation_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationQueueActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reservation_rv = null;
    target.mSwipeRefreshLayout = null;
  }
}
