/*
 * Shows the pay-result layout while it asks the server for the outcome of the trade passed in the
 * intent, then reports that outcome and closes. onCreate reads tradeNo and orderId and queries
 * getPayResult with the PINGPP type. The callback posts a PayResultEvent tagged "PingPay" carrying
 * "success" or "fail", then finishes. The finish button can close the screen before the reply
 * arrives.
 */
package com.ralvovo.aileyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.notification.PayResultEvent;
import com.ralvovo.aileyun.utils.pay.PayUtils;

import de.greenrobot.event.EventBus;

public class PingPayEntryActivity extends Activity{
    @BindView(R.id.tv_pay_result)
    TextView tvResult;
    @BindView(R.id.tv_pay_hint)
    TextView tvHint;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.btn_pay_finish)
    Button btnPayFinish;

    String tradeNo;
    String objectId;
    String payResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        tradeNo = intent.getStringExtra("tradeNo");
        objectId = intent.getStringExtra("orderId");

        // Starts empty and holds only "success" or "fail" once the server has answered.
        payResult = "";
        JDHttpClient.getInstance().getPayResult(this, tradeNo, PayUtils.EPayType.PINGPP, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                payResult = result.isSuccess() ? "success" : "fail";
                // The orderId from the intent is replaced by the server's data, so the posted
                // event carries the id the server returned.
                objectId = result.getData();
                EventBus.getDefault().post(new PayResultEvent(tradeNo, "PingPay", tradeNo, payResult,objectId));
                finish();
            }
        });
    }

    @OnClick(R.id.btn_pay_finish)
    void finishOnClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
