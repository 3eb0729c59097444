/*
 * Connects SearchSubFragment's three view fields to their views by id and clears them again. The
 * constructor looks up the recycler view, refresh layout and empty layout in the given root view
 * and fails if one is missing or of the wrong type. unbind drops the target and sets those fields
 * back to null.
 */
package com.ralvovo.aileyun.ui.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchSubFragment_ViewBinding implements Unbinder {
  private SearchSubFragment target;

  @UiThread
  public SearchSubFragment_ViewBinding(SearchSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_sm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.empty_layout = null;
  }
}
