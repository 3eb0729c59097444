/*
 * Binds ongoing-service rows with the provider's name, technical post, unit and avatar. The head
 * path goes to Glide unchanged, with no base address joined to it. The image is decoded at a 40dp
 * square, circle-cropped and not cached on disk, and the default doctor head is shown while
 * loading or on error.
 */
package com.ralvovo.aileyun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ProgressServices;
import com.ralvovo.ileyunlibrary.util.DensityUtil;

import java.util.List;

public class OnGoingServiceAdapter extends BaseQuickAdapter<ProgressServices, BaseViewHolder> {
    /**
     * The constructors take a raw List, so element types are not checked at compile time, while
     * convert expects ProgressServices items.
     */
    public OnGoingServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public OnGoingServiceAdapter(@Nullable List data) {
        super(data);
    }

    public OnGoingServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressServices item) {
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.title, item.getTechnicalPost());
        helper.setText(R.id.unit_name, item.getUnitName());
        Glide.with(helper.getView(R.id.head_pic).getContext())//加载网络图片
                .load(item.getHeadPath())
                .placeholder(R.mipmap.default_head_doc)
                .error(R.mipmap.default_head_doc)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                 .override((int) DensityUtil.dp2px(helper.itemView.getContext(), 40), (int) DensityUtil.dp2px(helper.itemView.getContext(), 40))
                .into((ImageView) helper.getView(R.id.head_pic));
    }
}
