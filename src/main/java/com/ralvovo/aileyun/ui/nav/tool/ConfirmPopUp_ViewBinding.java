/*
 * Connects a ConfirmPopUp to its views. The constructor looks up the two text views and the cancel
 * and confirm buttons inside the source view, and stores the text views on the popup. It also
 * sends clicks on both buttons to the popup's onClick. unbind undoes all of this and may be called
 * only once.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class ConfirmPopUp_ViewBinding implements Unbinder {
  private ConfirmPopUp target;

  private View cancelView;
  private View confirmView;


  @UiThread
  public ConfirmPopUp_ViewBinding(ConfirmPopUp target) {
    // Searches the popup itself, so every id must exist in the popup's own inflated layout, or
    // findRequired throws.
    this(target, target);
  }

  @UiThread
  public ConfirmPopUp_ViewBinding(final ConfirmPopUp target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_action, "method 'onClick'");
    confirmView = view;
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
    ConfirmPopUp target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
