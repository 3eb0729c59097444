/*
 * Binds a grid of attached pictures in which an entry flagged isAdd shows a fixed add-picture
 * icon. Every other entry loads its server image and shows a delete icon, and taps on that icon
 * reach the adapter's child-click listener.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.bean.ImageEntity;

import java.util.List;

public class ImageSelAdapter extends BaseQuickAdapter<ImageEntity,BaseViewHolder>{
    private Context context;

    public ImageSelAdapter(Context context,List<ImageEntity> list) {
        super(R.layout.item_consult_image,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        // The add entry hides the delete icon and shows a local resource at 60x60. Visibility is
        // set in both branches because a recycled row may have been the other kind.
        if (item.isAdd()){
            helper.setVisible(R.id.iv_del,false);
            Glide.with(context)
                    .load(R.mipmap.zone_add_pic_nor)
                    .placeholder(R.mipmap.zone_add_pic_nor)
                    .override(60,60)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }else {
            helper.setVisible(R.id.iv_del,true);
            // The URL is IMG_HOST concatenated with path; String.concat throws
            // NullPointerException on a null path, so non-add entries need a path.
            Glide.with(context)
                    .load(GlobalConstants.IMG_HOST.concat(item.getPath()))
                    .error(R.mipmap.netwrok_error_tips)
                    .placeholder(R.mipmap.zhaopian500)
                    .override(60,60)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.iv_pic));
            // Registering iv_del here means only real pictures report delete taps through
            // OnItemChildClickListener; the add entry never does.
            helper.addOnClickListener(R.id.iv_del);//添加自控件监听
        }

    }
}
