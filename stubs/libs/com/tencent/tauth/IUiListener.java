// Stand-in for the QQ open SDK (not served by Maven Central): only the members this app calls.
package com.tencent.tauth;

/**
 * Outcome of a QQ login or share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
