/*
 * Binds UpdateActivityOld's views. It looks up the update-info text view into mTextUpdateInfo and
 * sends clicks on the update, close and do-not-show buttons to the activity's single onClick
 * method. Unbinding clears the field and all three listeners, and it may run only once.
 */
package com.ralvovo.aileyun.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class UpdateActivityOld_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private UpdateActivityOld target;

    /**
     * This view and the two below are kept only so that unbind can detach their click listeners.
     */
    private View btnUpdateView;

    private View btnCloseView;

    private View btnNotShowView;

    @UiThread
    public UpdateActivityOld_ViewBinding(UpdateActivityOld target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActivityOld_ViewBinding(final UpdateActivityOld target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not a TextView, so the layout must
        // contain it.
        target.mTextUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTextUpdateInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
        btnUpdateView = view;
        // The debouncing listener lets one click through and drops clicks that arrive before it
        // re-enables itself, so a double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_show, "method 'onClick'");
        btnNotShowView = view;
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
        UpdateActivityOld target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextUpdateInfo = null;

        // The listeners are removed so the buttons no longer hold the activity through them.
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnNotShowView.setOnClickListener(null);
        btnNotShowView = null;
    }
}
