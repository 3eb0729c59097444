// Part of the stand-in API server (see StandInServer): the Me tab's member data. The counters,
// services in progress, health records, follows and collections, consults, reservations and
// vouchers of each member come from data/member.json (rows carry a memberId); its follows are the
// one list of each member's followed doctors and collected courses and articles, which every
// follow and collect route reads and writes; account settings,
// real-name verification and avatar uploads change the member of the session.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class MemberRoutes {


    static void register(StandInServer server) {
        server.route("personalCenter/info", call -> info(server, call.member()));
        server.route("personalCenter/accountSetting", call -> {
            JSONObject member = call.member();
            String nickName = call.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw Call.fail("请添加昵称");
            }
            member.put("nickName", nickName.trim());
            member.put("headPath", call.param("headPath"));
            return AccountRoutes.withToken(member, call);
        });
        server.route("consumer/realNameAuth", call -> {
            JSONObject member = call.member();
            String name = call.param("realName");
            String idNo = call.param("certificateNo");
            String birthDay = call.param("birthDay");
            if (name == null || name.trim().isEmpty()) {
                throw Call.fail("请输入真实姓名");
            }
            if (idNo == null || ("身份证".equals(call.param("certificateType")) ? !idCard(idNo) : idNo.trim().length() < 5)) {
                throw Call.fail("请输入正确的证件号码");
            }
            if (birthDay == null || !birthDay.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw Call.fail("请选择出生日期");
            }
            member.put("realName", name.trim());
            member.put("sex", call.param("sex") == null ? null : Integer.valueOf(call.param("sex")));
            member.put("birthDay", birthDay);
            member.put("certificateType", call.param("certificateType"));
            member.put("identityCard", idNo);
            member.put("realNameStatus", true);
            return null;
        });
        server.route("coupon/myCoupon", call -> {
            JSONObject member = call.member();
            String useStatus = call.param("useStatus");
            String orderSn = call.param("orderSn");
            return page(call, rows(server, "vouchers", member, v -> (useStatus == null || useStatus.equals(v.getString("status")))
                    && (orderSn == null || orderSn.equals(v.getString("orderSn")))));
        });
        server.route("consult/selectListPage", call -> {
            JSONObject member = call.member();
            String type = call.param("consultType");
            String status = call.param("status");
            List<JSONObject> consults = rows(server, "consults", member, c -> (type == null || type.equals(c.getString("consultType")))
                    && (status == null || status.equals(c.getString("status"))));
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject c : consults) {
                records.add(withDoctor(server, c));
            }
            return page(call, records);
        });
        // the member's follows (doctors) and collections (courses, information) by moduleType; without
        // one, the doctor list's "my doctors", nearest first to the location the app reports
        server.route("doctor/myDoctor", call -> {
            if (call.param("moduleType") == null) {
                return DoctorRoutes.myDoctors(server, call);
            }
            return page(call, followed(server, call.member(), call.param("moduleType")));
        });
    }

    /** The member's followed doctors or collected courses or articles (type doctor, course, information), in follow order. */
    static List<JSONObject> followed(StandInServer server, JSONObject member, String type) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject follow : rows(server, "follows", member, f -> type.equals(f.getString("type")))) {
            JSONObject item = type.equals("doctor") ? DoctorRoutes.doctor(server, follow.getString("targetId"))
                    : HomeRoutes.item(server, type.equals("course") ? "courses" : "articles", follow.getString("targetId"));
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** Whether the member follows (or has collected) the item of the type. */
    static boolean follows(StandInServer server, JSONObject member, String type, String id) {
        return !followRows(server, member, type, id).isEmpty();
    }

    /** Follows (or collects) the item of the type, or undoes it. */
    static void follow(StandInServer server, JSONObject member, String type, String id, boolean on) {
        JSONArray follows = server.data("member").getJSONArray("follows");
        follows.removeAll(followRows(server, member, type, id));
        if (on) {
            JSONObject follow = new JSONObject(true);
            follow.put("memberId", member.getLongValue("id"));
            follow.put("type", type);
            follow.put("targetId", Long.valueOf(id));
            follows.add(follow);
        }
    }

    private static List<JSONObject> followRows(StandInServer server, JSONObject member, String type, String id) {
        return rows(server, "follows", member, f -> type.equals(f.getString("type")) && f.getString("targetId").equals(id));
    }

    private static JSONObject info(StandInServer server, JSONObject member) {
        JSONObject info = new JSONObject(true);
        info.put("coupon", String.valueOf(rows(server, "vouchers", member, v -> v.getIntValue("status") == 0).size()));
        info.put("servicePack", String.valueOf(rows(server, "servicePacks", member, p -> true).size()));
        info.put("attentionStore", String.valueOf(rows(server, "follows", member, f -> true).size()));
        // services in progress: the member's consults under way (status 9 or 10)
        JSONArray services = new JSONArray();
        for (JSONObject c : rows(server, "consults", member, c -> c.getIntValue("status") == 9 || c.getIntValue("status") == 10)) {
            JSONObject s = withDoctor(server, c);
            s.put("serverType", c.getString("consultTypeName"));
            services.add(s);
        }
        info.put("progressServices", services);
        info.put("healthArchives", rows(server, "healthArchives", member, a -> true));
        return info;
    }

    private static boolean idCard(String no) {
        if (!no.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    private static List<JSONObject> rows(StandInServer server, String table, JSONObject member, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = server.data("member").getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (member.getLongValue("id") == row.getLongValue("memberId") && filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** A consult row with its doctor's name, title, unit and photo, as the lists show them. */
    private static JSONObject withDoctor(StandInServer server, JSONObject consult) {
        JSONObject row = new JSONObject(true);
        row.putAll(consult);
        JSONObject doctor = DoctorRoutes.doctor(server, consult.getString("userId"));
        if (doctor != null) {
            row.put("userName", doctor.getString("name"));
            row.put("technicalPost", doctor.getString("technicalPost"));
            row.put("unitName", doctor.getString("unitName"));
            row.put("headPath", doctor.getString("headPath"));
        }
        return row;
    }

    /** One page of rows by the request's pageNum and pageSize, in the shape SimplePageBean reads. */
    private static JSONObject page(Call call, List<JSONObject> rows) {
        int size = call.param("pageSize") == null ? 20 : Math.max(1, Integer.parseInt(call.param("pageSize")));
        int current = call.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(call.param("pageNum")));
        JSONObject page = Pages.page(rows, current, size);
        page.put("pages", Math.max(1, page.getIntValue("pages")));
        return page;
    }
}
