// Stand-in for the JVerification SDK (not served by Maven Central): only the members this app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view added with {@link JVerifyUIConfig.Builder#addCustomView}.
 */
public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
