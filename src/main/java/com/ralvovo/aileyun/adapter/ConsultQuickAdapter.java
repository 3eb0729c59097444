/*
 * Builds each consultation row: a header with doctor, time, fee and action buttons, then a thread
 * rebuilt inside consult_comment_two from the question text, its attachments and the doctor's
 * replies. Attachments are comma-separated paths under GlobalConstants.IMG_HOST; a list whose
 * first entry ends in "amr" is shown as one voice clip, any other list as one image row per entry.
 * getVoiceDuration stores each clip's MediaPlayer on its layout's tag, and releaseVoicePlayers
 * frees those players before the thread is rebuilt on a recycled row. The status code finally
 * picks which buttons show and the status label.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiadao.corelibs.utils.FileUtils;
import cn.jiadao.corelibs.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.activity.BigImageActivity;
import com.ralvovo.aileyun.activity.ConsultListActivity;
import com.ralvovo.aileyun.bean.CourseEntity;
import com.ralvovo.aileyun.bean.CourseReplyEntity;
import com.ralvovo.aileyun.loader.GlideImageLoader;

import java.io.IOException;
import java.util.List;

public class ConsultQuickAdapter extends BaseQuickAdapter<CourseEntity,BaseViewHolder> {
    private MediaPlayer mp;
    /**
     * Used to inflate the thread views, load images and start the full-screen image screen.
     */
    private Context context;
    public ConsultQuickAdapter(Context context, List<CourseEntity> data) {
        super(R.layout.item_consult_comment, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseEntity item) {
        helper.setText(R.id.consult_comment_name,item.getDoctorName()
        );
        // createTime is epoch milliseconds held as a string; null is formatted as time 0, and a
        // non-numeric value makes Long.parseLong throw.
        String timee = DateFormat.format("yyyy-MM-dd HH:mm:ss",
                item.getCreateTime() == null ? 0 : Long.parseLong(item.getCreateTime())).toString();
        helper.setText(R.id.consult_comment_time,timee);
        helper.setText(R.id.consult_comment_fee,"问诊费用 : ¥ "+item.getDocPrice());
        helper.setVisible(R.id.consult_comment_pay,"-1".equals(item.getCurrentStatus()));
        // Clicks on these four buttons go to the item-child click listener that the host screen
        // sets on the adapter; they are not handled here.
        helper.addOnClickListener(R.id.consult_comment_delete);
        helper.addOnClickListener(R.id.consult_comment_change);
        helper.addOnClickListener(R.id.consult_comment_pay);
        helper.addOnClickListener(R.id.consult_comment_comment);
        LinearLayout view = helper.getView(R.id.consult_comment_two);
        // Must run before removeAllViews, while the old voice layouts are still children, so their
        // players are released rather than dropped while still holding media resources.
        releaseVoicePlayers(view);
        view.removeAllViews();
        String questionTime;
        // The question bubble comes first in the thread; its avatar is read from the static
        // ConsultListActivity.headImg, so every row shows the same picture.
        View questionView = View.inflate(context, R.layout.item_consult_question,null);
        ImageView headq = (ImageView) questionView.findViewById(R.id.consult_question_head);
        TextView questionq = (TextView) questionView.findViewById(R.id.consult_question_question);
        TextView timeq = (TextView) questionView.findViewById(R.id.consult_question_time);
        questionq.setText(item.getContent());
        questionTime = timee;
        timeq.setText(questionTime);
        //新问题的圆形头像
        GlideImageLoader.glideLoader(context,ConsultListActivity.headImg,R.mipmap.head_error,R.mipmap.default_img,headq,0);
        view.addView(questionView);

        String questionImages = item.getImageList();
        // A null or empty list becomes "", and the length check below then skips all attachments.
        if(StringUtils.isEmpty(questionImages)){
            questionImages="";
        }
        // split drops trailing empty entries, e.g. "a.jpg,b.jpg," gives two paths.
        String[] qImgList = questionImages.split(",");
        if(questionImages.length()>0) {
            if(qImgList.length>0){
                // Only the first entry's extension is checked; when it is amr, only that first
                // path is played and any further entries are not shown.
                if("amr".equals(FileUtils.getFileExtension(qImgList[0]))){//语音
                    //问他问题
                    View askView = View.inflate(context, R.layout.item_consult_voice_ask, null);
                    LinearLayout llAsk = (LinearLayout)askView.findViewById(R.id.ll_ask);
                    ImageView headA = (ImageView) askView.findViewById(R.id.consult_question_head);
                    TextView timeA = (TextView) askView.findViewById(R.id.consult_question_question);
                    TextView aVoiceTime=(TextView)askView.findViewById(R.id.consult_question_time);
                    // The duration label and the tap-to-play handler appear only once asynchronous
                    // preparation completes.
                    getVoiceDuration(qImgList[0],timeA,llAsk);
                    aVoiceTime.setText(questionTime);
                    //新问题的圆形头像
                    GlideImageLoader.glideLoader(context,ConsultListActivity.headImg,R.mipmap.head_error,R.mipmap.default_img,headA,0);
                    view.addView(askView);
                }else{//图片
                    for (int j = 0; j < qImgList.length; j++) {
                        //问他问题
                        View askView = View.inflate(context, R.layout.item_consult_question_img, null);
                        ImageView headA = (ImageView) askView.findViewById(R.id.consult_question_head);
                        ImageView imageA = (ImageView) askView.findViewById(R.id.consult_question_question_img);
                        TextView timeA = (TextView) askView.findViewById(R.id.consult_question_time);
                        // Thumbnails are requested at 100 x 100 with the transformed resource
                        // cached on disk, a placeholder while loading and an error image on
                        // failure.
                        Glide
                                .with(context)
                                .load(GlobalConstants.IMG_HOST+qImgList[j])
                                .error(R.mipmap.netwrok_error_tips)
                                .placeholder(R.mipmap.zhaopian500)
                                .override(100, 100)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imageA);
                        // The tag keeps this entry's path, so the click handler opens the full
                        // image for the thumbnail that was tapped.
                        imageA.setTag(qImgList[j]);
                        imageA.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent in = new Intent(context, BigImageActivity.class);
                                in.putExtra("path", (String) v.getTag());
                                context.startActivity(in);
                            }
                        });
                        timeA.setText(questionTime);
                        GlideImageLoader.glideLoader(context,ConsultListActivity.headImg,R.mipmap.head_error,R.mipmap.default_img,headA,0);
                        view.addView(askView);
                    }
                }
            }
        }
        List<CourseReplyEntity> replyList = item.getReplyList();
        if (replyList != null) {
            for (int i = 0; i < replyList.size(); i++) {
                CourseReplyEntity replyEntity = replyList.get(i);
                String imageList = replyEntity.getImageList();
                // A reply with attachments shows them instead of its text; a reply with none shows
                // a text bubble.
                if (!TextUtils.isEmpty(imageList) && !"".equals(imageList)) {
                    String[] qrImgList = imageList.split(",");
                    if("amr".equals(FileUtils.getFileExtension(qrImgList[0]))){//语音
                        //他回答的问题
                        View askView = View.inflate(context, R.layout.item_consult_voice_answer, null);
                        LinearLayout llAnswer = (LinearLayout)askView.findViewById(R.id.ll_answer);
                        ImageView headA = (ImageView) askView.findViewById(R.id.consult_answer_head);
                        // Reply avatars use the doctor's image from the consultation item, not
                        // from the reply.
                        GlideImageLoader.glideLoader(context,GlobalConstants.IMG_HOST+item.getDoctorImg(),R.mipmap.head_error,R.mipmap.default_img, headA, 0);
                        TextView timeA = (TextView) askView.findViewById(R.id.consult_answer_answer);
                        TextView aVoiceTime=(TextView)askView.findViewById(R.id.consult_answer_time);
                        getVoiceDuration(qrImgList[0],timeA,llAnswer);
                        // Reply times are shown as received, unlike the question time, which is
                        // formatted above.
                        aVoiceTime.setText(replyEntity.getCreateTime());

                        view.addView(askView);
                    }else {//图片
                        for (int j = 0; j < qrImgList.length; j++) {
                            //他回答的问题
                            View anserView = View.inflate(context, R.layout.item_consult_answser_img, null);
                            ImageView imgA = (ImageView) anserView.findViewById(R.id.consult_answer_answer_img);
                            TextView timeA = (TextView) anserView.findViewById(R.id.consult_answer_time);
                            GlideImageLoader.glideLoader(context,GlobalConstants.IMG_HOST+item.getDoctorImg(),R.mipmap.head_error,R.mipmap.default_img, (ImageView) anserView.findViewById(R.id.consult_answer_head), 0);
                            Glide
                                    .with(context)
                                    .load(GlobalConstants.IMG_HOST+qrImgList[j])
                                    .error(R.mipmap.netwrok_error_tips)
                                    .placeholder(R.mipmap.zhaopian500)
                                    .override(100, 100)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(imgA);
                            imgA.setTag(qrImgList[j]);
                            imgA.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent in = new Intent(context, BigImageActivity.class);
                                    in.putExtra("path", (String) v.getTag());
                                    context.startActivity(in);
                                }
                            });
                            timeA.setText(replyEntity.getCreateTime());
                            view.addView(anserView);

                        }
                    }
                } else {

                    //他回答的问题
                        View answerView = View.inflate(context, R.layout.item_consult_answser,null);
                        ImageView headA=(ImageView)answerView.findViewById(R.id.consult_answer_head);
                        GlideImageLoader.glideLoader(context,GlobalConstants.IMG_HOST+item.getDoctorImg(),R.mipmap.head_error,R.mipmap.default_img,headA,0);
                        TextView answerA=(TextView)answerView.findViewById(R.id.consult_answer_answer);
                        TextView timeA=(TextView)answerView.findViewById(R.id.consult_answer_time);
                        answerA.setText(replyEntity.getContent());
                        timeA.setText(replyEntity.getCreateTime());
                        view.addView(answerView);
                }
            }
        }
        String status = item.getCurrentStatus();
        // status must be numeric, since null or other text makes parseInt throw. Codes outside -1
        // to 4 match no case and leave the buttons and status label as they were last set on this
        // holder.
        switch (Integer.parseInt(status)){
            // -1 is the only state that shows the delete, change and pay buttons.
            case -1:
                helper.setVisible(R.id.consult_comment_comment,false);
                helper.setText(R.id.consult_comment_alreadyreply,"未付费");
                helper.setVisible(R.id.consult_comment_delete,true);
                helper.setVisible(R.id.consult_comment_change,true);
                helper.setVisible(R.id.consult_comment_pay,true);
                break;
            case 0:
                helper.setVisible(R.id.consult_comment_delete,false);
                helper.setVisible(R.id.consult_comment_change,false);
                helper.setVisible(R.id.consult_comment_pay,false);
                helper.setVisible(R.id.consult_comment_comment,false);
                helper.setText(R.id.consult_comment_alreadyreply,"待回复");
                break;
            case 1:
                helper.setVisible(R.id.consult_comment_delete,false);
                helper.setVisible(R.id.consult_comment_change,false);
                helper.setVisible(R.id.consult_comment_pay,false);
                helper.setVisible(R.id.consult_comment_comment,false);
                helper.setText(R.id.consult_comment_alreadyreply,"已回复");
                break;
            case 2:
                helper.setVisible(R.id.consult_comment_delete,false);
                helper.setVisible(R.id.consult_comment_change,false);
                helper.setVisible(R.id.consult_comment_pay,false);
                // In state 2 the comment button shows unless reviewStatus is 1.
                if(item.getReviewStatus()==1){
                    helper.setVisible(R.id.consult_comment_comment,false);
                }else{
                    helper.setVisible(R.id.consult_comment_comment,true);
                }
                helper.setText(R.id.consult_comment_alreadyreply,"已回复");
                break;
            // Codes 3 and 4 are displayed the same way.
            case 3:
                helper.setVisible(R.id.consult_comment_delete,false);
                helper.setVisible(R.id.consult_comment_change,false);
                helper.setVisible(R.id.consult_comment_pay,false);
                helper.setVisible(R.id.consult_comment_comment,false);
                helper.setText(R.id.consult_comment_alreadyreply,"已退回");
                break;
            case 4:
                helper.setVisible(R.id.consult_comment_delete,false);
                helper.setVisible(R.id.consult_comment_change,false);
                helper.setVisible(R.id.consult_comment_pay,false);
                helper.setVisible(R.id.consult_comment_comment,false);
                helper.setText(R.id.consult_comment_alreadyreply,"已退回");
                break;
        }
    }
    /**
     * Prepares a clip from IMG_HOST plus path, writes its length in whole seconds to tx and makes
     * ll toggle playback. The player is kept on ll's tag so releaseVoicePlayers can free it later.
     */
    private void getVoiceDuration(String path,final TextView tx, final LinearLayout ll){
        final MediaPlayer mp = new MediaPlayer();
        ll.setTag(mp);
        try {
            mp.setDataSource(GlobalConstants.IMG_HOST + path);
            // prepareAsync returns at once, and the prepared listener registered next does the
            // rest later.
            mp.prepareAsync(); // 开始缓冲数据
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Whole seconds by integer division, e.g. 5300 ms shows as "5''".
                    int duration = mp.getDuration() / 1000;
                    tx.setText(duration+"''");
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stopping, preparing again and seeking to 0 leaves the player ready,
                            // so the next tap plays from the start; a stopped MediaPlayer cannot
                            // start again without a new prepare.
                            if(mp.isPlaying()){
                                mp.stop();
                                try {
                                    mp.prepare();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mp.seekTo(0);
                            }else{
                                //开始播放
                                mp.start();
                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            // A failing data source is only logged; that clip then shows no duration and does
            // nothing when tapped.
            e.printStackTrace();
        }
    }
    /**
     * Walks v and all its descendants, releasing any MediaPlayer found as a tag and clearing the
     * tag so the same player is not released twice.
     */
    private void releaseVoicePlayers(View v){
        if(v.getTag() instanceof MediaPlayer){
            ((MediaPlayer) v.getTag()).release();
            v.setTag(null);
        }
        if(v instanceof ViewGroup){
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                releaseVoicePlayers(g.getChildAt(i));
            }
        }
    }
}
