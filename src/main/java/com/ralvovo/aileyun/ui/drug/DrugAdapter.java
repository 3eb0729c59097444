package com.ralvovo.aileyun.ui.drug;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DrugSectionEntity;
import com.ralvovo.ileyunlibrary.util.UrlUtil;

import java.util.List;

/**
 * Section adapter: header entries bind only item.header, and content entries bind fields of
 * item.t.
 */
public class DrugAdapter extends BaseSectionQuickAdapter<DrugSectionEntity, BaseViewHolder> {
    public DrugAdapter(int layoutResId, int sectionHeadResId, List<DrugSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DrugSectionEntity item) {
        // Only a non-empty medicine name is written to baike_item. An empty one takes the other
        // branch.
        if(!TextUtils.isEmpty(item.t.getMedicineName())){
            helper.l0(R.id.baike_item, true);
            helper.h0(R.id.baike_item, item.t.getMedicineName());
        }
        else {
            helper.N(R.id.baike_item, false);

        }
        // convert reads item.t without a null check, so every content entry must carry a DrugBean.
        helper.h0(R.id.item_contain, item.t.getAliasName());
        // The image URL is the fixed host joined with the bean's introduce picture path.
        d_2.D(helper.D(R.id.pic).getContext())
                .q(UrlUtil.concatUrl("https://clinic.example/", item.t.getIntroudcePic()))
                .D0(R.mipmap.medicine_default)
                  .s(com.bumptech.glide.load.engine.h_2.d)
                .j()
                .p1((ImageView) helper.D(R.id.pic));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DrugSectionEntity item) {
        // Header entries use only the header text, and item.t is not read here.
        helper.h0(R.id.baike_item_header, item.header);
    }
}
