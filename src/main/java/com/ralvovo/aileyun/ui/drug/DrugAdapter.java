/*
 * Renders drug search results as section cells. Item rows show the drug name, alias and picture,
 * and header rows show the section's header text.
 */
package com.ralvovo.aileyun.ui.drug;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DrugSectionEntity;
import com.ralvovo.ileyunlibrary.util.UrlUtil;

import java.util.List;

public class DrugAdapter extends BaseSectionQuickAdapter<DrugSectionEntity, BaseViewHolder> {
    public DrugAdapter(int layoutResId, int sectionHeadResId, List<DrugSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DrugSectionEntity item) {
        // An empty medicine name hides the name view as GONE. A non-empty name sets it visible
        // again, which a recycled holder needs after an earlier hide.
        if(!TextUtils.isEmpty(item.t.getMedicineName())){
            helper.setVisible(R.id.baike_item, true);
            helper.setText(R.id.baike_item, item.t.getMedicineName());
        }
        else {
            helper.setGone(R.id.baike_item, false);

        }
        helper.setText(R.id.item_contain, item.t.getAliasName());
        // The picture path is joined to the fixed host, and the default medicine image shows while
        // the load runs.
        Glide.with(helper.getView(R.id.pic).getContext())
                .load(UrlUtil.concatUrl("https://clinic.example/", item.t.getIntroudcePic()))
                .placeholder(R.mipmap.medicine_default)
                  .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.pic));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DrugSectionEntity item) {
        helper.setText(R.id.baike_item_header, item.header);
    }
}
