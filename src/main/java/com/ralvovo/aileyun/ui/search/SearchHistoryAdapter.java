/*
 * Section adapter for the search history list. Header rows show the category text, plus a remove
 * view when the section is marked recyclable; clicks on it go to the item-child listener. Content
 * rows show the section's word list as tags in a LabelFlowLayout. Tapping a tag posts an ApiResult
 * with code 2007 and the tapped word on the default EventBus, and SearchFragment handles that
 * event to run the search.
 */
package com.ralvovo.aileyun.ui.search;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;
import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchHistoryAdapter extends BaseSectionQuickAdapter<SearchHistroySection, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHistroySection item) {
        LabelFlowLayout tag = holder.getView(R.id.tag_search);
        // A new tag adapter is built on each bind, over item.t, the section's word list.
        LabelFlowAdapter tagAdapter = new LabelFlowAdapter<String>(R.layout.search_item_tag, item.t) {

            @Override
            public void onItemClick(View view, String o, int position) {
                // The word is read from item.t at the tapped position; code 2007 with the word as
                // data is what SearchFragment.onMessageEvent acts on.
                EventBus.getDefault().post(new ApiResult(2007, "单选标签", item.t.get(position)));
            }

            @Override
            public void onItemSelectState(View view, boolean isSelector) {
                super.onItemSelectState(view, isSelector);
                // Both branches apply the same color, so tags look alike whether selected or not.
                if (isSelector) {
                    setTextColor(view, R.id.tag, Color.parseColor("#444444"));
                } else {
                    setTextColor(view, R.id.tag, Color.parseColor("#444444"));
                }
            }

            @Override
            public void bindView(View view, String item, int position) {
                setText(view, R.id.tag, item).setTextColor(view, R.id.tag, Color.parseColor("#444444"));
            }
        };
        tag.setAdapter(tagAdapter);

    }


    @Override
    protected void convertHead(BaseViewHolder helper, SearchHistroySection item) {
        // The header built in SearchFragment passes true here, so its remove view is shown and its
        // click reaches SearchFragment's item-child listener.
        if (item.isRecycle()) {
            helper.setVisible(R.id.tv_remove, true);
            helper.addOnClickListener(R.id.tv_remove);
        } else {
            helper.setGone(R.id.tv_remove, false);
        }
        helper.setText(R.id.tv_search_word_category, item.header);
    }
}
