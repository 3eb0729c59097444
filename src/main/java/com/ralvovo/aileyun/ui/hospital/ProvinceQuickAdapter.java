/*
 * Shows a list of CityCode entries with one row per city, setting only the city's name into
 * tab_name; the popup supplies the row layout and replaces the data with each city response.
 */
package com.ralvovo.aileyun.ui.hospital;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.CityCode;

import java.util.List;

public class ProvinceQuickAdapter extends BaseQuickAdapter<CityCode, BaseViewHolder> {


    public ProvinceQuickAdapter(int layoutResId, @Nullable List<CityCode> data) {
        super(layoutResId, data);
    }

    public ProvinceQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProvinceQuickAdapter(@Nullable List<CityCode> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityCode item) {
        // The code and id are not shown; click handlers read them from the popup's cities list by
        // position.
        helper.setText(R.id.tab_name,item.getName());
    }
}
