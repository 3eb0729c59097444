/*
 * Fills each service row with its name, detail, distance, current and list price, and sold count,
 * each turned into display text.
 */
package com.ralvovo.aileyun.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BuyServiceEntity;

import java.util.List;

public class BuyServiceAdapter extends BaseQuickAdapter<BuyServiceEntity, BaseViewHolder> {

    public BuyServiceAdapter(List<BuyServiceEntity> data) {
        super(R.layout.item_buyservice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyServiceEntity item) {
        Log.i("item", item + "");
        helper.setText(R.id.service_name,item.getServiceName());
        helper.setText(R.id.service_detail,item.getServiceDetail());
        // Values are joined without formatting, e.g. a distance of 1.5 shows as "1.5km" and a
        // price of 88 as "¥88".
        helper.setText(R.id.service_distance,item.getDistance()+"km");
        helper.setText(R.id.service_nowprice,"¥"+item.getServiceNowPrice());
        helper.setText(R.id.service_oldprice,"门市价:"+"¥"+item.getServiceOldPrice());
        helper.setText(R.id.service_sold,"已售"+item.getSold());

    }
}
