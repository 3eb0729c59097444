package com.ralvovo.aileyun.ui.msg;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.MsgEntity;
import com.ralvovo.ileyunlibrary.util.DateUtil;
import com.ralvovo.ileyunlibrary.util.UrlUtils;

import java.util.List;

/**
 * Adapter for a sectioned message list. Message rows read their data through `t`, and header rows
 * read `header`.
 */
public class MsgAdapter extends BaseSectionQuickAdapter<MsgEntity, BaseViewHolder> {

    public MsgAdapter(int layoutResId, int sectionHeadResId, List<MsgEntity> data) {
        super(layoutResId, sectionHeadResId,data);
    }

    /**
     * Binds one message row. Both layout branches pass explicit values for the same four view ids.
     * Recycled rows would otherwise keep state from the previously bound message.
     */
    @Override
    protected void convert(BaseViewHolder  baseViewHolder, MsgEntity msgEntity) {

        // isSub 0 and 1 share the notice layout with name, time and content. Any other value uses
        // the detail layout, filled through msg_date1 and msg_content1.
        if (msgEntity.t.getIsSub() == 0 || msgEntity.t.getIsSub() == 1) {
            baseViewHolder.setVisible(R.id.fl_img,true);
            baseViewHolder.setVisible(R.id.msg_content,true);
            baseViewHolder.setGone(R.id.rl_notice,true);
            baseViewHolder.setGone(R.id.ll_content_detail,false);
            baseViewHolder.setText(R.id.create_time, DateUtil.formatMsgDate(msgEntity.t.getDate()));
            baseViewHolder.setText(R.id.msg_name,msgEntity.t.getGroupUserName());
            baseViewHolder.setText(R.id.msg_content,msgEntity.t.getContent());
        } else {
            baseViewHolder.setGone(R.id.fl_img,false);
            baseViewHolder.setGone(R.id.msg_content,false);
            baseViewHolder.setGone(R.id.rl_notice,false);
            baseViewHolder.setGone(R.id.ll_content_detail,true);
            baseViewHolder.setText(R.id.msg_date1, DateUtil.formatMsgDate(msgEntity.t.getDate()));
            baseViewHolder.setText(R.id.msg_content1,msgEntity.t.getContent());
        }

        // TextUtils.isEmpty is true for null, so every getCode().equals below runs on a non-null
        // code.
        if (!TextUtils.isEmpty(msgEntity.t.getCode())) {
            if (msgEntity.t.getCode().equals("notification_type")||msgEntity.t.getCode().equals("notification_type1")) {
            } else if (msgEntity.t.getCode().equals("notification_type2")) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(baseViewHolder.getView(R.id.msg_pic).getContext()).load(UrlUtils.joinUrl("https://app.example/",msgEntity.t.getHeadPath()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .placeholder(R.mipmap.sys_img))
                        .error(R.mipmap.sys_img))
                        .into((ImageView) baseViewHolder.getView(R.id.msg_pic));
            } else if (msgEntity.t.getCode().equals("notification_type3")) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(baseViewHolder.getView(R.id.msg_pic).getContext()).load(UrlUtils.joinUrl("https://app.example/",msgEntity.t.getHeadPath()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .placeholder(R.mipmap.sys_img))
                        .error(R.mipmap.sys_img))
                        .into((ImageView) baseViewHolder.getView(R.id.msg_pic));
            } else if (msgEntity.t.getCode().equals("notification_type4")) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(baseViewHolder.getView(R.id.msg_pic).getContext()).load(UrlUtils.joinUrl("https://app.example/",msgEntity.t.getHeadPath()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .placeholder(R.mipmap.default_head_doc))
                        .error(R.mipmap.default_head_doc))
                        .into((ImageView) baseViewHolder.getView(R.id.msg_pic));
            } else if (msgEntity.t.getCode().equals("notification_type5") || msgEntity.t.getCode().equals("notification_type5") ||
                    msgEntity.t.getCode().equals("notification_type7")) {
            } else if (msgEntity.t.getCode().equals("notification_type8")) {
            }
        }

        // The switch unboxes getConsultType(), so this null check must stay ahead of it. A null
        // type takes the else branch instead of throwing.
        if (msgEntity.t.getConsultType() != null) {
            baseViewHolder.setGone(R.id.doc_title,true);
            baseViewHolder.setGone(R.id.consult_type,true);
            baseViewHolder.setText(R.id.doc_title, msgEntity.t.getTechnicalPost());
            // Types 0, 1 and any unlisted value, including 3, get the same label and background as
            // the default.
            switch (msgEntity.t.getConsultType()) {
                case 0:
                    baseViewHolder.setText(R.id.consult_type,"图文");
                    baseViewHolder.setBackgroundRes(R.id.consult_type, R.drawable.label_bg_shape2);
                    break;
                case 1:
                    baseViewHolder.setText(R.id.consult_type,"图文");
                    baseViewHolder.setBackgroundRes(R.id.consult_type, R.drawable.label_bg_shape2);
                    break;
                case 2:
                    baseViewHolder.setText(R.id.consult_type,"视频");
                    baseViewHolder.setBackgroundRes(R.id.consult_type, R.drawable.label_bg_shape4);
                    break;
                case 4:
                    baseViewHolder.setText(R.id.consult_type,"精准预约");
                    baseViewHolder.setBackgroundRes(R.id.consult_type, R.drawable.label_bg_shape3);
                    break;
                default:
                    baseViewHolder.setText(R.id.consult_type,"图文");
                    baseViewHolder.setBackgroundRes(R.id.consult_type, R.drawable.label_bg_shape2);
                    break;
            }
        } else {
            baseViewHolder.setGone(R.id.doc_title,false);
            baseViewHolder.setGone(R.id.consult_type,false);
        }

        //未读信息数统计
        if (msgEntity.t.getUnReadCount() != null) {
            if (msgEntity.t.getIsSub() == 1) {
                // getUnReadCount() is unboxed here, which the enclosing null check guards.
                if (msgEntity.t.getUnReadCount() > 0) {
                    Integer unreadCount = msgEntity.t.getUnReadCount();
                            // The badge text is capped at 99, so 150 unread is shown as "99".
                            if (unreadCount.intValue() > 99) {
                                unreadCount = 99;
                            }
                    baseViewHolder.setGone(R.id.unread_tv_dot, false);
                    baseViewHolder.setGone(R.id.unread_tv_dot1, false);
                    baseViewHolder.setText(R.id.unread_tv_dot, unreadCount.toString());
                } else {
                    baseViewHolder.setGone(R.id.unread_tv_dot, false);
                    baseViewHolder.setGone(R.id.unread_tv_dot1, true);
                }
            } else {
                // A count of zero or less takes the same calls as a missing count further down.
                if (msgEntity.t.getUnReadCount() > 0) {
                    Integer unreadCount = msgEntity.t.getUnReadCount();

                    // The same 99 cap applies, so 250 is shown as "99".
                    if (unreadCount.intValue() > 99) {
                        unreadCount = 99;
                    }
                    if (msgEntity.t.getIsSub() == 0) {
                        baseViewHolder.setGone(R.id.unread_tv_dot, true);
                        baseViewHolder.setGone(R.id.unread_tv_dot1, false);
                        baseViewHolder.setText(R.id.unread_tv_dot, unreadCount.toString());
                    } else if (msgEntity.t.getIsSub() == 1) {
                        baseViewHolder.setGone(R.id.unread_tv_dot, false);
                        baseViewHolder.setGone(R.id.unread_tv_dot1, false);
                        baseViewHolder.setText(R.id.unread_tv_dot, unreadCount.toString());
                    } else {
                        baseViewHolder.setGone(R.id.unread_tv_dot, false);
                        baseViewHolder.setGone(R.id.unread_tv_dot1, false);
                        baseViewHolder.setText(R.id.unread_tv_dot, unreadCount.toString());
                    }
                } else {
                    baseViewHolder.setGone(R.id.unread_tv_dot, false);
                    baseViewHolder.setGone(R.id.unread_tv_dot1, false);
                }
            }
        } else {
            // A null unread count is handled like a zero count.
            baseViewHolder.setGone(R.id.unread_tv_dot, false);
            baseViewHolder.setGone(R.id.unread_tv_dot1, false);
        }
    }

    /**
     * Binds a section header row from item.header.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.baike_item_header, item.header);
    }
}
