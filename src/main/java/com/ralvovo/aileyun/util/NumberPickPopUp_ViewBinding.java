/*
 * Binds NumberPickPopUp's two wheels, the confirm and cancel text views, and the unit and title
 * labels into its fields. Clicks on confirm and cancel are routed to the popup's onClick.
 * Unbinding clears each field and both listeners, and it may run only once.
 */
package com.ralvovo.aileyun.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.zyyoona7.wheel.WheelView;

public class NumberPickPopUp_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private NumberPickPopUp target;

    /**
     * This view and the next are kept so that unbind can remove their click listeners.
     */
    private View confirmActionView;

    private View cancelActionView;

    @UiThread
    public NumberPickPopUp_ViewBinding(NumberPickPopUp target) {
        // The popup itself is the root view that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public NumberPickPopUp_ViewBinding(final NumberPickPopUp target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view there is not a WheelView.
        target.wheelview1 = Utils.findRequiredViewAsType(source, R.id.wheelview1, "field 'wheelview1'", WheelView.class);
        target.wheelview2 = Utils.findRequiredViewAsType(source, R.id.wheelview2, "field 'wheelview2'", WheelView.class);
        // One lookup serves both as a field and as a click source, so the view with this id must
        // be a TextView.
        view = Utils.findRequiredView(source, R.id.confirm_action, "field 'confirm_action' and method 'onClick'");
        target.confirm_action = Utils.castView(view,
                R.id.confirm_action, "field 'confirm_action'", TextView.class);
        confirmActionView = view;
        // Debouncing drops clicks that arrive before the listener re-enables itself, so a double
        // tap posts only one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
        target.cancel_action = Utils.castView(view,
                R.id.cancel_action, "field 'cancel_action'", TextView.class);
        cancelActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.label_unit = Utils.findRequiredViewAsType(source, R.id.label_unit, "field 'label_unit'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberPickPopUp target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelview1 = null;
        target.wheelview2 = null;
        target.confirm_action = null;
        target.cancel_action = null;
        target.label_unit = null;
        target.title_tv = null;

        // The listeners are removed so the views no longer reference the popup through them.
        confirmActionView.setOnClickListener(null);
        confirmActionView = null;
        cancelActionView.setOnClickListener(null);
        cancelActionView = null;
    }
}
