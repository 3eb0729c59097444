// Stand-in for Tencent's TRTCCalling module (not served by Maven Central): only the members this app calls.
// The audio-call screen: with no calling service on this host it shows who is calling and a
// hang-up button that closes it; no audio flows. Declare this activity in the app's manifest.
package com.tencent.liteav.trtccalling.ui.audiocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

public class TRTCAudioCallActivity extends Activity {

    private static final String EXTRA_SPONSOR = "sponsor_user_info";

    public static class UserInfo implements Serializable {
        public String userId;
        public String userAvatar;
        public String userName;
    }

    /**
     * Opens the screen for an incoming call from sponsor.
     *
     * @param otherInvitees the other people invited to a group call, or null
     */
    public static void startBeingCall(Context context, UserInfo selfInfo, UserInfo sponsor, List<UserInfo> otherInvitees) {
        Intent intent = new Intent(context, TRTCAudioCallActivity.class);
        intent.putExtra(EXTRA_SPONSOR, sponsor);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo sponsor = (UserInfo) getIntent().getSerializableExtra(EXTRA_SPONSOR);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setTextSize(22);
        name.setText(sponsor == null ? "" : (sponsor.userName != null ? sponsor.userName : sponsor.userId));
        root.addView(name);
        Button hangUp = new Button(this);
        hangUp.setText("Hang up");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }
}
