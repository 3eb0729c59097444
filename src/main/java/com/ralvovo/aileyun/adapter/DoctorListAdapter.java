/*
 * Binds each DoctorEntity to one doctor grid row: name, role, price, hospital, trimmed skills
 * text, review count, avatar, star rating, and an "asked" badge. The badge is shown only when
 * consultation equals 1.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DoctorEntity;
import com.ralvovo.aileyun.loader.GlideImageLoader;
import com.ralvovo.aileyun.utils.JDUtils;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    private Context context;
    private List<DoctorEntity> data;

    public DoctorListAdapter(Context context,List<DoctorEntity> data) {
        super(R.layout.item_consult_doctor_grid,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // For goodProject, null or "" shows empty text; otherwise the last character is cut off,
        // so "Skin,Hair," shows "Skin,Hair" and a one-character value shows "". The review count
        // gets the "条" suffix, so 12 becomes "12条".
        helper.setText(R.id.tv_name,item.getRealName())
                .setText(R.id.tv_docTitle,item.getDoctorRole())
                .setText(R.id.tv_price,item.getDocPrice())
                .setText(R.id.tv_hos,item.getHospitalName())
                .setText(R.id.tv_goodskills,item.getGoodProject()==null|| "".equals(item.getGoodProject())?"": item.getGoodProject().substring(0,item.getGoodProject().length()-1))//截取,
                .setText(R.id.tv_judgecount,item.getReviewNum()+"条");
        GlideImageLoader.glideLoader(context,JDUtils.getRemoteImagePath(item.getImgUrl()),R.mipmap.head_error,R.mipmap.default_img,(ImageView) helper.getView(R.id.iv_pic),0);
        ((RatingBar) helper.getView(R.id.rating_view)).setRating(item.getReviewStar());
        // Both branches set visibility because rows are recycled: a row that showed the badge must
        // hide it again when it is rebound to a doctor whose consultation value is anything other
        // than 1.
        if (item.getConsultation()==1){
            helper.setVisible(R.id.tv_asked,true);
        }else {
            helper.setVisible(R.id.tv_asked,false);
        }

    }
}
