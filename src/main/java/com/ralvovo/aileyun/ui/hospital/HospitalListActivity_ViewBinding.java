/*
 * Connects a HospitalListActivity to the views in its layout. The constructor looks up the
 * hospital list, city and filter labels, search box, empty-state layout and back icon by id,
 * assigns them to the activity's fields, and routes clicks on the three clickable views to the
 * activity's single onClick. Those three views are also kept here so unbind can detach their
 * listeners. unbind may run only once: it clears the activity's fields and the listeners, so no
 * view keeps a path back to the activity.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  private View viewTvAll;

  private View viewTvFilter;

  private View viewLeftIvIcon;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(final HospitalListActivity target, View source) {
    this.target = target;

    View view;
    target.hospitalRv = Utils.findRequiredViewAsType(source, R.id.hospital_rv, "field 'hospitalRv'", RecyclerView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_all, "field 'tvCity'", TextView.class);
    // Kept only so unbind can remove this listener later.
    viewTvAll = view;
    // tv_all, tv_filter and left_iv_icon all call the same onClick, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.index_search_et, "field 'etSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    // left_iv_icon has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
    viewLeftIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the guard above catches any later call.
    this.target = null;

    target.hospitalRv = null;
    target.tvCity = null;
    target.tvFilter = null;
    target.etSearch = null;
    target.emptyLayout = null;

    // The stored views still hold listeners that capture target, so the listeners are removed
    // before the references are dropped.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewLeftIvIcon.setOnClickListener(null);
    viewLeftIvIcon = null;
  }
}
