/*
 * Binds DocFeedBackActivity's content EditText and RatingBar from its layout and routes debounced
 * clicks on the send button to sendmsg. unbind clears the fields and the listener once, and throws
 * if called again.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class DocFeedBackActivity_ViewBinding implements Unbinder {
  private DocFeedBackActivity target;

  private View view2131755239;

  @UiThread
  public DocFeedBackActivity_ViewBinding(DocFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocFeedBackActivity_ViewBinding(final DocFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar'", RatingBar.class);
    // The send button has no field of its own, so only this stored reference lets unbind detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_sendMsg, "method 'sendmsg'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendmsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocFeedBackActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ratingBar = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
