// Stand-in for the QQ open SDK (not served by Maven Central): only the members this app calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

/**
 * Reads the QQ profile of the signed-in user (no member of it is used by the app).
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }
}
