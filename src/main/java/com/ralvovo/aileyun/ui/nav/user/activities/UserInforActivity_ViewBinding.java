/*
 * Binds UserInforActivity's views with ButterKnife. The constructor looks up each required view by
 * id, casts it into the activity's field, and gives it a debounced click listener that calls the
 * activity's onClick. The back icon gets only a listener, with no field. unbind reverses both
 * steps and can run once.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.AvatarView;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;

public class UserInforActivity_ViewBinding implements Unbinder {
  private UserInforActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View accountView;
  private View nickNameView;
  private View verifyView;
  private View headImgView;
  private View backIconView;

  @UiThread
  public UserInforActivity_ViewBinding(UserInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInforActivity_ViewBinding(final UserInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is absent. castView
    // then checks the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", PreferenceRightDetailView.class);
    accountView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_nickname, "field 'tvNickName'", PreferenceRightDetailView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", PreferenceRightDetailView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_img, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.tv_user_img, "field 'headImg'", AvatarView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
    backIconView = view;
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
    UserInforActivity target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvNickName = null;
    target.tvVerify = null;
    target.headImg = null;

    // Removing the listeners drops their references to the activity.
    accountView.setOnClickListener(null);
    accountView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
