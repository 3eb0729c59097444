/*
 * Collects a star rating and a text review for the consultation passed in as the "consultBean"
 * extra, sends them to the server and, on success, returns RESULT_OK to the caller and closes.
 * Input is checked before any request: empty text and ratings below one whole star are rejected
 * with a toast.
 */
package com.ralvovo.aileyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.ConsultBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

public class DocFeedBackActivity extends Activity {

    private float feedback;
    private String contentValue;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar;
    @BindView(R.id.content_et)
    EditText content;
    ConsultBean consultBean = new ConsultBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_feed_back);
        setTitle("评价");
        // Must follow setContentView so the annotated views exist.
        ButterKnife.bind(this);
        // Replaces the default-constructed bean; its id is what the feedback request sends.
        consultBean = (ConsultBean) getIntent().getSerializableExtra("consultBean");
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar,
                                        float rating, boolean fromUser) {
                // Only logs changes; the rating is read again from the bar when sending.
                Log.i("TAG", "--" + rating + "--" + fromUser);
            }
        });
    }

    @OnClick(R.id.btn_sendMsg)
    void sendmsg() {
        contentValue = content.getText().toString();
        feedback = ratingBar.getRating();
        if (TextUtils.isEmpty(contentValue)) {
            ToastUtils.show(this, "请输入评价内容");
        } else if ((int) feedback == 0) {
            ToastUtils.show(this, "请给我加星");
        } else {
            JDHttpClient.getInstance().reqSendFeedBack(this, consultBean.getId(), contentValue, (int) feedback, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {
                @Override
                public void onRequestCallback(BaseBean<String> result) {
                    super.onRequestCallback(result);
                    if (result.isSuccess()) {
                        ToastUtils.show(DocFeedBackActivity.this, "感谢您对我的评价");
                        // The launching intent itself is returned as the result data.
                        Intent intent = getIntent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // On failure the activity stays open with the input intact so the user can
                        // retry.
                        ToastUtils.show(DocFeedBackActivity.this, "抱歉，系统错误。请稍后再试");
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("咨询反馈页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("咨询反馈页");
        MobclickAgent.onPause(this);
    }

}
