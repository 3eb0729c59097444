/*
 * Binds ClassSubFragment's views: the constructor finds base_recyclerview and sm_refresh in the
 * source view and assigns them to the fragment's fields, and the lookup fails if a view is missing
 * or has the wrong type. unbind clears those fields and drops the target.
 */
package com.ralvovo.aileyun.ui.nav.onlineclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassSubFragment_ViewBinding implements Unbinder {
  private ClassSubFragment target;

  @UiThread
  public ClassSubFragment_ViewBinding(ClassSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSubFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
