/*
 * Binds the user's doctor list, where each row shows the doctor's name, technical post, unit and a
 * circular avatar, plus a row of consult-type labels. The labels come from the consult_type string
 * array and are the same for every doctor, since they don't read the DoctorBean. Each label's
 * position chooses its colored background.
 */
package com.ralvovo.aileyun.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.ileyunlibrary.util.UrlUtil;
import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 我的医生列表适配器
 **/
public class MyDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    public MyDoctorAdapter(int layoutResId, @Nullable List<DoctorBean> data) {
        super(layoutResId, data);
    }

    public MyDoctorAdapter(@Nullable List<DoctorBean> data) {
        super(data);
    }

    public MyDoctorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        // A new label adapter is set on every bind, replacing the one left by the previous item
        // bound to this recycled row.
        LabelFlowLayout labelFlowLayout = (LabelFlowLayout) helper.getView(R.id.tag_doc);
        List<String> names = Arrays.asList(helper.itemView.getContext().getResources().getStringArray(R.array.consult_type));
        labelFlowLayout.setAdapter(new com.zhengsr.tablib.view.adapter.LabelFlowAdapter<String>(R.layout.item_tag, names) {
            @Override
            public void bindView(View view, String label, int pos) {
                // -1 is the color int for opaque white.
                setText(view, R.id.tag, label)
                        .setTextColor(view, R.id.tag, -1);
                // Position 0 gets the blue tag, 1 the green tag and 2 the orange tag; any later
                // label gets no background set here.
                switch (pos) {
                    case 1:
                        // API 21 and up load the drawable through the overload that takes a theme;
                        // older versions use the one-argument getDrawable.
                        if (Build.VERSION.SDK_INT >= 21) {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.green_tag, null));
                        } else {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.green_tag));
                        }
                        break;
                    case 2:
                        if (Build.VERSION.SDK_INT >= 21) {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.orange_tag, null));
                        } else {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.orange_tag));
                        }
                        break;
                    case 0:
                        if (Build.VERSION.SDK_INT >= 21) {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.blue_tag, null));
                        } else {
                            view.setBackground(MyDoctorAdapter.this.mContext.getResources().getDrawable(R.drawable.blue_tag));
                        }
                        break;
                }
            }
        });
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.title, item.getTechnicalPost());
        helper.setText(R.id.unit_name, item.getUnitName());
        // The avatar URL joins the base address with the relative head path and is loaded without
        // disk caching, with the default head as placeholder.
        Glide.with(helper.getView(R.id.head_pic).getContext())//加载网络图片
                .load(UrlUtil.getFullUrl("https://app.example/", item.getHeadPath()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.head_default)
                .into((ImageView) helper.getView(R.id.head_pic));
    }
}
