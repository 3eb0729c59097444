/*
 * Binds the ongoing-service screen's title bar, list, refresh layout and empty-state view into the
 * activity's fields, and routes clicks on the left icon to the activity's onClick. The
 * one-argument constructor looks the views up from the window's decor view, so it must run after
 * the activity's content view is set. unbind then clears every field and the listener, and it may
 * be called only once.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnGoingServiceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value afterwards marks the binding as cleared.
     */
    private OnGoingServiceActivity target;

    /**
     * Kept so that unbind can detach the click listener this binding installed.
     */
    private View leftIconView;

    @UiThread
    public OnGoingServiceActivity_ViewBinding(OnGoingServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnGoingServiceActivity_ViewBinding(final OnGoingServiceActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.back_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.ongoingRv = Utils.findRequiredViewAsType(source, R.id.ongoing_rv, "field 'ongoingRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ongoing_smr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
        // findRequiredView throws if the left icon id is absent from source, so the layout must
        // contain that view.
        View view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
        leftIconView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
        // call onClick only once.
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
        OnGoingServiceActivity target = this.target;
        // A second unbind call lands here and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call reaches the check above.
        this.target = null;

        target.mTitleBar = null;
        target.ongoingRv = null;
        target.smartRefreshLayout = null;
        target.emptyLayout = null;

        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
