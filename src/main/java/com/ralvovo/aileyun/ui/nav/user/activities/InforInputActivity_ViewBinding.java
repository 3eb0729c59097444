/*
 * Binds InforInputActivity's input field and close layout by id, routes clicks on the back icon
 * and tv_goto to its onClick, and clears all of it again in unbind. The two clickable views are
 * kept only so unbind can detach their listeners. A second unbind throws.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class InforInputActivity_ViewBinding implements Unbinder {
    private InforInputActivity target;

    private View leftIconView;
    private View gotoView;

    @UiThread
    public InforInputActivity_ViewBinding(InforInputActivity target) {
        // Searching from the window's decor view covers every view in the window, not just one
        // subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InforInputActivity_ViewBinding(final InforInputActivity target, View source) {
        this.target = target;

        View view;
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
        target.rlCloseBtn = Utils.findRequiredViewAsType(source, R.id.rl_close_btn, "field 'rlCloseBtn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
        leftIconView = view;
        // The debouncing listener drops repeat taps that arrive before the previous one is
        // handled, so a quick double tap posts one event and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto, "method 'onClick'");
        gotoView = view;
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
        InforInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEt = null;
        target.rlCloseBtn = null;

        // Detaching the listeners drops their references to the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        gotoView.setOnClickListener(null);
        gotoView = null;
    }
}
