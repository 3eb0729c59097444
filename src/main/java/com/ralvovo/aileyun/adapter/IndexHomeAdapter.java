/*
 * List adapter over plain objects whose convert binds nothing, so each row shows its layout
 * exactly as inflated; the constructors only pass layout and data to BaseQuickAdapter.
 */
package com.ralvovo.aileyun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexHomeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public IndexHomeAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    public IndexHomeAdapter(@Nullable List<Object> data) {
        super(data);
    }

    public IndexHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
