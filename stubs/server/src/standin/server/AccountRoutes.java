// Part of the stand-in API server (see StandInServer): SMS codes, login, one-key login and the
// member's own data. Members come from data/account.json; a new phone becomes a new member.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Registers the account routes on the shared server: validateCode stores a random six-digit code
 * per phone in smsCodes and prints it to the console instead of sending it; login spends that
 * code, and jgLogin reads the phone from a "jv-" token. Both then find the member by phone or
 * append one with the next id, open a session, and answer the member with its token.
 */
class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        Map<String, String> codes = server.smsCodes;
        server.route("login/validateCode", call -> {
            String mobile = mobile(call);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
            return null;
        });
        server.route("login/login", call -> {
            String mobile = mobile(call);
            useCode(server, mobile, call.param("code"));
            return login(server, call, mobile);
        });
        server.route("login/jgLogin", call -> {
            // The one-key login SDK's token names the device's phone number: "jv-<phone>".
            String token = call.param("token");
            if (token == null || !token.matches("jv-1\\d{10}")) {
                throw Call.fail("一键登录失败");
            }
            return login(server, call, token.substring(3));
        });
        server.route("member/selectInfo", call -> withToken(call.member(), call));
    }

    /** Uses up the SMS code sent to the phone; a wrong or missing code is refused. */
    static void useCode(StandInServer server, String mobile, String code) throws StandInServer.ApiError {
        if (mobile == null || code == null || !code.equals(server.smsCodes.get(mobile))) {
            throw Call.fail("验证码错误");
        }
        server.smsCodes.remove(mobile);
    }

    static String mobile(Call call) throws StandInServer.ApiError {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw Call.fail("请输入正确的手机号");
        }
        return mobile;
    }

    static JSONObject login(StandInServer server, Call call, String mobile) {
        JSONArray members = server.data("account").getJSONArray("members");
        JSONObject member = null;
        long lastId = 0;
        for (int i = 0; i < members.size(); i++) {
            JSONObject m = members.getJSONObject(i);
            lastId = Math.max(lastId, m.getLongValue("id"));
            if (mobile.equals(m.getString("mobileInfo"))) {
                member = m;
            }
        }
        if (member == null) {
            member = new JSONObject(true);
            member.put("id", lastId + 1);
            member.put("mobileInfo", mobile);
            member.put("name", "用户" + mobile.substring(7));
            member.put("nickName", "用户" + mobile.substring(7));
            member.put("realNameStatus", false);
            members.add(member);
        }
        server.sessions.open(member, call);
        return withToken(member, call);
    }

    static JSONObject withToken(JSONObject member, Call call) {
        JSONObject answer = new JSONObject(true);
        answer.putAll(member);
        answer.put("token", call.cookie != null ? call.cookie.substring(Sessions.COOKIE.length() + 1, Sessions.COOKIE.length() + 33)
                : call.server.sessions.tokenOf(call));
        return answer;
    }
}
