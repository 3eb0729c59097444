/*
 * Looks up the popup's province tab layout and city list by id inside the source view and assigns
 * them to the popup's fields; unbind clears both and may run only once.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public class ProvinceCityPopupView_ViewBinding implements Unbinder {
  private ProvinceCityPopupView target;

  @UiThread
  public ProvinceCityPopupView_ViewBinding(ProvinceCityPopupView target) {
    // The popup is its own search root, since the views in its layout are its descendants.
    this(target, target);
  }

  @UiThread
  public ProvinceCityPopupView_ViewBinding(ProvinceCityPopupView target, View source) {
    this.target = target;

    target.hosTf = Utils.findRequiredViewAsType(source, R.id.hos_tf, "field 'hosTf'", TabFlowLayout.class);
    target.cityRecycleview = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceCityPopupView target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hosTf = null;
    target.cityRecycleview = null;
  }
}
