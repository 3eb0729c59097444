/*
 * Binds each article row's checkbox: isShow decides whether it is visible and isSelect whether it
 * is checked. Both are set on every call, so a recycled row never keeps the previous item's state.
 */
package com.ralvovo.aileyun.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ArticalEntity;

import java.util.List;

public class ArticalAdapter extends BaseQuickAdapter<ArticalEntity, BaseViewHolder> {

    public ArticalAdapter(List<ArticalEntity> data) {
        super(R.layout.item_artical_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticalEntity item) {
        Log.i("item", item + "");
        if (item.isShow()){
            helper.setVisible(R.id.cb_sel, true);
        }else{
            helper.setVisible(R.id.cb_sel, false);
        }
        if (item.isSelect()) {
            helper.setChecked(R.id.cb_sel, true);
        }else{
            helper.setChecked(R.id.cb_sel, false);
        }
    }
}
