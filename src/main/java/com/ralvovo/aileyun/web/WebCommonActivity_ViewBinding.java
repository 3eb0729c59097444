/*
 * Connects WebCommonActivity to its layout. The constructor finds the title bar and the empty
 * layout by id and stores them in the activity's fields. It then gives the left icon, the close
 * text, the collect checkbox and the right icon listeners that pass each click to the activity's
 * onClick, with rapid repeat clicks filtered out. unbind undoes every step and clears target.
 */
package com.ralvovo.aileyun.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class WebCommonActivity_ViewBinding implements Unbinder {
  private WebCommonActivity target;

  private View view2131296792;

  private View view2131297362;

  private View view2131296445;

  private View view2131297101;

  @UiThread
  public WebCommonActivity_ViewBinding(WebCommonActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCommonActivity_ViewBinding(final WebCommonActivity target, View source) {
    this.target = target;

    // These lookups are required: if the id is missing from the layout, they throw an exception
    // naming the field or method.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.back_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
    // Each view is kept so unbind can remove its listener later.
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "method 'onClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv_icon, "method 'onClick'");
    view2131297101 = view;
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
    WebCommonActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.emptyLayout = null;

    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
  }
}
