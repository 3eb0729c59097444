/*
 * Fills each hospital list row with the abbreviation, a distance label, the address, a bind
 * checkbox from isBind, and a picture whose URL is built from GlobalConstants.IMG_HOST.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.bean.HospitalEntity;
import com.ralvovo.aileyun.loader.GlideImageLoader;

import java.util.List;

public class HosSelectAdapter extends BaseQuickAdapter<HospitalEntity, BaseViewHolder> {
    private Context context;

    public HosSelectAdapter(Context context,List<HospitalEntity> data) {
        super(R.layout.item_hospital_list,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalEntity item) {
        Log.i("item",item+"");
        // A null discribe shows empty text; otherwise " km" is appended, so "3.2" shows "3.2 km".
        // The checkbox mirrors isBind on every bind, so recycled rows never keep an old check
        // state.
        helper.setText(R.id.tv_hos_name,item.getAbbreviation())
                .setText(R.id.tv_distance,item.getDiscribe() == null?"":item.getDiscribe()+" km")
                .setText(R.id.tv_hos_address,item.getAddress())
                .setChecked(R.id.cb_bind_status,item.isBind());// 是否绑定
        // The image URL is the IMG_HOST prefix followed directly by imgUrl, with no separator
        // added here.
        GlideImageLoader.glideLoader(context,GlobalConstants.IMG_HOST+item.getImgUrl(),R.mipmap.img_error,R.mipmap.zhaopian,(ImageView) helper.getView(R.id.hos_img),2);
    }
}
