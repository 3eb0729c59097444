/*
 * Fills a sectioned voucher list: convert binds each item row from the voucher bean held in the
 * entry's t field, and convertHead binds a section header from the entry's header text. A voucher
 * whose status is not 0 is drawn grey and a status-0 voucher in the theme colours. The use button
 * is registered so that its taps reach the host screen's child-click listener.
 */
package com.ralvovo.aileyun.ui.voucher;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.VoucherEntity;

import java.util.List;

public class VoucherAdapter extends BaseSectionQuickAdapter<VoucherEntity, BaseViewHolder> {
    public VoucherAdapter(int layoutResId, int sectionHeadResId, List<VoucherEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Every text and colour is set on each bind, because a recycled row still shows the values of
     * the voucher it held before.
     */
    @Override
    protected void convert(BaseViewHolder helper, VoucherEntity item) {
        helper.setText(R.id.baike_item,item.t.getScenarioName());
        helper.setText(R.id.voucher_price,""+item.t.getLines());
        helper.setText(R.id.voucher_name,item.t.getContent());
        // The labels are built by concatenation: with 3 remaining days this reads 还剩3天到期, and with
        // a consume value of 100 the next line reads 满100元使用.
        helper.setText(R.id.voucher_expiration,"还剩"+item.t.getRemainDays()+"天到期");
        helper.setText(R.id.voucher_desc,"满"+item.t.getConsume()+"元使用");
        // Taps on goto_use go to the adapter's OnItemChildClickListener with the row position, not
        // to the item click listener.
        helper.addOnClickListener(R.id.goto_use);
        // Any non-zero status greys the row background and every text, including the use button.
        if (item.t.getStatus() != 0){
            helper.setBackgroundColor(R.id.baike_item, Color.parseColor("#999999"));
            helper.setTextColor(R.id.price_label, Color.parseColor("#999999"));
            helper.setTextColor(R.id.voucher_price, Color.parseColor("#999999"));
            helper.setTextColor(R.id.voucher_type, Color.parseColor("#999999"));
            helper.setTextColor(R.id.voucher_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.voucher_expiration, Color.parseColor("#999999"));
            helper.setTextColor(R.id.goto_use, Color.parseColor("#999999"));
        } else {
            // A recycled row may have been a grey one: a usable voucher gets the row's own colours back.
            helper.setBackgroundColor(R.id.baike_item, Color.TRANSPARENT);
            helper.setTextColor(R.id.price_label, ContextCompat.getColor(mContext, R.color.main_theme));
            helper.setTextColor(R.id.voucher_price, ContextCompat.getColor(mContext, R.color.main_theme));
            helper.setTextColor(R.id.voucher_type, ContextCompat.getColor(mContext, R.color.text_comment));
            helper.setTextColor(R.id.voucher_name, ContextCompat.getColor(mContext, R.color.text_main));
            helper.setTextColor(R.id.voucher_expiration, ContextCompat.getColor(mContext, R.color.text_comment));
            helper.setTextColor(R.id.goto_use, ContextCompat.getColor(mContext, R.color.main_theme));
        }
    }

    /**
     * A header row only gets its title text; none of the voucher fields are read here.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, VoucherEntity item) {

            helper.setText(R.id.baike_item_header, item.header);
    }
}
