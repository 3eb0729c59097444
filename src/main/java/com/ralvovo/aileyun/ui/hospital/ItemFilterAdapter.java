/*
 * Shows a list of ItemFilterBean options, each as a checkable view labelled with the option's
 * name, whose checked state mirrors the bean's isChecked flag. Taps on that view go to the
 * adapter's child-click listener, so the caller must update the beans and refresh the list.
 */
package com.ralvovo.aileyun.ui.hospital;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ItemFilterBean;

import java.util.List;

public class ItemFilterAdapter extends BaseQuickAdapter<ItemFilterBean, BaseViewHolder> {

    public ItemFilterAdapter(int layoutResId, @Nullable List<ItemFilterBean> data) {
        super(layoutResId, data);
    }

    public ItemFilterAdapter(@Nullable List<ItemFilterBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemFilterBean item) {
        helper.setText(R.id.szzx_rb,item.getName());
        // Both branches set the state, because a recycled row would otherwise keep the previous
        // item's checked state.
        if (item.isChecked()){
            helper.setChecked( R.id.szzx_rb,true);
        }else {
            helper.setChecked(R.id.szzx_rb,false);
        }
        // Registers szzx_rb for the adapter's child-click listener rather than the whole-row item
        // click.
        helper.addOnClickListener(R.id.szzx_rb);
    }
}
