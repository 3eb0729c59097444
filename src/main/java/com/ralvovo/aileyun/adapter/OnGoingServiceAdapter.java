package com.ralvovo.aileyun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ProgressServices;
import com.ralvovo.ileyunlibrary.util.DensityUtil;

import java.util.List;

public class OnGoingServiceAdapter extends BaseQuickAdapter<ProgressServices, BaseViewHolder> {
    /**
     * The list is raw, so elements must be ProgressServices or binding throws ClassCastException.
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
    protected void F(BaseViewHolder helper, ProgressServices item) {
        helper.h0(R.id.name, item.getUserName());
        helper.h0(R.id.title, item.getTechnicalPost());
        helper.h0(R.id.unit_name, item.getUnitName());
        // The head path is used as given, with no host base added.
        d_2.D(helper.D(R.id.head_pic).getContext())//加载网络图片
                .q(item.getHeadPath())
                .D0(R.mipmap.default_head_doc)
                .y(R.mipmap.default_head_doc)
                .s(com.bumptech.glide.load.engine.h_2.d)
                .a(com.bumptech.glide.request.h_2.c1())
                 .C0((int) DensityUtil.dp2px(helper.itemView.getContext(), 40), (int) DensityUtil.dp2px(helper.itemView.getContext(), 40))
                .p1((ImageView) helper.D(R.id.head_pic));
    }
}
