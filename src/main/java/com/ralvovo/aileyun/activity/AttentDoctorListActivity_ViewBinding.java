/*
 * Looks up the list and the swipe-refresh container by id under a root view, which is the decor
 * view in the one-argument constructor. It assigns them to AttentDoctorListActivity's fields, and
 * unbind sets both fields to null. Each lookup fails when the id is absent or the view has a
 * different type.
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

public class AttentDoctorListActivity_ViewBinding implements Unbinder {
  private AttentDoctorListActivity target;

  @UiThread
  public AttentDoctorListActivity_ViewBinding(AttentDoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentDoctorListActivity_ViewBinding(AttentDoctorListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attendDoc_rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attendDoc_sl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentDoctorListActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
