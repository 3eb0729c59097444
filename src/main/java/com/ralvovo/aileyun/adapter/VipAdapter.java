package com.ralvovo.aileyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.old.MultipleItem;

import java.util.List;

/**
 * The member-service cards of the older home list. Its items carry no content the list can read,
 * so each shows only its layout.
 */
public class VipAdapter extends BaseQuickAdapter<MultipleItem, BaseViewHolder> {

    public VipAdapter(Context context, List<MultipleItem> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
    }
}
