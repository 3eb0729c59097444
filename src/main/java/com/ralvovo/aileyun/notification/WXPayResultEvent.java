package com.ralvovo.aileyun.notification;

/**
 * A WeChat payment's outcome, posted on EventBus (de.greenrobot) by WXPayUtils.
 */
public class WXPayResultEvent {

    public final String prepayId;
    /** "success" or "fail". */
    public final String paySuccess;

    public WXPayResultEvent(String prepayId, String paySuccess) {
        this.prepayId = prepayId;
        this.paySuccess = paySuccess;
    }
}
