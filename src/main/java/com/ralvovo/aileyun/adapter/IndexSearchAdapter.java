/*
 * Renders search results in sections: convertHead binds header rows with the layout given to the
 * constructor, and convert binds item rows with the layout registered for their type. Doctor rows
 * cast their content to DoctorBean, and article and course rows cast it to ArticleEntity, so a
 * mismatch between type and content throws ClassCastException. Doctor rows build their statistics
 * and consult offers as HTML strings and render them through Html.fromHtml. Clicks on row views
 * are reported through the child click listeners registered at the end of each case.
 */
package com.ralvovo.aileyun.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.aileyun.bean.SectionNormalMultipleEntity;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.util.AppLogger;
import com.ralvovo.ileyunlibrary.util.UrlUtil;

import java.util.List;

public class IndexSearchAdapter extends BaseSectionMultiItemQuickAdapter<SectionNormalMultipleEntity, BaseViewHolder> {

    /**
     * Entities must report one of these row types; the constructor ties each to a layout, and
     * TYPE_LIVE rows are inflated but left unbound.
     */
    public static final int TYPE_DOCTOR = 100;
    public static final int TYPE_ARTICLE = 200;
    public static final int TYPE_CLASS = 300;
    public static final int TYPE_LIVE = 400;

    /**
     * layoutResId is the section header layout, used for the rows that convertHead binds.
     */
    public IndexSearchAdapter(int layoutResId, List<SectionNormalMultipleEntity> data) {
        super(layoutResId, data);
        addItemType(TYPE_DOCTOR, R.layout.item_mydoctor);
        addItemType(TYPE_ARTICLE, R.layout.item_article_layout);
        addItemType(TYPE_CLASS, R.layout.item_class_layout);
        addItemType(TYPE_LIVE, R.layout.item_zhibo_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionNormalMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DOCTOR:
                DoctorBean doc = (DoctorBean) item.getContent();
                helper.setText(R.id.name, doc.getName());
                helper.setText(R.id.title, doc.getTechnicalPost());
                helper.setText(R.id.unit_name, doc.getUnitName());
                // The avatar URL joins the base address with the relative head path; it skips the
                // disk cache, shows the default head while loading and is cropped to a circle.
                Glide.with(helper.getView(R.id.head_pic).getContext())//加载网络图片
                        .load(UrlUtil.getFullUrl("https://app.example/", doc.getHeadPath()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.head_default)
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .into((ImageView) helper.getView(R.id.head_pic));
                // The "擅长：" prefix is always shown, followed by the skills text only when there is
                // one.
                if (!TextUtils.isEmpty(doc.getSkilledIn())) {
                    helper.setText(R.id.good_at, "擅长："+doc.getSkilledIn());
                } else {
                    helper.setText(R.id.good_at, "擅长：");
                }
                // The level badge is hidden when there is no level name and shown with the name
                // otherwise.
                if (TextUtils.isEmpty(doc.getLevelName())) {
                    helper.setGone(R.id.level, false);
                } else {
                    helper.setGone(R.id.level, true);
                    helper.setText(R.id.level, doc.getLevelName());
                }
                // A parsing or null error while building the two HTML lines is caught and logged,
                // which leaves the later lines unset for this row.
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("咨询数");
                    // A null consult count is shown as 0.
                    stringBuilder.append("<font color='#F4AE3E' size='12'>").
                            append(doc.getConsultNum()==null?0:doc.getConsultNum()).append("</font>");

                    stringBuilder.append("，回复率");
                    //回复数/咨询数 >= 0.8 为高，否则为良好
                    String reviewRate = doc.getReplyNum() != null && doc.getConsultNum() != null && doc.getConsultNum() != 0 && (double) doc.getReplyNum() / doc.getConsultNum() >= 0.8 ? "高" : "良好";
                    stringBuilder.append("<font color='#F4AE3E' size='12'>").append(reviewRate).append("</font>");
                    stringBuilder.append("，好评率");
                    // An empty rate or "0.00" shows 100; otherwise the decimal is scaled and
                    // truncated, so "0.956" shows 95, and a non-numeric string throws
                    // NumberFormatException into the catch.
                    String replyRat = TextUtils.isEmpty(doc.getPrasiRat()) || doc.getPrasiRat().equals("0.00") ? "100" : (int) (Double.valueOf(doc.getPrasiRat()) * 100) + "";
                    stringBuilder.append("<font color='#F4AE3E' size='12'>")
                            .append(replyRat)
                            .append("%</font>");
                    // API 24 and up use the fromHtml overload that takes a flag; older versions
                    // use the single-argument one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        helper.setText(R.id.consult_status1, Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.consult_status1, Html.fromHtml(stringBuilder.toString()));
                    }
                    StringBuilder sb = new StringBuilder();
                    // With no projects, both picture-text and video consults are listed as not
                    // opened.
                    if (doc.getConsultProject() == null || doc.getConsultProject().size() == 0) {
                        helper.setGone(R.id.consult_status,true);
                        sb.append("<b><font color='#191919' size='12'>图文咨询</font></b><font color='#999999' size='12'> 未开通</font>");
                        sb.append("<b><font color='#191919' size='12'>视频咨询</font></b><font color='#999999' size='12'> 未开通</font>");
                    } else {
                        for (int i = 0; i < doc.getConsultProject().size(); i++) {
                            // Only the flag "1" marks a project as open and shows its name and
                            // price; a null flag throws NullPointerException into the catch.
                            if (doc.getConsultProject().get(i).getOpen().equals("1")) {
                                sb.append("<b><font color='#191919' size='12'>" + doc.getConsultProject().get(i).getName() + "</font></b>");
                                sb.append("<font color='#FF4F78' size='15'>" + "￥" + doc.getConsultProject().get(i).getPrice() + "</font>");
                                sb.append(" ");
                            } else {
                                String content = "";
                                // A closed project falls back to a name chosen by its position
                                // (index 0, 1 or 2); any later index starts with an empty name.
                                switch (i) {
                                    case 0:
                                        content = "图文咨询";
                                        break;
                                    case 1:
                                        content = "视频咨询";
                                        break;
                                    case 2:
                                        content = "云门诊";
                                        break;
                                }
                                sb.append("  <b><font color='#191919' size='12'>");
                                // The project's own name, when not empty, replaces the positional
                                // fallback.
                                if (!TextUtils.isEmpty(doc.getConsultProject().get(i).getName())) {
                                    content = doc.getConsultProject().get(i).getName();
                                }
                                sb.append(content).append("</font></b>");
                                sb.append("<font color='#999999' size='12'> 未开通 </font>");
                            }
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        helper.setText(R.id.consult_status, Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.consult_status, Html.fromHtml(sb.toString()));
                    }
                } catch (Exception ex) {
                    AppLogger.e(ex.getMessage());
                }
                // These listeners are registered outside the try, so doctor rows stay clickable
                // even when building the text fails.
                helper.addOnClickListener(R.id.ask_doctor_tv, R.id.ll_doctor);
                break;
            case TYPE_ARTICLE:
                // An article row with no content keeps its layout unbound but still registers the
                // click listener.
                if (item != null && item.getContent() != null) {
                    ArticleEntity entity = (ArticleEntity) item.getContent();
                    helper.setText(R.id.title_zs, entity.getTitle());
                    // A missing read count or collect count is shown as "0".
                    if (entity.getReadNumber() != null) {
                        helper.setText(R.id.tv_view_count, entity.getReadNumber());
                        helper.setGone(R.id.tv_collect_count, true);
                    } else {
                        helper.setText(R.id.tv_view_count, "0");
                        helper.setGone(R.id.tv_collect_count, true);
                    }
                    if (entity.getStore() != null) {
                        helper.setText(R.id.tv_collect_count, entity.getStore());
                        helper.setGone(R.id.tv_collect_count, true);
                    } else {
                        helper.setText(R.id.tv_collect_count, "0");
                        helper.setGone(R.id.tv_collect_count, true);
                    }
                    // Cover images are cached on disk as source data and center-cropped, with the
                    // split graph as both placeholder and error image.
                    Glide.with(helper.getView(R.id.knowledge_img).getContext()).load(entity.getPicPath()).placeholder(R.mipmap.ic_split_graph)
                            .error(R.mipmap.ic_split_graph).skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).centerCrop().into((ImageView) helper.getView(R.id.knowledge_img));
                }
                helper.addOnClickListener(R.id.knowledge_rl);
                break;
            case TYPE_CLASS:
                if (item != null && item.getContent() != null) {
                    ArticleEntity entity = (ArticleEntity) item.getContent();
                    helper.setText(R.id.title_zs, entity.getTitle());
                    // Course counts are written only when present, so a null count leaves that
                    // view's current text as it is.
                    if (entity.getReadNum() != null) {
                        helper.setText(R.id.tv_view_count, entity.getReadNum().toString());
                        helper.setGone(R.id.tv_view_count, true);
                    }
                    if (entity.getStoreNum() != null) {
                        helper.setText(R.id.tv_collect_count, entity.getStoreNum().toString());
                        helper.setGone(R.id.tv_collect_count, true);
                    }
                    Glide.with(helper.getView(R.id.knowledge_img).getContext()).load(entity.getCoverPic()).placeholder(R.mipmap.ic_split_graph)
                            .error(R.mipmap.ic_split_graph).skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).centerCrop().into((ImageView) helper.getView(R.id.knowledge_img));
                }
                // Course rows register the doctor-row ids together with the article, course and
                // live containers.
                helper.addOnClickListener(R.id.ask_doctor_tv, R.id.knowledge_rl,R.id.class_rl,R.id.zhibo_rl,R.id.ll_doctor);
                break;
            case TYPE_LIVE:
                break;
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionNormalMultipleEntity item) {
        // "More" headers make title_header visible and put the bottom label text into class_more;
        // other headers show the section title in title_header.
        if (item.isMore()) {
            helper.setGone(R.id.title_header, true);
            helper.setText(R.id.class_more, item.getBottomStr());
        } else {
            helper.setVisible(R.id.title_header, true);
            helper.setText(R.id.title_header, item.header);
        }
        // class_more is made clickable on every header, whichever branch ran.
        helper.addOnClickListener(R.id.class_more);

    }
}
