/*
 * Binds ShareActivity's views with ButterKnife. The constructor puts the QR image into the
 * activity's field and gives each of four buttons a debouncing listener that calls the matching
 * click method. unbind undoes both, so the views no longer point back at the activity.
 */
package com.ralvovo.aileyun.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

/**
 * Connects ShareActivity's QR image and its four share buttons.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the activity has no field for
   * these buttons.
   */
  private View qqView;
  private View qqZoneView;
  private View wechatView;
  private View wechatCycleView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no source view given, lookups search the whole window, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source, and the message names the
    // field or method; a layout missing any of these five views fails here at bind time.
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrIv'", ImageView.class);
    qqView = Utils.findRequiredView(source, R.id.btn_qq, "method 'qqClick'");
    qqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqClick();
      }
    });
    qqZoneView = Utils.findRequiredView(source, R.id.btn_qq_zone, "method 'qqZoneClick'");
    qqZoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqZoneClick();
      }
    });
    wechatView = Utils.findRequiredView(source, R.id.btn_wechat, "method 'wechatClick'");
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatClick();
      }
    });
    wechatCycleView = Utils.findRequiredView(source, R.id.btn_wechat_cycle, "method 'wechatCycleClick'");
    wechatCycleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatCycleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the views, so this
    // check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrIv = null;

    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCycleView.setOnClickListener(null);
    wechatCycleView = null;
  }
}
