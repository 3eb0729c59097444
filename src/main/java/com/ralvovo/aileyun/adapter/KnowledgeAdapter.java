/*
 * Shows one knowledge article per row with its title, digest and cover picture. The cover is
 * loaded straight from the COVER_PIC value with no host prefix, center-cropped to 64x64.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.KnowLedgeDetail;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowLedgeDetail,BaseViewHolder> {

    private Context context;

    public KnowledgeAdapter(Context context,List<KnowLedgeDetail> list) {
        super(R.layout.item_knowledge_layout ,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowLedgeDetail item) {
        Log.i("item",item.getDIGEST()+"");
        helper.setText(R.id.title_zs,item.getTITLE())
                .setText(R.id.title_content,item.getDIGEST());
        // Memory caching stays on, and the disk cache keeps the transformed resource, so the 64x64
        // center-cropped bitmap is reused on later binds instead of being decoded again.
        Glide.with(context)
                .load(item.getCOVER_PIC())
                .placeholder(R.mipmap.zhaopian)
                .error(R.mipmap.img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(64,64)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.knowledge_img));

    }
}
