/*
 * Lets the user pay for a consultation or an order with Alipay or WeChat Pay, then routes the
 * outcome. onCreate takes the id from the intent and either loads the order from the server or
 * shows the doctor name and price passed in the intent. With Alipay chosen, the pay button asks
 * the server for a charge string, runs PayTask on a worker thread and sends its result map back
 * through mHandler, which asks the server to confirm before leaving. WeChat results arrive later
 * as a WXPayResultEvent on EventBus, so the activity registers in onCreate and unregisters in
 * onDestroy. When an order was loaded, the WeChat outcome and a request-code-1 result are
 * republished as a PayResultEvent instead of being handled here.
 */
package com.ralvovo.aileyun.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.OrderBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.listener.OnBackPressListener;
import com.ralvovo.aileyun.notification.PayResultEvent;
import com.ralvovo.aileyun.notification.WXPayResultEvent;
import com.ralvovo.aileyun.utils.AliPay.AuthResult;
import com.ralvovo.aileyun.utils.AliPay.PayResult;
import com.ralvovo.aileyun.utils.pay.PayUtils;
import com.ralvovo.aileyun.ui.nav.user.mine.MyCollectActivity;
import com.ralvovo.aileyun.wxapi.WXPayUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Map;

public class PaymentSelectionActivity extends BaseActivity implements View.OnClickListener {
    public static final String RSA_PRIVATE = "";
    /**
     * Values of msg.what on mHandler: SDK_PAY_FLAG carries the payV2 result map from the thread
     * started in alipay(), and SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int CANCEL_FLAG = 3;
    /**
     * Trade number for the current Alipay attempt. A new one is made on each pay-button tap, and
     * it is later used to ask the server for the outcome and to fill the PayResultEvent in
     * onActivityResult.
     */
    public String tradeNo;
    @BindView(R.id.rl_wechatpay)
    RelativeLayout rl_wechatpay;
    @BindView(R.id.rl_alypay)
    RelativeLayout rl_alypay;
    @BindView(R.id.rb_weixin)
    RadioButton rb_weixin;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;
    @BindView(R.id.tv_pay_btn)
    TextView tv_sub;
    @BindView(R.id.take_price)
    TextView tv_price;
    @BindView(R.id.iteminfor)
    TextView tv_detail;

    /**
     * String form of the objectId extra. An id containing "E" is loaded as an existing order;
     * otherwise it is sent as it stands to both pay routes.
     */
    private String objectId;

    /**
     * Non-null only after requestOrder succeeds. Its presence decides whether a WeChat or
     * request-code-1 outcome is forwarded as a PayResultEvent or handled on this screen.
     */
    private OrderBean orderBean;
    private String doctorid;
    String payOpenId;
    String prepayId;
    String payResult;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询支付结果
                        JDHttpClient.getInstance().getPayResult(PaymentSelectionActivity.this, tradeNo, PayUtils.EPayType.ALYPAY, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                        }) {
                            @Override
                            public void onRequestCallback(BaseBean<String> result) {
                                super.onRequestCallback(result);
                                // Only the server's answer counts here. A resultStatus of 9000
                                // merely triggers this query by tradeNo, and the toast and exit
                                // depend on isSuccess alone.
                                String payResult = result.isSuccess() ? "success" : "fail";
                                if ("success".equals(payResult)) {
                                    PaymentSelectionActivity.this.showToast("支付成功,请关注咨询状态");
                                    // The 3-second delay leaves the success toast on screen before
                                    // leaving. The ask screen (requestcode CONSULTATION_PAY) gets
                                    // result code 200. Every other caller is sent on to the consult
                                    // list.
                                    PaymentSelectionActivity.this.application.getWorkHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = PaymentSelectionActivity.this.getIntent();
                                            if (intent.getIntExtra("requestcode", 0) == AskActivity.CONSULTATION_PAY) {
                                                PaymentSelectionActivity.this.setResult(200);
                                                PaymentSelectionActivity.this.finish();
                                            } else {
                                                MyCollectActivity.show(PaymentSelectionActivity.this, "我的咨询");
                                                PaymentSelectionActivity.this.finish();
                                            }
                                        }
                                    }, 3000);
                                } else {
                                    // The loading view is hidden only on failure; on success it
                                    // stays up until the delayed finish.
                                    PaymentSelectionActivity.this.dismissLoadingView();
                                    PaymentSelectionActivity.this.showToast("支付失败,请稍后再试");
                                }
                            }
                        });
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Status 6001 gets its own "payment cancelled" toast, and every other
                        // status gets "payment failed"; both hide the loading view. Because
                        // handleMessage already runs on the main thread, runOnUiThread runs the
                        // toast at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(PaymentSelectionActivity.this, "支付取消");
                            }
                        });
                        dismissLoadingView();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(PaymentSelectionActivity.this, "支付失败");
                            }
                        });
                        dismissLoadingView();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both the success and the failure toasts include the auth code.
                        Toast.makeText(PaymentSelectionActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PaymentSelectionActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_selection);
        setMyTitle("支付订单");
        ButterKnife.bind(this);
        // The caller must pass an objectId extra, and its string form picks the branch. For
        // example, an id such as "E123" goes to requestOrder, which fills the labels when the
        // reply arrives; any other id shows the doctorName and price extras exactly as passed.
        objectId = getIntent().getSerializableExtra("objectId").toString();
        if (objectId.contains("E")) {
            requestOrder(objectId);
        } else {
            doctorid = getIntent().getStringExtra("doctorId");
            String doctorName = getIntent().getStringExtra("doctorName");
            tv_detail.setText("向" + doctorName + "发起的离线提问");
            String price = getIntent().getStringExtra("price");
            tv_price.setText(price);
        }
        Log.i("payselect", "oncreate : " + objectId + doctorid);
        rb_weixin.setOnClickListener(this);
        rb_alipay.setOnClickListener(this);
        rl_alypay.setOnClickListener(this);
        rl_wechatpay.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        showCustomView("TOPTITLE", "支付", true, false, true);
        // The title-bar back arrow and the hardware back key (onBackPressed) act the same way:
        // both show the "consultation saved" toast, set result 33 and finish, so the caller gets
        // one code for leaving without paying.
        leftBarPressed(new OnBackPressListener() {
            @Override
            public void onBackNavClick() {
                ToastUtils.show(PaymentSelectionActivity.this, "咨询已保存，请在咨询记录中查看", Toast.LENGTH_LONG);
                setResult(33);
                finish();
            }
        });
        // Needed for onEventMainThread to receive WXPayResultEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; onPageStart here pairs with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("支付选择");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("支付选择");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        ToastUtils.show(this, "咨询已保存，请在咨询记录中查看", Toast.LENGTH_LONG);
        setResult(33);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a row or its radio button does the same thing: one radio is checked and the
            // other is cleared, so after any tap the two are never checked together.
            case R.id.rl_alypay:
                rb_alipay.setChecked(true);
                rb_weixin.setChecked(false);
                break;
            case R.id.rb_alipay:
                rb_alipay.setChecked(true);
                rb_weixin.setChecked(false);
                break;
            case R.id.rl_wechatpay:
                rb_alipay.setChecked(false);
                rb_weixin.setChecked(true);
                break;
            case R.id.rb_weixin:
                rb_alipay.setChecked(false);
                rb_weixin.setChecked(true);
                break;
            case R.id.tv_pay_btn:
                // Alipay route: the loading view is shown, a new tradeNo is built from the user's
                // phone, and the server is asked for a charge string for objectId and tradeNo. On
                // success that string goes unchanged to alipay(); on failure the server's message
                // is shown and the loading view is hidden.
                if (rb_alipay.isChecked()) {
                    setLoadingViewState(1);
                    tradeNo = PayUtils.createTradeNo(application.userManager.getUserBean().getPhone());
                    JDHttpClient.getInstance().reqGetAlippCharge(this, objectId, tradeNo, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                    }) {
                        @Override
                        public void onRequestCallback(BaseBean<String> result) {
                            super.onRequestCallback(result);
                            if (result.isSuccess()) {
                                alipay(result.getData());
                            } else {
                                PaymentSelectionActivity.this.dismissLoadingView();
                                ToastUtils.show(PaymentSelectionActivity.this, result.getMessage());
                                Log.i("PingPayUtils", result.getMessage());
                            }
                        }
                    });
                } else if (rb_weixin.isChecked()) {
                    // WeChat route: no result comes back from this call. The outcome arrives later
                    // as a WXPayResultEvent, and the loading view stays up until onEventMainThread
                    // handles it.
                    setLoadingViewState(1);
                    WXPayUtils.WeixinPay(this, application.userManager.getUserBean().getPhone(), objectId);
                } else {
                    // Reached while neither radio is checked; no request is sent.
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("consult", "PaymentSelectionAction onActivityResult");
        // Hidden for every returning result, before the request code is checked.
        dismissLoadingView();
        /** 支付页面返回处理 */
        if (requestCode == 1) {
            // Only request code 1 with RESULT_OK is handled, and pay_result is read from the
            // returned data. With a loaded order, the result is posted as a PayResultEvent tagged
            // "PingPay" with tradeNo in both id slots. Otherwise PingPayEntryActivity is started
            // with tradeNo and orderId so it can ask the server. In either case this screen then
            // finishes.
            if (resultCode == RESULT_OK) {
                String pagteResult = data.getExtras().getString("pay_result");
                if (orderBean != null) {
                    EventBus.getDefault().post(new PayResultEvent(tradeNo, "PingPay", tradeNo, pagteResult, objectId));
                } else
                {
                    Intent intent = new Intent(this, PingPayEntryActivity.class);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("orderId", objectId);
                    startActivity(intent);
                }
                dismissLoadingView();
                finish();
            }
        }
    }

    /**
     * 根据订单编号去加载订单
     *
     * @param orderNo
     */
    public void requestOrder(String orderNo) {
        JDHttpClient.getInstance().reqOrder(this, orderNo, new JDHttpResponseHandler<OrderBean>(new TypeReference<BaseBean<OrderBean>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<OrderBean> result) {
                super.onRequestCallback(result);
                // The stored price is divided by 100 for display. For example, 2590 becomes "25.9"
                // in both labels, with the button reading "确认支付￥25.9". A null price goes through
                // "0" and shows "0.0".
                if (result.isSuccess() && result.getData() != null) {
                    orderBean = result.getData();
                    tv_detail.setText("订单号" + orderBean.getOrderId());
                    String price = orderBean.getOrderPrice() == null ? "0" : String.valueOf(orderBean.getOrderPrice());
                    tv_price.setText(String.valueOf(Double.valueOf(price) / 100));
                    tv_sub.setText("确认支付￥" + String.valueOf(Double.valueOf(price) / 100));
                } else {
                    Toast.makeText(PaymentSelectionActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * With a loaded order, the WeChat outcome is forwarded as a PayResultEvent tagged "WeixinPay",
     * with prepayId in both id slots and paySuccess as the result. Otherwise "success" shows the
     * toast and, after 3 s, either returns 200 to a CONSULTATION_PAY caller or opens the consult
     * list, as the Alipay path does. Any other value hides the loading view and shows a failure
     * toast.
     */
    @Subscribe
    public void onEventMainThread(final WXPayResultEvent event) {
        if (orderBean != null) {
            EventBus.getDefault().post(new PayResultEvent(event.prepayId, "WeixinPay", event.prepayId, event.paySuccess, objectId));
        } else if (event.paySuccess.equals("success")) {
            showToast("支付成功,请关注咨询状态");
            application.getWorkHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = PaymentSelectionActivity.this.getIntent();
                    if (intent.getIntExtra("requestcode", 0) == AskActivity.CONSULTATION_PAY) {
                        PaymentSelectionActivity.this.setResult(200);
                        PaymentSelectionActivity.this.finish();
                    } else {
                        MyCollectActivity.show(PaymentSelectionActivity.this, "我的咨询");
                        PaymentSelectionActivity.this.finish();
                    }
                }
            }, 3000);
        } else {
            dismissLoadingView();
            ToastUtils.show(this, "支付失败，请稍后再试");
        }
    }

    /**
     * payV2 is a blocking call, so it runs on a new thread. orderInfo is the string the server
     * returned from reqGetAlippCharge, and the result map is sent to mHandler as SDK_PAY_FLAG for
     * handling on the main thread.
     */
    public void alipay(final String orderInfo) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentSelectionActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
