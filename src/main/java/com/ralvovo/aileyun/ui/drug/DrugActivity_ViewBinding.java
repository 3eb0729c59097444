/*
 * Binds DrugActivity's three annotated view fields by id and clears them again on unbind.
 */
package com.ralvovo.aileyun.ui.drug;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class DrugActivity_ViewBinding implements Unbinder {
  private DrugActivity target;

  /**
   * The one-argument form searches the window's decor view, so the content view must already be
   * set when it runs.
   */
  @UiThread
  public DrugActivity_ViewBinding(DrugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view is missing or has another type, and names the field in
   * the message.
   */
  @UiThread
  public DrugActivity_ViewBinding(DrugActivity target, View source) {
    this.target = target;

    target.baikeRv = Utils.findRequiredViewAsType(source, R.id.baike_rv, "field 'baikeRv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.index_search_et, "field 'etSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  /**
   * unbind may run only once: after target is nulled, a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baikeRv = null;
    target.etSearch = null;
    target.emptyLayout = null;
  }
}
