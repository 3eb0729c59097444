// Stand-in for the JVerification SDK (not served by Maven Central): only the members this app calls.
// It answers as the SDK does on a device whose own phone number is known. That number is a
// setting of this host: the Java system property "jverify.phone" (e.g. -Djverify.phone=13800000000,
// or System.setProperty in a test). loginAuth then reports code 6000 with the login token
// "jv-" + phone number, which the (stand-in) server maps back to that number; with no number set
// it reports code 6001 (no token). No authorization page is shown: the user's consent is taken as
// given. Results arrive on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class JVerificationInterface {

    /** The system property holding this device's phone number. */
    private static final String PHONE_PROPERTY = "jverify.phone";
    /** Prefix of the login token; the rest of the token is the phone number. */
    private static final String TOKEN_PREFIX = "jv-";

    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;

    private static final String TAG = "JVerification";

    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init, phone number " + (TextUtils.isEmpty(System.getProperty(PHONE_PROPERTY)) ? "not set" : "set"));
        }
    }

    /**
     * @param portraitConfig  look of the page in portrait
     * @param landscapeConfig look of the page in landscape
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        loginAuth(context, true, listener, null);
    }

    /**
     * @param autoFinish whether the page closes itself after the login (there is no page here)
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final String phone = System.getProperty(PHONE_PROPERTY);
        final int code;
        final String content;
        final String operator;
        if (TextUtils.isEmpty(phone)) {
            code = CODE_LOGIN_FAILED;
            content = "fetch loginToken failed: this device has no phone number (" + PHONE_PROPERTY + ")";
            operator = null;
        } else {
            code = CODE_LOGIN_SUCCESS;
            content = TOKEN_PREFIX + phone.trim();
            operator = "CM";
        }
        if (sDebug) {
            Log.d(TAG, "loginAuth code=" + code);
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, content, operator);
            }
        });
    }
}
