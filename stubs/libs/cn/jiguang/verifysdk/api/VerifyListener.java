// Stand-in for the JVerification SDK (not served by Maven Central): only the members this app calls.
package cn.jiguang.verifysdk.api;

/**
 * Result of {@link JVerificationInterface#loginAuth}: code 6000 with the login token as content,
 * or an error code with a message.
 */
public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
