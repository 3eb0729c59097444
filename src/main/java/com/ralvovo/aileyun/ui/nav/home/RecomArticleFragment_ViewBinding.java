/*
 * Binds RecomArticleFragment's mRecyclerView to base_recyclerview in the given layout and clears
 * it again on unbind. The lookup throws if the id is missing or is not a RecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.ralvovo.aileyun.ui.nav.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class RecomArticleFragment_ViewBinding implements Unbinder {
  private RecomArticleFragment target;

  @UiThread
  public RecomArticleFragment_ViewBinding(RecomArticleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
