/*
 * Renders the section list: header entries show their group name, and item entries show an
 * optional title and an image loaded from a path joined to a fixed base URL.
 */
package com.ralvovo.aileyun.ui.knowledge;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaikeSectionEntity;
import com.ralvovo.ileyunlibrary.util.UrlUtil;

import java.util.List;

public class BaikeAdapter extends BaseSectionQuickAdapter<BaikeSectionEntity, BaseViewHolder> {
    public BaikeAdapter(int layoutResId, int sectionHeadResId, List<BaikeSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BaikeSectionEntity item) {
        helper.setText(R.id.baike_item_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaikeSectionEntity item) {
        if (TextUtils.isEmpty(item.t.getTitle())) {
            // The boolean here means visible, so an empty title removes the label and frees its
            // space.
            helper.setGone(R.id.baike_item, false);
        } else {
            helper.setGone(R.id.baike_item, true);
            helper.setText(R.id.baike_item, item.t.getTitle());
        }
        // Caches the transformed image on disk and center-crops it to fill the view; the host is
        // joined with the bean's relative picPath.
        Glide.with(helper.getView(R.id.baike_img).getContext()).load(UrlUtil.joinUrl("https://clinic.example/", item.t.getPicPath())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into((ImageView) helper.getView(R.id.baike_img));
    }
}
