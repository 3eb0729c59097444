/*
 * Shows the home function grid: each FunctionListEntity supplies a label and an icon loaded from
 * its path.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.FunctionListEntity;

import java.util.List;

public class MainFuncListAdapter extends BaseQuickAdapter<FunctionListEntity, BaseViewHolder> {

    private Context  context;
    public static final String CLASS_ONLINE = "CLASS_ONLINE";
    public MainFuncListAdapter(Context context, List<FunctionListEntity> functionListEntities) {
        super(R.layout.item_main_func,functionListEntities);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionListEntity item) {
        helper.setText(R.id.func_name,item.getName());
        // The path is used as the full address, and DiskCacheStrategy.DATA caches the original
        // downloaded bytes; the bdjg placeholder shows until the icon arrives.
        Glide.with(context)
                .load(item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.bdjg)
                .into((ImageView) helper.getView(R.id.func_icon));
    }
}
