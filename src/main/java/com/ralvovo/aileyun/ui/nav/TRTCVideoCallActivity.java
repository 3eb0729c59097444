package com.ralvovo.aileyun.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.CallOnclickListener;

import java.io.Serializable;
import java.util.List;

/**
 * The video-call screen. The calling service is a stand-in on this host, so no video flows: the
 * outgoing call is placed with TRTCCalling and hung up there; the screen shows the other party and the call state, lets the callee answer, and hangs up. For an
 * incoming call the listener hears the answer and the hang-up, with the call's length in seconds
 * (0 when the call was refused).
 */
public class TRTCVideoCallActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_SELF = "self_info";
    private static final String EXTRA_OTHER = "other_info";
    private static final String EXTRA_SPONSOR_ID = "sponsor_id";
    private static final int TYPE_BEING_CALLED = 1;
    private static final int TYPE_CALL = 2;

    /**
     * The listener of the incoming call; an activity, so it is handed over here and not in the
     * intent. Cleared when the screen closes.
     */
    private static CallOnclickListener sCallListener;

    private int mType;
    private UserInfo mSelfInfo;
    private String mSponsorId;
    private boolean mAnswered;
    private long mAnswerTime;

    private TextView mTvCallStatus;
    private View mBtnAccept;

    public static class UserInfo implements Serializable {
        public String userId;
        public String userAvatar;
        public String userName;
    }

    /**
     * Opens the screen for an incoming call from sponsorInfo.
     *
     * @param otherInvitees the other people invited to a group call, or null; not shown here
     * @param sponsorId     the caller's id, the call id given to the listener
     */
    public static void startBeingCall(Context context, UserInfo selfInfo, UserInfo sponsorInfo, List<UserInfo> otherInvitees, String sponsorId, CallOnclickListener listener) {
        sCallListener = listener;
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_BEING_CALLED);
        intent.putExtra(EXTRA_SELF, selfInfo);
        intent.putExtra(EXTRA_OTHER, sponsorInfo);
        intent.putExtra(EXTRA_SPONSOR_ID, sponsorId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen calling the first of callees (the doctor of the consult).
     *
     * @param consultId the consult the call belongs to; the stand-in service does not use it
     */
    public static void startCallSomeone(Context context, UserInfo selfInfo, List<UserInfo> callees, String consultId) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_CALL);
        intent.putExtra(EXTRA_SELF, selfInfo);
        if (callees != null && !callees.isEmpty()) {
            intent.putExtra(EXTRA_OTHER, callees.get(0));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CALL);
        mSelfInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_SELF);
        mSponsorId = getIntent().getStringExtra(EXTRA_SPONSOR_ID);
        UserInfo otherInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_OTHER);

        TextView tvUserName = findViewById(R.id.tv_user_name);
        ImageView ivUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvCallStatus = findViewById(R.id.tv_call_status);
        mBtnAccept = findViewById(R.id.btn_accept);
        findViewById(R.id.btn_hangup).setOnClickListener(this);
        mBtnAccept.setOnClickListener(this);

        if (otherInfo != null) {
            tvUserName.setText(TextUtils.isEmpty(otherInfo.userName) ? otherInfo.userId : otherInfo.userName);
            Glide.with(this)
                    .load(otherInfo.userAvatar)
                    .placeholder(R.mipmap.default_head_doc)
                    .error(R.mipmap.default_head_doc)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivUserAvatar);
        }
        if (mType == TYPE_BEING_CALLED) {
            mTvCallStatus.setText("邀请你进行视频通话");
            mBtnAccept.setVisibility(View.VISIBLE);
        } else {
            mTvCallStatus.setText("正在等待对方接受邀请");
            mBtnAccept.setVisibility(View.GONE);
            if (otherInfo != null) {
                TRTCCalling.sharedInstance(this).call(otherInfo.userId, TRTCCalling.TYPE_VIDEO_CALL);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                answer();
                break;
            case R.id.btn_hangup:
                hangUp();
                break;
        }
    }

    private void answer() {
        mAnswered = true;
        mAnswerTime = SystemClock.elapsedRealtime();
        mBtnAccept.setVisibility(View.GONE);
        mTvCallStatus.setText("通话中");
        if (sCallListener != null) {
            sCallListener.onCallAnswer(callId(), callUserId());
        }
    }

    /**
     * Ends the call; for an incoming call the listener gets the call's length in seconds.
     */
    private void hangUp() {
        if (mType == TYPE_BEING_CALLED && sCallListener != null) {
            int seconds = 0;
            if (mAnswered) {
                seconds = (int) ((SystemClock.elapsedRealtime() - mAnswerTime) / 1000);
                sCallListener.onCallHandup(false);
            }
            sCallListener.onCallCancel(callId(), callUserId(), seconds);
        }
        if (mType == TYPE_CALL) {
            TRTCCalling.sharedInstance(this).hangup();
        }
        finish();
    }

    private Long callId() {
        return TextUtils.isEmpty(mSponsorId) ? null : Long.valueOf(mSponsorId);
    }

    private Long callUserId() {
        return mSelfInfo == null || TextUtils.isEmpty(mSelfInfo.userId) ? null : Long.valueOf(mSelfInfo.userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mType == TYPE_BEING_CALLED) {
            sCallListener = null;
        }
    }
}
