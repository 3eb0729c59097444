/*
 * Renders a sectioned hospital list in which each HospitalSectionEntity is either a header row,
 * drawn with sectionHeadResId, or a hospital row, drawn with layoutResId. Header rows show their
 * header text; hospital rows show the name and address of the wrapped item t.
 */
package com.ralvovo.aileyun.ui.hospital;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.HospitalSectionEntity;

import java.util.List;

public class HospitalListAdapter extends BaseSectionQuickAdapter<HospitalSectionEntity, BaseViewHolder> {

    public HospitalListAdapter(int layoutResId, int sectionHeadResId, List<HospitalSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalSectionEntity item) {
        // Header entries are drawn by convertHead, so t is read only in this branch.
        if (!item.isHeader){
            helper.setText(R.id.unit_name,item.t.getName());
            helper.setText(R.id.item_address,item.t.getAddress());
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HospitalSectionEntity item) {
        // Only the header text is set; header entries carry no hospital data.
        helper.setText(R.id.baike_item_header,item.header);
    }
}
