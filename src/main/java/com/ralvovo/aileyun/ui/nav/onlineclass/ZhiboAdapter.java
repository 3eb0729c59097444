package com.ralvovo.aileyun.ui.nav.onlineclass;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * ClassEntity is not imported, so it resolves to the class of that name in this package.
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
    @Override
    protected void F(BaseViewHolder helper, ClassEntity item) {

    }


}
