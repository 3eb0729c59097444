package com.ralvovo.aileyun.utils.pay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Payment helpers of the older screens: the trade numbers they send and the ways they pay.
 */
public class PayUtils {

    public enum EPayType {
        ALYPAY, WXPAY, PINGPP
    }

    /** A new trade number: the time to the millisecond and the payer's phone. */
    public static String createTradeNo(String phone) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + (phone == null ? "" : phone);
    }
}
