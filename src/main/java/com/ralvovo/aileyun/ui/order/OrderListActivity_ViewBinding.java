/*
 * Binds the order list's RecyclerView and empty-state layout into OrderListActivity, reading them
 * from the decor view when only the activity is given. It installs no click listeners, so unbind
 * only clears the two fields, and a second unbind throws.
 */
package com.ralvovo.aileyun.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        // Both ids are required; a layout without either one fails here at bind time.
        target.voucherRv = Utils.findRequiredViewAsType(source, R.id.voucher_rv, "field 'voucherRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call reaches the exception rather than clearing
        // them again.
        this.target = null;

        target.voucherRv = null;
        target.emptyLayout = null;
    }
}
