// Part of the stand-in API server (see StandInServer): one request as a route sees it.
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public class Call {

    final StandInServer server;
    final Map<String, String> query;
    final JSONObject body;
    private final HttpExchange exchange;
    String cookie;
    /** What follows a prefix route's key in the path (an id), else null. */
    String pathTail;
    /** The request body as sent (a multipart upload's parts are read from it). */
    byte[] raw;

    Call(StandInServer server, HttpExchange exchange, Map<String, String> query, JSONObject body) {
        this.server = server;
        this.exchange = exchange;
        this.query = query;
        this.body = body;
    }

    /** A value from the JSON body, else from the query string. */
    String param(String name) {
        Object value = body.get(name);
        return value != null ? value.toString() : query.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The logged-in member (by the token header or the session cookie), or a 401 answer. */
    JSONObject member() throws StandInServer.ApiError {
        JSONObject member = server.sessions.member(this);
        if (member == null) {
            throw new StandInServer.ApiError(401, "请重新登录");
        }
        return member;
    }

    static StandInServer.ApiError fail(String message) {
        return new StandInServer.ApiError(500, message);
    }
}
