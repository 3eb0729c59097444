/*
 * Wires DatePickPopUp's annotated fields and its onClick handler to views found by id, and undoes
 * that wiring in unbind. The constructor looks up the date picker and both action buttons. It
 * keeps each button in a field so unbind can reach it later, and gives each button a debouncing
 * listener that forwards to the popup's onClick, where the view id picks the action. unbind works
 * once and only after construction.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.zyyoona7.picker.DatePickerView;

public class DatePickPopUp_ViewBinding implements Unbinder {
    private DatePickPopUp target;

    private View confirmActionView;
    private View cancelActionView;

    @UiThread
    public DatePickPopUp_ViewBinding(DatePickPopUp target) {
        // The popup is itself a view, so it serves as both the target and the tree searched for
        // ids.
        this(target, target);
    }

    @UiThread
    public DatePickPopUp_ViewBinding(final DatePickPopUp target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the inflated layout, and the
        // quoted text names the member in that message.
        target.datePickerView = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePickerView'", DatePickerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_action, "field 'confirm_action' and method 'onClick'");
        target.confirm_action = Utils.castView(view, R.id.confirm_action, "field 'confirm_action'", TextView.class);
        confirmActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancel_action' and method 'onClick'");
        target.cancel_action = Utils.castView(view, R.id.cancel_action, "field 'cancel_action'", TextView.class);
        cancelActionView = view;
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
        DatePickPopUp target = this.target;
        // A second call fails here, because the first call already nulled target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePickerView = null;
        target.confirm_action = null;
        target.cancel_action = null;

        confirmActionView.setOnClickListener(null);
        confirmActionView = null;
        cancelActionView.setOnClickListener(null);
        cancelActionView = null;
    }
}
