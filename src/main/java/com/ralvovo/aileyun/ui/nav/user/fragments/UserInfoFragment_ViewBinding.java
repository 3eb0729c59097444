/*
 * Binds UserInfoFragment's view fields and click handlers to a root view and later releases them.
 * The constructor looks up each id in the source view, casts it to the field's type and assigns it
 * to the fragment. For the twelve clickable ids it installs a debouncing listener that forwards to
 * target.onClick. Those twelve views are kept in fields so unbind can detach their listeners.
 * unbind may run once: it clears the target reference, nulls every bound field on the fragment and
 * removes each kept listener.
 */
package com.ralvovo.aileyun.ui.nav.user.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.PortraitView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private UserInfoFragment target;

  private View viewPortrait;

  private View viewPhone;

  private View viewVerify;

  private View viewOnGoingService;

  private View viewMyVoucher;

  private View viewMyServicePack;

  private View viewCollect;

  private View viewSystemSetting;

  private View viewWz;

  private View viewYy;

  private View viewDd;

  private View viewJl;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from source, with the
   * quoted description naming the field or method. castView throws if the view is not the field's
   * type.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mPortrait' and method 'onClick'");
    target.mPortrait = Utils.castView(view, R.id.iv_portrait, "field 'mPortrait'", PortraitView.class);
    viewPortrait = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_show_my_info has a field but no click handler, so it is not kept and is only nulled in
    // unbind.
    target.mRlShowInfo = Utils.findRequiredViewAsType(source, R.id.rl_show_my_info, "field 'mRlShowInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone_number, "field 'mTvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goto_verify, "field 'mIvGotoVerify' and method 'onClick'");
    target.mIvGotoVerify = Utils.castView(view, R.id.img_goto_verify, "field 'mIvGotoVerify'", ImageView.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voucherNum = Utils.findRequiredViewAsType(source, R.id.voucher_num, "field 'voucherNum'", TextView.class);
    target.servicePackNum = Utils.findRequiredViewAsType(source, R.id.service_pack_num, "field 'servicePackNum'", TextView.class);
    target.collectMyNum = Utils.findRequiredViewAsType(source, R.id.collect_my_num, "field 'collectMyNum'", TextView.class);
    target.rvServiceItem = Utils.findRequiredViewAsType(source, R.id.service_item, "field 'rvServiceItem'", RecyclerView.class);
    target.healthProflRv = Utils.findRequiredViewAsType(source, R.id.health_profl_rv, "field 'healthProflRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.on_going_service, "field 'onGoingService' and method 'onClick'");
    target.onGoingService = Utils.castView(view, R.id.on_going_service, "field 'onGoingService'", RelativeLayout.class);
    viewOnGoingService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids have no field on the fragment; each view is kept only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.my_voucher, "method 'onClick'");
    viewMyVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_pack, "method 'onClick'");
    viewMyServicePack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_my, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting, "method 'onClick'");
    viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_tv, "method 'onClick'");
    viewWz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_tv, "method 'onClick'");
    viewYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_tv, "method 'onClick'");
    viewDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jl_tv, "method 'onClick'");
    viewJl = view;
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
    UserInfoFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views that belong to a torn-down layout.
    target.mPortrait = null;
    target.mRlShowInfo = null;
    target.mTvPhone = null;
    target.mIvGotoVerify = null;
    target.voucherNum = null;
    target.servicePackNum = null;
    target.collectMyNum = null;
    target.rvServiceItem = null;
    target.healthProflRv = null;
    target.onGoingService = null;

    // Each anonymous listener refers to the target fragment. Removing the listeners cuts the link
    // from the views back to the fragment, and nulling the fields drops this binding's hold on the
    // views.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewOnGoingService.setOnClickListener(null);
    viewOnGoingService = null;
    viewMyVoucher.setOnClickListener(null);
    viewMyVoucher = null;
    viewMyServicePack.setOnClickListener(null);
    viewMyServicePack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
    viewWz.setOnClickListener(null);
    viewWz = null;
    viewYy.setOnClickListener(null);
    viewYy = null;
    viewDd.setOnClickListener(null);
    viewDd = null;
    viewJl.setOnClickListener(null);
    viewJl = null;
  }
}
