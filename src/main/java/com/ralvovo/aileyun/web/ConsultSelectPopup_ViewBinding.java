/*
 * Connects ConsultSelectPopup to its layout. It looks up each view by id and stores it in the
 * popup's field, and for the five clickable views it attaches a DebouncingOnClickListener that
 * forwards to the popup's onClick. The clickable views are also kept here so unbind can detach
 * their listeners and null every popup field. After unbind, the same binding object cannot be used
 * again.
 */
package com.ralvovo.aileyun.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class ConsultSelectPopup_ViewBinding implements Unbinder {
  private ConsultSelectPopup target;

  private View vchatView;
  private View picView;
  private View cameraView;
  private View consultHisView;
  private View cancelView;

  @UiThread
  public ConsultSelectPopup_ViewBinding(ConsultSelectPopup target) {
    // The popup is itself a View, so it serves as both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ConsultSelectPopup_ViewBinding(final ConsultSelectPopup target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent, so the layout
    // must contain all six ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_vchat, "field 'll_vchat' and method 'onClick'");
    target.ll_vchat = Utils.castView(view, R.id.ll_vchat, "field 'll_vchat'", LinearLayout.class);
    vchatView = view;
    // Debouncing ignores further clicks until the main thread resets it, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "field 'll_pic' and method 'onClick'");
    target.ll_pic = Utils.castView(view, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'll_camera' and method 'onClick'");
    target.ll_camera = Utils.castView(view, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult_his, "field 'll_consult_his' and method 'onClick'");
    target.ll_consult_his = Utils.castView(view, R.id.ll_consult_his, "field 'll_consult_his'", LinearLayout.class);
    consultHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
    target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", TextView.class);
    cancelView = view;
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
    ConsultSelectPopup target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_vchat = null;
    target.ll_pic = null;
    target.ll_camera = null;
    target.ll_consult_his = null;
    target.cancel_action = null;

    // Listeners are detached through the stored views, because the popup's own fields were nulled
    // just above.
    vchatView.setOnClickListener(null);
    vchatView = null;
    picView.setOnClickListener(null);
    picView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    consultHisView.setOnClickListener(null);
    consultHisView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
