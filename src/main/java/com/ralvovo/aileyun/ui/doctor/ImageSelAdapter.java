/*
 * Binds each selectable file entry to a grid cell: it loads the image from the entry's stored path
 * and copies the entry's checked flag into the cell's checkbox.
 */
package com.ralvovo.aileyun.ui.doctor;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.old.FileEntity;

import java.util.List;

public class ImageSelAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    public ImageSelAdapter(int layoutResId, @Nullable List<FileEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity item) {
        // The stored path is parsed as a Uri before loading, and the error image replaces the
        // placeholder when the load fails.
        Glide.with(helper.getView(R.id.img_pic).getContext())
                .load(Uri.parse(item.getPath()))
                .placeholder(R.mipmap.zhaopian)
                .error(R.mipmap.img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.img_pic));


        // Both states are set explicitly because holders are reused, so a cell recycled from a
        // checked entry would otherwise keep its tick.
        if (item.isChecked()) {
            helper.setChecked(R.id.cb_img, true);
        } else {
            helper.setChecked(R.id.cb_img, false);
        }
    }
}
