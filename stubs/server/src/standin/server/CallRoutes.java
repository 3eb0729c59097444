// Part of the stand-in API server (see StandInServer): video calls (the member's calling
// signature, the caller's card, the end-of-call record) and the push device token, which the
// member's user detail then carries. Callers are the doctor table's doctors (DoctorRoutes); the
// state comes from data/call.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CallRoutes {

    /** A signature is good for this many seconds. */
    private static final long SIG_LIFETIME = 7 * 24 * 3600;

    static void register(StandInServer server) {
        JSONObject data = server.data("call");
        server.route("consult/signature", call -> {
            JSONObject member = call.member();
            String memberId = call.param("memberId");
            if (memberId != null && !memberId.equals(member.getString("id"))) {
                throw Call.fail("无权获取签名");
            }
            // the calling service's user signature: app id, user id and expiry, signed
            String text = data.getIntValue("sdkAppId") + ":" + member.getString("id") + ":"
                    + (System.currentTimeMillis() / 1000 + SIG_LIFETIME);
            return "TLS." + Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        });
        server.route("consult/videoUserInfo", call -> {
            JSONObject member = call.member();
            JSONObject caller = DoctorRoutes.doctor(server, call.param("userId"), "呼叫方不存在");
            JSONObject answer = new JSONObject(true);
            answer.put("userName", caller.getString("name"));
            answer.put("userHeadPath", caller.getString("headPath"));
            answer.put("memberName", member.getString("name"));
            answer.put("memberHeadPath", member.getString("headPath"));
            return answer;
        });
        server.route("consult/endPhone", call -> {
            JSONObject member = call.member();
            JSONObject caller = DoctorRoutes.doctor(server, call.param("userId"), "呼叫方不存在");
            if (!member.getString("id").equals(call.param("memberId"))) {
                throw Call.fail("通话记录不属于当前用户");
            }
            int seconds = Integer.parseInt(call.param("watchTime") == null ? "0" : call.param("watchTime"));
            JSONObject record = new JSONObject(true);
            record.put("callerId", caller.getLongValue("id"));
            record.put("memberId", member.getLongValue("id"));
            record.put("watchTime", seconds);
            record.put("status", seconds > 0 ? "ended" : "refused");
            record.put("endTime", System.currentTimeMillis());
            data.getJSONArray("records").add(record);
            // the consult's call that startPhone began is over: the doctor can be called again
            for (Object o : server.data("web").getJSONArray("calls")) {
                JSONObject started = (JSONObject) o;
                if (started.getLongValue("doctorId") == caller.getLongValue("id") && started.getLongValue("memberId") == member.getLongValue("id")) {
                    started.put("state", "ended");
                }
            }
            return null;
        });
        server.route("umeng/add", call -> {
            JSONObject member = call.member();
            String token = call.param("deviceToken");
            if (token == null || token.isEmpty()) {
                throw Call.fail("deviceToken不能为空");
            }
            JSONArray devices = data.getJSONArray("devices");
            devices.removeIf(d -> token.equals(((JSONObject) d).getString("deviceToken")));
            JSONObject device = new JSONObject(true);
            device.put("memberId", member.getLongValue("id"));
            device.put("deviceToken", token);
            device.put("appType", call.param("appType"));
            device.put("platform", call.param("platform"));
            devices.add(device);
            member.put("umengDeviceToken", token);
            return null;
        });
    }

    /** The end-of-call records, oldest first (what the server stored). */
    public static JSONArray records(StandInServer server) {
        synchronized (server) {
            return (JSONArray) server.data("call").getJSONArray("records").clone();
        }
    }

    /** The push device tokens uploaded, with their member. */
    public static JSONArray devices(StandInServer server) {
        synchronized (server) {
            return (JSONArray) server.data("call").getJSONArray("devices").clone();
        }
    }
}
