package com.ralvovo.aileyun.ui.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

/**
 * Binds the splash screen's two containers, by default from the activity window's decor view, and
 * clears them again in unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here with the quoted field name.
    target.mFlameSplash = Utils.findRequiredViewAsType(source, R.id.frameSplash, "field 'mFlameSplash'", ConstraintLayout.class);
    target.mFlameContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlameSplash = null;
    target.mFlameContent = null;
  }
}
