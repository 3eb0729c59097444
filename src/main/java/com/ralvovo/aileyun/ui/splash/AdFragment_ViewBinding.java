/*
 * Binds an AdFragment's views from a source view: it looks up the countdown view and the ad image,
 * and routes clicks on the ad image and the logo to the fragment's onClick. The two clicked views
 * are kept in fields so that unbind can detach their listeners, clear the fragment's view fields
 * and drop the target.
 */
package com.ralvovo.aileyun.ui.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class AdFragment_ViewBinding implements Unbinder {
  private AdFragment target;

  private View adImageView;

  private View logoView;

  @UiThread
  public AdFragment_ViewBinding(final AdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast with the quoted field name if the id is missing or has
    // another type, instead of leaving a null field.
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'mCountDownView'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mImageAd' and method 'onClick'");
    target.mImageAd = Utils.castView(view, R.id.iv_ad, "field 'mImageAd'", ImageView.class);
    adImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logo view is not stored on the fragment; it is only wired to the shared onClick, which
    // must tell the views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
    logoView = view;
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
    AdFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDownView = null;
    target.mImageAd = null;

    adImageView.setOnClickListener(null);
    adImageView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
