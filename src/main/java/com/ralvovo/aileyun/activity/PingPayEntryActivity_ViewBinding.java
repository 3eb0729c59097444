/*
 * Binds the three display views and the finish button of PingPayEntryActivity, and wires the
 * button's click to finishOnClick. The click goes through a DebouncingOnClickListener, which drops
 * repeat clicks that arrive in quick succession. unbind clears the fields and detaches the
 * listener, and a second unbind throws.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class PingPayEntryActivity_ViewBinding implements Unbinder {
    private PingPayEntryActivity target;

    /**
     * Keeps the raw button view so that unbind can remove its listener after the typed field is
     * cleared.
     */
    private View view2131755395;

    @UiThread
    public PingPayEntryActivity_ViewBinding(PingPayEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PingPayEntryActivity_ViewBinding(final PingPayEntryActivity target, View source) {
        this.target = target;

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvResult'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvHint'", TextView.class);
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        View view;
        // The view is looked up and then cast in two steps because the raw view is needed both for
        // the listener and for view2131755395.
        view = Utils.findRequiredView(source, R.id.btn_pay_finish, "field 'btnPayFinish' and method 'finishOnClick'");
        target.btnPayFinish = Utils.castView(view, R.id.btn_pay_finish, "field 'btnPayFinish'", Button.class);
        view2131755395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishOnClick();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        PingPayEntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvHint = null;
        target.ivPayResult = null;
        target.btnPayFinish = null;

        // Removing the listener stops a late click from calling finishOnClick on an activity whose
        // bindings are gone.
        view2131755395.setOnClickListener(null);
        view2131755395 = null;
    }
}
