/*
 * Binds each queue row's check box to its bean's checked flag; the row's other views keep what the
 * layout shows.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ReservationOrderBean;

import java.util.List;

/**
 * The queue rows of ReservationQueueActivity, each showing whether it is the picked one.
 */
public class ReservationOrderAdapter extends BaseQuickAdapter<ReservationOrderBean, BaseViewHolder> {

    public ReservationOrderAdapter(Context context, List<ReservationOrderBean> data) {
        super(R.layout.item_reservation_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationOrderBean item) {
        // The check box is set on every bind, so a recycled row never keeps another item's check
        // state.
        helper.setChecked(R.id.reservation_cb, item.isChecked());
    }
}
