/*
 * Reads resultStatus from the map and picks result_code and auth_code out of its "result" string
 * of name=value pairs joined by "&". Missing keys, or a null map, leave the fields null.
 */
package com.ralvovo.aileyun.utils.AliPay;

import java.util.Map;

/**
 * The map of an Alipay authorisation: resultStatus, and in its result the result_code and auth_code.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                // The limit of 2 keeps any further "=" inside the value; a pair without "=" gets
                // an empty value.
                String[] nameValue = pair.split("=", 2);
                String value = nameValue.length > 1 ? nameValue[1] : "";
                // With removeBrackets, result_code="200" becomes 200. The length check stops a
                // lone quote mark, which both starts and ends with a quote, from being cut to an
                // invalid range.
                if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                // If a name appears twice, the later pair's value wins.
                if ("result_code".equals(nameValue[0])) {
                    resultCode = value;
                } else if ("auth_code".equals(nameValue[0])) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
