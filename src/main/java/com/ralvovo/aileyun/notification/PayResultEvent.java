package com.ralvovo.aileyun.notification;

/**
 * A payment's outcome, posted on EventBus (de.greenrobot) for the screens that wait for it.
 */
public class PayResultEvent {

    public final String tradeNo;
    public final String payType;
    public final String chargeId;
    /** "success" or "fail". */
    public final String payResult;
    public final String objectId;

    public PayResultEvent(String tradeNo, String payType, String chargeId, String payResult, String objectId) {
        this.tradeNo = tradeNo;
        this.payType = payType;
        this.chargeId = chargeId;
        this.payResult = payResult;
        this.objectId = objectId;
    }
}
