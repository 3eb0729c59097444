/*
 * Binds course rows to item_course_layout as inflated; convert only logs the item and sets no row
 * content.
 */
package com.ralvovo.aileyun.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.CourseEntity;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseEntity,BaseViewHolder> {

    public CourseAdapter(List<CourseEntity> data) {
        super(R.layout.item_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        Log.i("item", item + "");
    }
}
