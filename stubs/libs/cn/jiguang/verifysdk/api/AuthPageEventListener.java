// Stand-in for the JVerification SDK (not served by Maven Central): only the members this app calls.
package cn.jiguang.verifysdk.api;

/**
 * Events of the authorization page (this stand-in shows no page, so it sends none).
 */
public interface AuthPageEventListener {

    void onEvent(int cmd, String msg);
}
