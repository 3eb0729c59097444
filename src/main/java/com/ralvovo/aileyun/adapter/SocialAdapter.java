/*
 * Fills the three text views of each forum-post row, in the item_social layout, from its entity's
 * nickname, title and brief.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.old.SocialEntity;

import java.util.List;

/**
 * The forum posts of the older home list: author, title and summary.
 */
public class SocialAdapter extends BaseQuickAdapter<SocialEntity, BaseViewHolder> {

    public SocialAdapter(Context context, List<SocialEntity> data) {
        super(R.layout.item_social, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialEntity item) {
        // All three texts are set on every bind, so a recycled row never shows an earlier post's
        // text.
        helper.setText(R.id.social_name, item.getNickName());
        helper.setText(R.id.social_title, item.getTitle());
        helper.setText(R.id.social_brief, item.getBrief());
    }
}
