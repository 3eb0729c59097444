/*
 * Binds the health-profile list. Each HealthProfileItem reports its row type, and
 * BaseMultiItemQuickAdapter inflates the layout registered for that type before calling convert.
 * Profile rows show the member's name, age and gender from the attached HealthArchives and choose
 * a female or male background. Add rows keep their layout as inflated, with nothing bound.
 */
package com.ralvovo.aileyun.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;

import java.util.List;

public class HealthProfileAdapter extends BaseMultiItemQuickAdapter<HealthProfileItem, BaseViewHolder> {
    public HealthProfileAdapter(List<HealthProfileItem> data) {
        super(data);
        // Every type constant must be registered here, because the base adapter looks up the
        // layout by the value getItemType returns.
        addItemType(HealthProfileItem.TYPE_PROFILE, R.layout.item_health_profile);
        addItemType(HealthProfileItem.TYPE_ADD, R.layout.item_add_health_profile);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthProfileItem item) {
        switch (helper.getItemViewType()) {
            case HealthProfileItem.TYPE_PROFILE:
                helper.setText(R.id.name,item.getArchives().getMemberName());
                helper.setText(R.id.age,item.getArchives().getAge()+"岁");
                helper.setGone(R.id.age,false);
                // Only the string "0" counts as female; null or any other value, such as "1",
                // falls through to the male text and background.
                if (item.getArchives().getSex()!=null&&item.getArchives().getSex().equals("0")){
                    helper.setText(R.id.gender,"女");
                    helper.setBackgroundRes(R.id.health_rl,R.mipmap.profoli_bg_female);
                }else {
                    helper.setText(R.id.gender,"男");
                    helper.setBackgroundRes(R.id.health_rl,R.mipmap.profoli_bg_male);
                }
                break;
            case HealthProfileItem.TYPE_ADD:
                break;
            default:
                break;
        }
    }
}
