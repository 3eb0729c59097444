/*
 * Binds each row of the user's collection list to one of several layouts chosen by the row's item
 * type: doctor cards, knowledge and news articles, records, text and video consultations, and
 * reservations. The constructor maps each type constant to a layout. convert reads the view type
 * to decide which bean on the AdapterItem to read (doctor bean, article or consult bean) and which
 * views to fill. Consultation and reservation rows also register child-click ids so taps on their
 * buttons and panels reach the adapter's child-click listener. An exception during binding is
 * logged and the row keeps whatever was already set.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.AdapterItem;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.util.StringUtil;
import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectAdapter extends BaseMultiItemQuickAdapter<AdapterItem, BaseViewHolder> {
  /**
   * Type codes must match what each AdapterItem reports as its item type, since convert switches
   * on the view type.
   */
  public static final int TYPE_DOCTOR = 1;
  // 科普
  public static final int TYPE_KNOWLEDGE = 2;
  // 新闻
  public static final int TYPE_NEWS = 3;
  // 档案列表
  public static final int TYPE_RECORD = 4;
  // 文字咨询
  public static final int TYPE_TEXT_CONSULT = 5;
  // 视频问诊
  public static final int TYPE_VIDEO_CONSULT = 6;
  /**
   * Second code for video consultations; it shares the video layout and the same binding branch as
   * TYPE_VIDEO_CONSULT.
   */
  public static final int TYPE_VIDEO_CONSULT_ALT = 8;
  // 预约挂号
  public static final int TYPE_RESERVATION = 7;
  /**
   * Second code for reservations, sharing the reservation layout and branch with TYPE_RESERVATION.
   */
  public static final int TYPE_RESERVATION_ALT = 9;


  /**
   * Registers one layout per type code; the alternate codes 8 and 9 reuse the video and
   * reservation layouts, so their rows look the same as codes 6 and 7.
   */
  public MyCollectAdapter(List<AdapterItem> data) {
    super(data);
    addItemType(TYPE_DOCTOR, R.layout.activity_my_doctor);
    addItemType(TYPE_KNOWLEDGE, R.layout.activity_my_class);
    addItemType(TYPE_NEWS, R.layout.activity_my_news);
    addItemType(TYPE_RECORD, R.layout.activity_my_record);
    addItemType(TYPE_TEXT_CONSULT, R.layout.activity_my_consult_text);
    addItemType(TYPE_VIDEO_CONSULT, R.layout.activity_my_consult_video);
    addItemType(TYPE_VIDEO_CONSULT_ALT, R.layout.activity_my_consult_video);
    addItemType(TYPE_RESERVATION_ALT, R.layout.activity_my_reservation);
    addItemType(TYPE_RESERVATION, R.layout.activity_my_reservation);

  }

  @Override
  protected void convert(BaseViewHolder helper, AdapterItem item) {
    // The whole binding is guarded, so a missing bean, a missing view in a layout or an unparsable
    // praise rate only logs a message instead of crashing the list.
    try {
      ArticleEntity entity;
      String str = "";
      // Switching on the view type keeps each branch in step with the layout the constructor chose
      // for that row.
      switch (helper.getItemViewType()) {
        case TYPE_DOCTOR:
          // Doctor avatars are cropped to a circle and fall back to the default doctor head while
          // loading or on failure.
          Glide.with(helper.getView(R.id.head_pic).getContext())
             .load(item.getDoctorBean().getHeadPath())
             .placeholder(R.mipmap.default_head_doc)
             .error(R.mipmap.default_head_doc)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .apply(RequestOptions.circleCropTransform())
             .into((ImageView) helper.getView(R.id.head_pic));
          helper.setText(R.id.name, item.getDoctorBean().getName());
          helper.setText(R.id.title, item.getDoctorBean().getTechnicalPost());
          helper.setText(R.id.unit_name, item.getDoctorBean().getUnitName());
          helper.setText(R.id.good_at, "擅长：" + (TextUtils.isEmpty(item.getDoctorBean().getGoodAt()) ? str : item.getDoctorBean().getGoodAt()));

          // Builds an HTML string whose numbers are wrapped in orange font tags; a null consult
          // count shows as 0.
          String feedback = "咨询数<font color='#F4AE3E' size='12'>" + (item.getDoctorBean().getConsultNum() != null ? item.getDoctorBean().getConsultNum() : 0) + "</font>，回复率<font color='#F4AE3E' size='12'>";

          // Reply rate reads high only when both counts exist, consultations are non-zero and
          // replies divided by consultations is at least 0.8. For example, 8 of 10 gives 0.8 and
          // high, while 7 of 10 gives 0.7 and the good label, as does any null count. Checking for
          // zero first keeps an empty record from dividing into Infinity and reading as high.
          if (item.getDoctorBean().getReplyNum() != null && item.getDoctorBean().getConsultNum() != null) {
            if (item.getDoctorBean().getConsultNum() != 0
               && !(item.getDoctorBean().getReplyNum().doubleValue() / item.getDoctorBean().getConsultNum() < 0.8)) {
              feedback += "高";
            } else {
              feedback += "良好";
            }
          } else {
            feedback += "良好";
          }
          feedback += "</font>，好评率<font color='#F4AE3E' size='12'>";
          // Praise rate arrives as a decimal string and is shown as a whole percent, truncated:
          // "0.957" becomes 95.7 and then 95. An empty value or exactly "0.00" shows 100; a string
          // that is not a number throws and is caught below.
          if (!TextUtils.isEmpty(item.getDoctorBean().getPrasiRat()) && !item.getDoctorBean().getPrasiRat().equals("0.00")) {
            feedback += Double.valueOf(Double.valueOf(item.getDoctorBean().getPrasiRat()) * 100).intValue();
          } else {
            feedback += "100";
          }
          feedback += "%</font>";
          // API 24 added the flags overload of Html.fromHtml; older devices use the
          // single-argument form, which behaves like the legacy mode.
          if (Build.VERSION.SDK_INT >= 24) {
            helper.setText(R.id.consult_status1, Html.fromHtml(feedback, Html.FROM_HTML_MODE_LEGACY));
          } else {
            helper.setText(R.id.consult_status1, Html.fromHtml(feedback));
          }
          break;
        case TYPE_KNOWLEDGE:
          // Knowledge rows read numeric read and store counts, turn them into text by
          // concatenation and show 0 when a count is null.
          entity = item.getArticle();
          helper.setText(R.id.title_zs, entity.getTitle());
          if (entity.getReadNum() != null) {
            helper.setText(R.id.tv_view_count, entity.getReadNum() + "");
            helper.setGone(R.id.tv_collect_count, true);
          } else {
            helper.setText(R.id.tv_view_count, "0");
            helper.setGone(R.id.tv_collect_count, true);
          }

          if (entity.getStoreNum() != null) {
            helper.setText(R.id.tv_collect_count, entity.getStoreNum() + "");
            helper.setGone(R.id.tv_collect_count, true);
          } else {
            helper.setText(R.id.tv_collect_count, "0");
            helper.setGone(R.id.tv_collect_count, true);
          }
          // Article thumbnails are center-cropped, with a split-graph placeholder used while
          // loading and on error.
          Glide.with(helper.getView(R.id.knowledge_img).getContext())
             .load(entity.getPicPath())
             .placeholder(R.mipmap.ic_split_graph)
             .error(R.mipmap.ic_split_graph)
             .skipMemoryCache(false)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .centerCrop()
             .into((ImageView) helper.getView(R.id.knowledge_img));
          break;


        case TYPE_NEWS:
          // News rows use the article's other count getters, getReadNumber and getStore, whose
          // values are set directly as text; nulls again show 0.
          entity = item.getArticle();
          helper.setText(R.id.title_zs, entity.getTitle());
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
          Glide.with(helper.getView(R.id.knowledge_img).getContext())
             .load(entity.getPicPath())
             .placeholder(R.mipmap.ic_split_graph)
             .error(R.mipmap.ic_split_graph)
             .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
             .into((ImageView) helper.getView(R.id.knowledge_img));
          break;


        case TYPE_RECORD:
          // Record rows show the consult bean's user, its content passed through
          // StringUtil.formatContent, and its creation time.
          Glide.with(helper.getView(R.id.head_pic).getContext())
             .load(item.getConsultBean().getHeadPath())
             .placeholder(R.mipmap.default_head_doc)
             .error(R.mipmap.default_head_doc)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .apply(RequestOptions.circleCropTransform())
             .into((ImageView) helper.getView(R.id.head_pic));
          helper.setText(R.id.name, item.getConsultBean().getUserName());
          helper.setText(R.id.content, StringUtil.formatContent(item.getConsultBean().getContent()));
          helper.setText(R.id.create_time, item.getConsultBean().getCreateDate());
          break;
        case TYPE_TEXT_CONSULT:
          Glide.with(helper.getView(R.id.head_pic).getContext())
             .load(item.getConsultBean().getHeadPath())
             .placeholder(R.mipmap.default_head_doc)
             .error(R.mipmap.default_head_doc)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .apply(RequestOptions.circleCropTransform())
             .into((ImageView) helper.getView(R.id.head_pic));
          helper.setText(R.id.name, item.getConsultBean().getUserName());
          helper.setText(R.id.title, item.getConsultBean().getTechnicalPost());
          // 支付状态
          if (item.getConsultBean().getStatus() != null) {
            switch (item.getConsultBean().getStatus()) {
              case 0:
                // 待支付
                helper.setText(R.id.status_btn, "待支付");
                helper.setText(R.id.go_to_btn, "去支付");
                break;
              case 10:
                // 待接诊
                helper.setText(R.id.status_btn, "待接诊");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 9:
                // 接诊中
                helper.setText(R.id.status_btn, "接诊中");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 8:
                // 已完成
                helper.setText(R.id.status_btn, "已完成");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              case 7:
                // 已取消
                helper.setText(R.id.status_btn, "已取消");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              default:
                break;
            }
          }
          helper.setText(R.id.content, StringUtil.formatContent(item.getConsultBean().getContent()));
          helper.setText(R.id.create_time, item.getConsultBean().getCreateDate());
          helper.setText(R.id.type, item.getConsultBean().getConsultTypeName());
          // Routes taps on the action button and the info panel to the adapter's child-click
          // listener, which the owning screen handles.
          helper.addOnClickListener(R.id.go_to_btn, R.id.consult_info_pannel);
          break;
        case TYPE_VIDEO_CONSULT:
        case TYPE_VIDEO_CONSULT_ALT:
          Glide.with(helper.getView(R.id.head_pic).getContext())
             .load(item.getConsultBean().getHeadPath())
             .placeholder(R.mipmap.default_head_doc)
             .error(R.mipmap.default_head_doc)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .apply(RequestOptions.circleCropTransform())
             .into((ImageView) helper.getView(R.id.head_pic));
          helper.setText(R.id.name, item.getConsultBean().getUserName());
          helper.setText(R.id.title, item.getConsultBean().getTechnicalPost());
          // Video rows differ from text rows by showing the appointment time description and no
          // content line.
          helper.setText(R.id.prevs_time, item.getConsultBean().getAppointTimeDesc());

          // 支付状态
          if (item.getConsultBean().getStatus() != null) {
            switch (item.getConsultBean().getStatus()) {
              case 0:
                // 待支付
                helper.setText(R.id.status_btn, "待支付");
                helper.setText(R.id.go_to_btn, "去支付");
                break;
              case 10:
                // 待接诊
                helper.setText(R.id.status_btn, "待接诊");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 9:
                // 接诊中
                helper.setText(R.id.status_btn, "接诊中");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 8:
                // 已完成
                helper.setText(R.id.status_btn, "已完成");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              case 7:
                // 已取消
                helper.setText(R.id.status_btn, "已取消");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              default:
                break;
            }
          }
          helper.setText(R.id.create_time, item.getConsultBean().getCreateDate());
          helper.setText(R.id.type, item.getConsultBean().getConsultTypeName());
          helper.addOnClickListener(R.id.go_to_btn, R.id.consult_info_pannel);

          break;

        case TYPE_RESERVATION:
        case TYPE_RESERVATION_ALT:
          Glide.with(helper.getView(R.id.head_pic).getContext())
             .load(item.getConsultBean().getHeadPath())
             .placeholder(R.mipmap.default_head_doc)
             .error(R.mipmap.default_head_doc)
             .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
             .apply(RequestOptions.circleCropTransform())
             .into((ImageView) helper.getView(R.id.head_pic));
          helper.setText(R.id.name, item.getConsultBean().getUserName());
          helper.setText(R.id.title, item.getConsultBean().getTechnicalPost());

          // The appointment slot is written only when date, weekday and half-day marker are all
          // present; otherwise prevs_time keeps its previous text. The marker is compared to AM
          // ignoring case, so "am" or "AM" shows morning and any other value shows afternoon.
          if (!TextUtils.isEmpty(item.getConsultBean().getSubjectDate())
             && !TextUtils.isEmpty(item.getConsultBean().getWeek())
             && !TextUtils.isEmpty(item.getConsultBean().getApm())) {
            helper.setText(R.id.prevs_time, item.getConsultBean().getSubjectDate()
               + " " + item.getConsultBean().getWeek() + " " + (item.getConsultBean().getApm().equalsIgnoreCase("AM") ? "上午" : "下午"));
          }
          // 支付状态
          if (item.getConsultBean().getStatus() != null) {
            switch (item.getConsultBean().getStatus()) {
              case 0:
                // 待支付
                helper.setText(R.id.status_btn, "待支付");
                helper.setText(R.id.go_to_btn, "去支付");
                break;
              case 10:
                // 待接诊
                helper.setText(R.id.status_btn, "待接诊");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 9:
                // 接诊中
                helper.setText(R.id.status_btn, "接诊中");
                helper.setText(R.id.go_to_btn, "进入咨询");
                break;
              case 8:
                // 已完成
                helper.setText(R.id.status_btn, "已完成");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              case 7:
                // 已取消
                helper.setText(R.id.status_btn, "已取消");
                helper.setText(R.id.go_to_btn, "再次咨询");
                break;
              default:
                break;
            }
          }
          helper.setText(R.id.address, TextUtils.isEmpty(item.getConsultBean().getAddress()) ? str : item.getConsultBean().getAddress());
          helper.setText(R.id.create_time, item.getConsultBean().getCreateDate());
          helper.setText(R.id.type, item.getConsultBean().getConsultTypeName());
          // Reservation rows expose two extra panels to the child-click listener besides the
          // button and the main panel.
          helper.addOnClickListener(R.id.go_to_btn, R.id.consult_info_pannel, R.id.consult_info_pannel1, R.id.consult_info_pannel2);
          break;

        default:
          break;

      }

    } catch (Exception e) {
      // Logs the failure and returns, leaving any views already set in this row as they are.
      AppLogger.e(e.getMessage());
    }
  }
}
