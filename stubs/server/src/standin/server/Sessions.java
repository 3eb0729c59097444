// Part of the stand-in API server (see StandInServer): login sessions, by token and cookie.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sessions {

    static final String COOKIE = "SESSION";
    private static final Pattern COOKIE_VALUE = Pattern.compile(COOKIE + "=([0-9a-f]{32})");

    private final Map<String, JSONObject> byToken = new HashMap<>();

    /** Opens a session for the member; the token goes in the answer and the session cookie. */
    synchronized String open(JSONObject member, Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, member);
        call.cookie = COOKIE + "=" + token + "; Path=/";
        return token;
    }

    synchronized JSONObject member(Call call) {
        String token = call.header("token");
        if (token != null && byToken.containsKey(token)) {
            return byToken.get(token);
        }
        String cookies = call.header("Cookie");
        if (cookies != null) {
            Matcher m = COOKIE_VALUE.matcher(cookies);
            while (m.find()) {
                if (byToken.containsKey(m.group(1))) {
                    return byToken.get(m.group(1));
                }
            }
        }
        return null;
    }

    synchronized String tokenOf(Call call) {
        for (Map.Entry<String, JSONObject> e : byToken.entrySet()) {
            if (e.getValue() == member(call)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Ends every session, as the real servers do when sessions time out. */
    public synchronized void expireAll() {
        byToken.clear();
    }
}
