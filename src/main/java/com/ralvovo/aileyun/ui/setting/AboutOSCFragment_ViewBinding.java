/*
 * Connects an AboutOSCFragment to its inflated layout. The constructor looks up the version label
 * and stores it in the fragment's field, then attaches a click listener to four views, each
 * forwarding to the fragment's onClick. It keeps those four views so unbind can detach their
 * listeners and clear the references.
 */
package com.ralvovo.aileyun.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class AboutOSCFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null so a second call sees
   * null and throws.
   */
  private AboutOSCFragment target;

  private View viewPortrait;

  private View viewGrade;

  private View viewOscSite;

  private View viewKnowMore;

  @UiThread
  public AboutOSCFragment_ViewBinding(final AboutOSCFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout lacks the id, naming the field or method in
    // the message.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_portrait, "method 'onClick'");
    viewPortrait = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "method 'onClick'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oscsite, "method 'onClick'");
    viewOscSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_knowmore, "method 'onClick'");
    viewKnowMore = view;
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
    AboutOSCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail instead of touching fields that
    // are already null.
    this.target = null;

    target.mTvVersionName = null;

    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewOscSite.setOnClickListener(null);
    viewOscSite = null;
    viewKnowMore.setOnClickListener(null);
    viewKnowMore = null;
  }
}
