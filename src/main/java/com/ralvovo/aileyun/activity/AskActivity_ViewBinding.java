/*
 * Looks up each view named by AskActivity's annotated fields by id under a root view, assigns it
 * to the matching field, and clears the fields again on unbind. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set. Each
 * lookup fails if the id is missing or the view has a different type.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskActivity_ViewBinding(AskActivity target, View source) {
    this.target = target;

    target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_docTitle, "field 'tvDocTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPatname = Utils.findRequiredViewAsType(source, R.id.et_patname, "field 'etPatname'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.ask_age, "field 'etAge'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'recyclerView'", RecyclerView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocTitle = null;
    target.etContent = null;
    target.etPatname = null;
    target.etAge = null;
    target.recyclerView = null;
    target.tv_consult = null;
  }
}
