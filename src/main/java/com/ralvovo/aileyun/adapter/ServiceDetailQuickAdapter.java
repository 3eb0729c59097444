package com.ralvovo.aileyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.CommentEntity;

import java.util.List;

/**
 * The comment rows of ServiceDetailActivity. A CommentEntity carries nothing to show yet, so each
 * row is the item layout as it stands.
 */
public class ServiceDetailQuickAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public ServiceDetailQuickAdapter(List<CommentEntity> data) {
        super(R.layout.item_service_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
    }
}
