/*
 * Finds MainActivity's required views by id under a root view, assigns them to its fields, and
 * routes clicks on the scan button and action area to the activity's handler methods. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.ralvovo.aileyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.view.MarqueeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View scanBtnView;
  private View rlActionView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every id has to be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.searchPannel = Utils.findRequiredViewAsType(source, R.id.search_pannel, "field 'searchPannel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'scanBtnClick'");
    target.scanBtn = Utils.castView(view, R.id.scan_btn, "field 'scanBtn'", ImageView.class);
    scanBtnView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_action, "field 'rlAction' and method 'notificationClick'");
    target.rlAction = Utils.castView(view, R.id.rl_action, "field 'rlAction'", FrameLayout.class);
    rlActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    target.mqv = Utils.findRequiredViewAsType(source, R.id.mqv, "field 'mqv'", MarqueeView.class);
    target.unRead = Utils.findRequiredViewAsType(source, R.id.tv_unreply_count, "field 'unRead'", TextView.class);
    target.maqview = Utils.findRequiredViewAsType(source, R.id.ll_maqview, "field 'maqview'", LinearLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPannel = null;
    target.scanBtn = null;
    target.rlAction = null;
    target.mqv = null;
    target.unRead = null;
    target.maqview = null;
    target.rlClose = null;

    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    rlActionView.setOnClickListener(null);
    rlActionView = null;
  }
}
