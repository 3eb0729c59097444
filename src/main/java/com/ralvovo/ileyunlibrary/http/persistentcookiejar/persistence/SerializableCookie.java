package com.ralvovo.ileyunlibrary.http.persistentcookiejar.persistence;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Cookie;

/**
 * Turns a cookie into a string for storage and back (a JSON object of its attributes).
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        JSONObject json = new JSONObject();
        json.put("name", cookie.name());
        json.put("value", cookie.value());
        if (cookie.persistent()) {
            json.put("expiresAt", cookie.expiresAt());
        }
        json.put("domain", cookie.domain());
        json.put("path", cookie.path());
        json.put("secure", cookie.secure());
        json.put("httpOnly", cookie.httpOnly());
        json.put("hostOnly", cookie.hostOnly());
        return json.toJSONString();
    }

    /**
     * The cookie stored in encodedCookie, or null when it cannot be read.
     */
    public Cookie decode(String encodedCookie) {
        try {
            JSONObject json = JSON.parseObject(encodedCookie);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            if (json.containsKey("expiresAt")) {
                builder.expiresAt(json.getLongValue("expiresAt"));
            }
            if (json.getBooleanValue("hostOnly")) {
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.getBooleanValue("secure")) {
                builder.secure();
            }
            if (json.getBooleanValue("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }
}
