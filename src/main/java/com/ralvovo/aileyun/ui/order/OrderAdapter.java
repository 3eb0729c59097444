/*
 * Section adapter for the order list. Header rows show the entity's header text, while convert
 * sets nothing, so order rows appear as their layout is inflated.
 */
package com.ralvovo.aileyun.ui.order;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.OrderEntity;

import java.util.List;

public class OrderAdapter extends BaseSectionQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * layoutResId inflates order rows, sectionHeadResId inflates header rows, and data is the list
     * the adapter renders.
     */
    public OrderAdapter(int layoutResId, int sectionHeadResId, List<OrderEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
    	
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderEntity item) {
        helper.setText(R.id.baike_item_header, item.header);
    }

}
