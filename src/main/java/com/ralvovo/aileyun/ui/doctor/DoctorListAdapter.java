/*
 * Binds one doctor record to each list row. The row shows the name, post, an optional level badge,
 * the unit and skills, then two HTML-styled status lines and a circular avatar. The first status
 * line comes from consult counts, reply ratio and praise rate, the second from the consult project
 * list. Text binding runs inside one try, so a bad field blanks only the two status lines, and the
 * avatar load after it runs either way. Taps on the ask button and the row container are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener, not the item-click listener.
 */
package com.ralvovo.aileyun.ui.doctor;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.ileyunlibrary.util.UrlUtil;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and the base adapter calls convert once for each
     * bound position.
     */
    public DoctorListAdapter(int layoutResId, @Nullable List<DoctorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean doctorBean) {
        // Any exception while binding text is logged, and the consult status fields are cleared.
        // For example, a non-numeric praise rate makes Double.valueOf throw. The avatar load sits
        // outside the try, so it still runs.
        try {
            helper.addOnClickListener(R.id.ask_doctor_tv, R.id.ll_doctor);
            helper.setText(R.id.name, doctorBean.getName());
            helper.setText(R.id.title, doctorBean.getTechnicalPost());
            // setGone shows the view when its flag is true and hides it as GONE when false, so an
            // empty level name collapses the badge instead of leaving a gap. Both branches set
            // visibility because row holders are recycled between doctors.
            if (TextUtils.isEmpty(doctorBean.getLevelName())) {
                helper.setGone(R.id.level, false);
            } else {
                helper.setGone(R.id.level, true);
                helper.setText(R.id.level, doctorBean.getLevelName());
            }
            helper.setText(R.id.unit_name, doctorBean.getUnitName());
            helper.setText(R.id.good_at, doctorBean.getSkilledIn());
            // reply rate counts as high when at least 80% of consultations were answered
            String msg = "咨询数<font color='#F4AE3E' size='12'>" +
                    (doctorBean.getConsultNum() == null ? 0 : doctorBean.getConsultNum()) +
                    "</font>，回复率<font color='#F4AE3E' size='12'>" +
                    ((doctorBean.getReplyNum() == null) || (doctorBean.getConsultNum() == null) || doctorBean.getConsultNum() == 0 ? "良好" : ((double) doctorBean.getReplyNum() / doctorBean.getConsultNum() < 0.8 ? "良好" : "高"))
                    + "</font>，好评率<font color='#F4AE3E' size='12'>" +
                    (TextUtils.isEmpty(doctorBean.getPrasiRat()) || doctorBean.getPrasiRat().equals("0.00") ? "100" : Double.valueOf(Double.valueOf(doctorBean.getPrasiRat()) * 100).intValue()) + "%</font>";

            // The message above fills in zero for a missing consult count. A null reply count, a
            // null consult count or a zero consult count skips the division and takes the lower
            // label, so nothing is divided by zero. A praise rate of "0.956" becomes 95.6, and
            // intValue truncates it to 95; an empty rate or exactly "0.00" shows 100. From API N
            // the HTML is parsed with the legacy mode flag, and older devices use the
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.consult_status1, Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
            } else {
                helper.setText(R.id.consult_status1, Html.fromHtml(msg));
            }
            StringBuilder retStr = new StringBuilder();
            // With no projects the second line gets two fixed closed entries, and the status view
            // is still made visible.
            if (doctorBean.getConsultProject() == null || doctorBean.getConsultProject().size() == 0) {
                helper.setGone(R.id.consult_status, true);
                retStr.append("<b><font color='#191919' size='12'>图文咨询</font></b>" +
                        "<font color='#999999' size='12'> 未开通</font>" +
                        "<b><font color='#191919' size='12'>视频咨询</font></b>" +
                        "<font color='#999999' size='12'> 未开通</font>");
            } else {
                // Projects are shown in list order. An entry counts as open only when its open
                // flag equals "1", so null or any other value takes the closed branch.
                for (int i = 0; i < doctorBean.getConsultProject().size(); i++) {
                    if (doctorBean.getConsultProject().get(i).getOpen() == null || !doctorBean.getConsultProject().get(i).getOpen().equals("1")) {
                        String name = "";
                        // The index picks a fallback label that is used only when the project's
                        // own name is empty. Positions 0, 1 and 2 map to three fixed labels, and
                        // any later position falls back to an empty string.
                        switch (i) {
                            case 0:
                                name = "图文咨询";
                                break;
                            case 1:
                                name = "视频咨询";
                                break;
                            case 2:
                                name = "云门诊";
                                break;
                        }
                        retStr.append("  <b><font color='#191919' size='12'>" + (TextUtils.isEmpty(doctorBean.getConsultProject().get(i).getName()) ? name : doctorBean.getConsultProject().get(i).getName()) + "</font></b>");
                        retStr.append("<font color='#999999' size='12'> 未开通  </font>");
                    } else {
                        // Open entries print the project name and its price after a currency sign,
                        // and a trailing space separates them from the next entry.
                        retStr.append("<b><font color='#191919' size='12'>" + doctorBean.getConsultProject().get(i).getName() + "</font></b>");
                        retStr.append("<font color='#FF4F78' size='15'>￥" + doctorBean.getConsultProject().get(i).getPrice() + "</font>");
                        retStr.append(" ");
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.consult_status, Html.fromHtml(retStr.toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                helper.setText(R.id.consult_status, Html.fromHtml(retStr.toString()));
            }
        } catch (Exception ex) {
            // Both status views are cleared because the holder may be recycled from another
            // doctor, whose status text would otherwise stay on screen.
            com.ralvovo.ileyunlibrary.util.AppLogger.e(ex.getMessage());
            helper.setText(R.id.consult_status1, "");
            helper.setText(R.id.consult_status, "");
        }
        // The head path is joined to the fixed host by UrlUtil.concatUrl. centerCrop followed by
        // the circle-crop options gives a round avatar, and the default head image shows while the
        // load runs.
        Glide.with(helper.getView(R.id.head_pic).getContext())
                .load(UrlUtil.concatUrl("https://clinic.example/", doctorBean.getHeadPath()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.default_head_doc)
                .into((ImageView) helper.getView(R.id.head_pic));
    }
}
