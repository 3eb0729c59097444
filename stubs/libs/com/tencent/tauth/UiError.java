// Stand-in for the QQ open SDK (not served by Maven Central): only the members this app calls.
package com.tencent.tauth;

/**
 * Why a QQ login or share failed (the app only learns that it failed).
 */
public class UiError {

    public UiError(int errorCode, String errorMessage, String errorDetail) {
    }
}
