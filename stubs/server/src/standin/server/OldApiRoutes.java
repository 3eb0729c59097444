// Part of the stand-in API server (see StandInServer): the endpoints of the older screens' network
// layer (JDHttpClient). Their members are AccountRoutes' members; SMS codes are the same codes
// (JDHttpClient asks for them at login/validateCode); passwords are kept per phone while it runs.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class OldApiRoutes {

    static void register(StandInServer server) {
        Map<String, String> passwords = new HashMap<>();
        server.route("user/register", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw Call.fail("请输入正确的手机号");
            }
            if (passwords.containsKey(mobile)) {
                throw Call.fail("该手机号已注册");
            }
            String password = password(call.param("password"));
            if (!password.equals(call.param("confirmPassword"))) {
                throw Call.fail("两次输入的密码不一致");
            }
            String code = call.param("code");
            if (code == null || !code.equals(server.smsCodes.get(mobile))) {
                throw Call.fail("验证码错误");
            }
            server.smsCodes.remove(mobile);
            passwords.put(mobile, password);
            return oldUser(AccountRoutes.login(server, call, mobile));
        });
        server.route("user/modifyPwd", call -> {
            String mobile = call.member().getString("mobileInfo");
            String old = call.param("oldPassword");
            if (old == null || !old.equals(passwords.get(mobile))) {
                throw Call.fail("原密码错误");
            }
            passwords.put(mobile, password(call.param("newPassword")));
            return null;
        });
    }

    private static String password(String password) throws StandInServer.ApiError {
        if (password == null || password.length() < 6) {
            throw Call.fail("密码长度不能少于6位");
        }
        return password;
    }

    /** The member as the older screens' UserBean reads it: the phone as phone, the hospital as hospitalId. */
    private static JSONObject oldUser(JSONObject member) {
        JSONObject user = new JSONObject(true);
        user.put("id", member.getString("id"));
        user.put("phone", member.getString("mobileInfo"));
        user.put("token", member.getString("token"));
        user.put("hospitalId", member.get("unitId"));
        return user;
    }
}
