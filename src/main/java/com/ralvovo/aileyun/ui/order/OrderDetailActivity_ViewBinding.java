/*
 * Binds the rating bar into OrderDetailActivity and wires the consult-again, check, copy and
 * cancel views to its onClick, each through its own debouncing listener. When only the activity is
 * given, views come from its decor view, so the content view must already be set. unbind releases
 * the rating bar, detaches all four listeners, and throws if it is called twice.
 */
package com.ralvovo.aileyun.ui.order;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * One reference per wired view, kept only so that unbind can remove that view's listener.
     */
    private View consultAgainView;
    private View checkView;
    private View copyView;
    private View cancelView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        // Each required lookup throws with the quoted description if the id is missing, so all
        // four ids must exist in the activity's layout.
        View view = Utils.findRequiredView(source, R.id.consult_again_tv, "method 'onClick'");
        consultAgainView = view;
        // Debouncing suppresses a click that follows another immediately, so a double tap produces
        // only one toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused for each lookup; the stored field is what unbind later
        // uses.
        view = Utils.findRequiredView(source, R.id.check_tv, "method 'onClick'");
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
        cancelView = view;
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
        OrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind fails at the check above.
        this.target = null;

        target.ratingBar = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the activity reachable through the views.
        consultAgainView.setOnClickListener(null);
        consultAgainView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
