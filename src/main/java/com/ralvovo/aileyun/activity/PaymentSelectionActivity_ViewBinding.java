/*
 * Binds the seven view fields of PaymentSelectionActivity by looking up each id in a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the window's decor view
 * as that root. findRequiredViewAsType fails with an error naming the field when a view is missing
 * or has the wrong type.
 */
package com.ralvovo.aileyun.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;

public class PaymentSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. After that it is null, which is how a second unbind is detected and
     * rejected.
     */
    private PaymentSelectionActivity target;

    @UiThread
    public PaymentSelectionActivity_ViewBinding(PaymentSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentSelectionActivity_ViewBinding(PaymentSelectionActivity target, View source) {
        this.target = target;

        // onCreate calls setContentView before ButterKnife.bind, so these lookups find the views
        // of activity_payment_selection.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.take_price, "field 'tv_price'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.iteminfor, "field 'tv_detail'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_pay_btn, "field 'tv_sub'", TextView.class);
        target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
        target.rb_weixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rb_weixin'", RadioButton.class);
        target.rl_alypay = Utils.findRequiredViewAsType(source, R.id.rl_alypay, "field 'rl_alypay'", RelativeLayout.class);
        target.rl_wechatpay = Utils.findRequiredViewAsType(source, R.id.rl_wechatpay, "field 'rl_wechatpay'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_price = null;
        target.tv_detail = null;
        target.tv_sub = null;
        target.rb_alipay = null;
        target.rb_weixin = null;
        target.rl_alypay = null;
        target.rl_wechatpay = null;
    }
}
