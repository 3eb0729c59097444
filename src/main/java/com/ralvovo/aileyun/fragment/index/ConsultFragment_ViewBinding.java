/*
 * Connects ConsultFragment's three view fields to the views in its inflated layout, failing if any
 * id is missing or has the wrong type, and clears them again on unbind.
 */
package com.ralvovo.aileyun.fragment.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once unbind has run.
   */
  private ConsultFragment target;

  @UiThread
  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.gv_doctors, "field 'mRecycleView'", RecyclerView.class);
    target.mSearchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRecycleView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.mRecycleView = null;
    target.mSearchRecycleView = null;
    target.mSwipeRefreshLayout = null;
  }
}
