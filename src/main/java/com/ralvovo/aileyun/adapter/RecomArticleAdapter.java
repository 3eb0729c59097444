/*
 * Binds recommended-article rows by writing only each article's title; the constructors pass
 * layout and data unchanged to BaseQuickAdapter, so the row layout must contain article_title.
 */
package com.ralvovo.aileyun.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.RecommendArticle;

import java.util.List;

public class RecomArticleAdapter extends BaseQuickAdapter<RecommendArticle, BaseViewHolder> {
    public RecomArticleAdapter(int layoutResId, @Nullable List<RecommendArticle> data) {
        super(layoutResId, data);
    }

    public RecomArticleAdapter(@Nullable List<RecommendArticle> data) {
        super(data);
    }

    public RecomArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendArticle item) {
        // No other RecommendArticle field is shown in the row.
        helper.setText(R.id.article_title,item.getTitle());
    }
}
