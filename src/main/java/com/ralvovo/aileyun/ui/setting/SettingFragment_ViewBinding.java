/*
 * Connects a SettingFragment to its inflated layout. The constructor finds each required view,
 * casts it into the matching fragment field where one exists, and gives every clickable view a
 * debouncing listener that forwards to the fragment's single onClick. Each clickable view is also
 * kept in a private field so unbind can remove its listener. Unbind must run only once, and
 * afterwards the fragment's view fields are null.
 */
package com.ralvovo.aileyun.ui.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.ToggleButton;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private SettingFragment target;

  /**
   * Fourteen views get listeners and are kept in these fields until unbind.
   */
  private View viewNotification;

  private View viewCleanCache;

  private View viewFeedback;

  private View viewShare;

  private View viewAbout;

  private View viewCheckVersion;

  private View viewCancel;

  private View viewAutoSave;

  private View viewCacheSize;

  private View viewToggleClip;

  private View viewAccount;

  private View viewLegal;

  private View viewPrivacy;

  private View viewReview;
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id in the layout produces
    // an error saying which binding needs it.
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'll_notification' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before storing it, so a different
    // widget type fails here rather than at first use.
    target.ll_notification = Utils.castView(view, R.id.ll_notification, "field 'll_notification'", LinearLayout.class);
    viewNotification = view;
    // Every listener calls the same onClick, which then switches on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'll_clean_cache' and method 'onClick'");
    target.ll_clean_cache = Utils.castView(view, R.id.ll_clean_cache, "field 'll_clean_cache'", LinearLayout.class);
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_clip is only stored; it gets no click listener and no kept view.
    target.ll_clip = Utils.findRequiredViewAsType(source, R.id.ll_clip, "field 'll_clip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_feedback, "field 'fl_feedback' and method 'onClick'");
    target.fl_feedback = Utils.castView(view, R.id.fl_feedback, "field 'fl_feedback'", FrameLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'fl_share' and method 'onClick'");
    target.fl_share = Utils.castView(view, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_about, "field 'fl_about' and method 'onClick'");
    target.fl_about = Utils.castView(view, R.id.fl_about, "field 'fl_about'", FrameLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check_version, "field 'fl_check_version' and method 'onClick'");
    target.fl_check_version = Utils.castView(view, R.id.fl_check_version, "field 'fl_check_version'", FrameLayout.class);
    viewCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cancel, "field 'fl_cancel' and method 'onClick'");
    target.fl_cancel = Utils.castView(view, R.id.fl_cancel, "field 'fl_cancel'", FrameLayout.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_auto_save, "field 'tb_auto_save' and method 'onClick'");
    // tb_auto_save gets this click listener here and, in initView, a checked-change listener as
    // well, so a tap reaches both.
    target.tb_auto_save = Utils.castView(view, R.id.tb_auto_save, "field 'tb_auto_save'", CheckBox.class);
    viewAutoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize' and method 'onClick'");
    // The cache-size label is both a field and a click target; its field name differs from its id,
    // as the description string records.
    target.mTvCacheSize = Utils.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    viewCacheSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // logo_version is a plain field with no listener.
    target.logo_version = Utils.findRequiredViewAsType(source, R.id.logo_version, "field 'logo_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_clip, "field 'mTbClip' and method 'onClick'");
    // Cast to the library ToggleButton type that initView relies on for setOnToggleChanged.
    target.mTbClip = Utils.castView(view, R.id.tb_clip, "field 'mTbClip'", ToggleButton.class);
    viewToggleClip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The account, legal, privacy and review rows are click targets only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal, "method 'onClick'");
    viewLegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_review, "method 'onClick'");
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later step in this method fails, another unbind
    // is still blocked.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the fragment
    // must not touch them after unbind.
    target.ll_notification = null;
    target.ll_clean_cache = null;
    target.ll_clip = null;
    target.fl_feedback = null;
    target.fl_share = null;
    target.fl_about = null;
    target.fl_check_version = null;
    target.fl_cancel = null;
    target.tb_auto_save = null;
    target.mTvCacheSize = null;
    target.logo_version = null;
    target.mTbClip = null;

    // Each kept view has its listener removed before the reference is dropped, so the views no
    // longer hold listeners that point back to the fragment.
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAutoSave.setOnClickListener(null);
    viewAutoSave = null;
    viewCacheSize.setOnClickListener(null);
    viewCacheSize = null;
    viewToggleClip.setOnClickListener(null);
    viewToggleClip = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewLegal.setOnClickListener(null);
    viewLegal = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewReview.setOnClickListener(null);
    viewReview= null;
  }
}
