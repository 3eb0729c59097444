/*
 * Fills each row with a doctor's name, role name and avatar, loading the avatar through
 * GlideImageLoader.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.bean.FocusEntity;
import com.ralvovo.aileyun.loader.GlideImageLoader;

import java.util.List;

public class DocFocusAdapter extends BaseQuickAdapter<FocusEntity, BaseViewHolder> {

    private Context context;

    public DocFocusAdapter(Context context, List<FocusEntity> data) {
        super(R.layout.item_focus_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusEntity item) {
        helper.setText(R.id.name, item.getDoctorName());
        helper.setText(R.id.title, item.getDoctorRoleName());
        // The avatar URL is IMG_HOST followed by imgUrl; String.concat throws on a null imgUrl, so
        // each item needs one.
        GlideImageLoader.glideLoader(context, GlobalConstants.IMG_HOST.concat(item.getImgUrl()), R.mipmap.netwrok_error_tips, R.mipmap.default_img, (ImageView) helper.getView(R.id.head_img), 0);
    }
}
