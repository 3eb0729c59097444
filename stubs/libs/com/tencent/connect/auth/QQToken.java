// Stand-in for the QQ open SDK (not served by Maven Central): only the members this app calls.
package com.tencent.connect.auth;

/**
 * The QQ session of one app: open id and access token with its expiry.
 */
public class QQToken {

    private String mOpenId;
    private String mAccessToken;
    private long mExpireTimeMillis;

    /**
     * @param appId the QQ app id the session belongs to
     */
    public QQToken(String appId) {
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * @param expiresIn seconds from now, as a decimal string
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        mExpireTimeMillis = System.currentTimeMillis() + seconds * 1000L;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpireTimeMillis;
    }
}
