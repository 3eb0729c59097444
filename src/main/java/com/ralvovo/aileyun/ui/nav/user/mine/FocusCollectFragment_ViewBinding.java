/*
 * Finds the fragment's pager and tab layout by id in the given root view and stores them in its
 * fields. It clears both fields again on unbind, so the fragment stops holding the views.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.tablayout.SlidingTabLayout;

public class FocusCollectFragment_ViewBinding implements Unbinder {
  private FocusCollectFragment target;

  @UiThread
  public FocusCollectFragment_ViewBinding(FocusCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_collect_vp, "field 'mViewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.id_class_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusCollectFragment target = this.target;
    // unbind works only once: target is set to null before the fields are cleared, so a second
    // call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.slidingTabLayout = null;
  }
}
