// Part of the stand-in API server (see StandInServer): WeChat sign-in. The WeChat code (the
// WeChat stand-in sends "wx-<open id>") becomes an access token and open id; a bound open id logs
// its member in; an unbound one is bound to a phone confirmed by SMS code, which logs that member
// in (a new phone becomes a new member). Bindings come from data/wechat.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class WechatRoutes {

    static void register(StandInServer server) {
        JSONObject data = server.data("wechat");
        server.route("wexin/getAccessTokenWx", call -> {
            String code = call.param("code");
            if (code == null || !code.startsWith("wx-") || code.length() < 4) {
                throw Call.fail("微信授权失败");
            }
            String openId = code.substring(3);
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            data.getJSONObject("accessTokens").put(accessToken, openId);
            JSONObject answer = new JSONObject(true);
            answer.put("access_token", accessToken);
            answer.put("expires_in", 7200);
            answer.put("openid", openId);
            answer.put("scope", "snsapi_userinfo");
            return answer;
        });
        server.route("login/oauthLogin", call -> {
            String openId = call.param("openId");
            if (openId == null || !"weixin".equals(call.param("oauthType"))) {
                throw Call.fail("不支持的登录方式");
            }
            JSONObject binding = binding(data, "openId", openId);
            // an open id with no member yet answers no member: the app asks for a phone to bind
            return binding == null ? null : AccountRoutes.login(server, call, mobileOf(server, binding.getLongValue("memberId")));
        });
        server.route("login/oauthBind", call -> {
            String openId = call.param("openId");
            if (openId == null || !openId.equals(data.getJSONObject("accessTokens").getString(call.param("accessToken")))) {
                throw Call.fail("微信授权已失效，请重新登录");
            }
            String mobile = call.param("mobile");
            AccountRoutes.useCode(server, mobile, call.param("code"));
            JSONObject member = AccountRoutes.login(server, call, mobile);
            JSONObject bound = binding(data, "memberId", member.getString("id"));
            if (bound != null && !openId.equals(bound.getString("openId"))) {
                throw Call.fail("该手机号已绑定其他微信");
            }
            if (bound == null) {
                JSONObject binding = new JSONObject(true);
                binding.put("openId", openId);
                binding.put("memberId", member.getLongValue("id"));
                data.getJSONArray("bindings").add(binding);
            }
            return member;
        });
    }

    private static JSONObject binding(JSONObject data, String key, String value) {
        for (Object o : data.getJSONArray("bindings")) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static String mobileOf(StandInServer server, long memberId) throws StandInServer.ApiError {
        JSONArray members = server.data("account").getJSONArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.getJSONObject(i).getLongValue("id") == memberId) {
                return members.getJSONObject(i).getString("mobileInfo");
            }
        }
        throw Call.fail("用户不存在");
    }
}
