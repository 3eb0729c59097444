/*
 * Keeps the resultStatus and result entries of the payment answer map as they are; a null map
 * leaves both fields null.
 */
package com.ralvovo.aileyun.utils.AliPay;

import java.util.Map;

/**
 * The map PayTask.payV2 answers with: resultStatus ("9000" paid, "6001" cancelled, ...), result, memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
