/*
 * Binds BaikeActivity's recycler view and empty layout by id, and clears both fields again on
 * unbind.
 */
package com.ralvovo.aileyun.ui.knowledge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

public class BaikeActivity_ViewBinding implements Unbinder {
    private BaikeActivity target;

    @UiThread
    public BaikeActivity_ViewBinding(BaikeActivity target) {
        // Without an explicit root, lookups start at the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeActivity_ViewBinding(BaikeActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, and the quoted field name
        // appears in that error.
        target.baikeRv = Utils.findRequiredViewAsType(source, R.id.baike_rv, "field 'baikeRv'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baikeRv = null;
        target.emptyLayout = null;
    }
}
