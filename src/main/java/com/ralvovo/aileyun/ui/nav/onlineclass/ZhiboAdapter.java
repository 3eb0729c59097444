/*
 * Lists library ClassEntity items using BaseQuickAdapter. All three constructors pass the layout
 * id and/or the data straight to the base class.
 */
package com.ralvovo.aileyun.ui.nav.onlineclass;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.ileyunlibrary.bean.ClassEntity;

import java.util.List;

/**
 * ClassEntity is the library bean com.ralvovo.ileyunlibrary.bean.ClassEntity.
 */
public class ZhiboAdapter extends BaseQuickAdapter< ClassEntity, BaseViewHolder> {
    public ZhiboAdapter(int layoutResId, @Nullable List< ClassEntity> data) {
        super(layoutResId, data);
    }

    public ZhiboAdapter(@Nullable List< ClassEntity> data) {
        super(data);
    }

    public ZhiboAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Binds no item fields, so each row appears as its layout was inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassEntity item) {

    }


}
