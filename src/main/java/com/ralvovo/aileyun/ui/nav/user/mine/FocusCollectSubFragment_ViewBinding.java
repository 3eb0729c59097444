/*
 * Wires a FocusCollectSubFragment to its layout by finding the recycler view, empty-state layout
 * and refresh layout in a source view and storing them in the fragment's fields. unbind later
 * nulls those fields so the fragment stops referencing the views, and it may run only once.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FocusCollectSubFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released, so a second unbind
   * throws.
   */
  private FocusCollectSubFragment target;

  @UiThread
  public FocusCollectSubFragment_ViewBinding(FocusCollectSubFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source lacks the id or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusCollectSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyLayout = null;
    target.mSmartRefreshLayout = null;
  }
}
