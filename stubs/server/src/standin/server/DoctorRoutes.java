// Part of the stand-in API server (see StandInServer): provinces and cities, hospitals, doctors,
// the doctor banner and statistics, and a member's own doctors. Data from data/doctor.json, whose
// doctors are the one doctor table every route looks doctors up in; a doctor's hospital (unitId)
// gives its unit name and city.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DoctorRoutes {

    static void register(StandInServer server) {
        server.route("area/newAllProvice", call -> data(server).getJSONArray("provinces"));
        server.route("area/allHotCity", call -> cities(server, null));
        server.route("area/city/", call -> cities(server, call.pathTail));
        server.route("advert/banner/", call -> {
            JSONArray banners = data(server).getJSONObject("banners").getJSONArray(call.pathTail);
            return banners != null ? banners : new JSONArray();
        });
        server.route("statistics/doctorHopital", call -> {
            JSONObject stats = new JSONObject(true);
            stats.put("tripleA", hospitals(server, null, null, "三甲医院").size());
            stats.put("reproductiveCenter", hospitals(server, null, null, "生殖中心").size());
            stats.put("expertDoctor", data(server).getJSONArray("doctors").size());
            return stats;
        });
        server.route("hospital/list", call -> hospitals(server, call.param("areaCode"), call.param("searchWords"), call.param("level")));
        server.route("doctor/doctorList", call -> doctorPage(server, call));
    }

    private static JSONObject data(StandInServer server) {
        return server.data("doctor");
    }

    /** The hot cities ("全国" first), or the cities of a province. */
    private static List<JSONObject> cities(StandInServer server, String provinceId) throws StandInServer.ApiError {
        List<JSONObject> out = new ArrayList<>();
        JSONArray cities = data(server).getJSONArray("cities");
        for (int i = 0; i < cities.size(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if (provinceId == null ? city.getBooleanValue("hot") : provinceId.equals(city.getString("provinceId"))) {
                out.add(city);
            }
        }
        if (provinceId != null && out.isEmpty()) {
            throw Call.fail("没有这个省份");
        }
        return out;
    }

    /** Hospitals in the city (empty: all), whose name has the keyword, of the level ("": any). */
    private static List<JSONObject> hospitals(StandInServer server, String areaCode, String keyword, String level) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray hospitals = data(server).getJSONArray("hospitals");
        for (int i = 0; i < hospitals.size(); i++) {
            JSONObject h = hospitals.getJSONObject(i);
            if ((isEmpty(areaCode) || areaCode.equals(h.getString("areaCode")))
                    && (isEmpty(keyword) || h.getString("name").contains(keyword.trim()))
                    && (isEmpty(level) || h.getJSONArray("levels").contains(level))) {
                out.add(h);
            }
        }
        return out;
    }

    private static JSONObject hospital(StandInServer server, long id) {
        for (JSONObject h : hospitals(server, null, null, null)) {
            if (h.getLongValue("id") == id) {
                return h;
            }
        }
        return new JSONObject();
    }

    /** Every doctor of the table, as the app shows it. */
    static List<JSONObject> doctors(StandInServer server) {
        List<JSONObject> out = new ArrayList<>();
        for (Object d : data(server).getJSONArray("doctors")) {
            out.add(doctor(server, (JSONObject) d));
        }
        return out;
    }

    /** The doctor with this id, as the app shows it, or null. */
    static JSONObject doctor(StandInServer server, String id) {
        for (JSONObject d : doctors(server)) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The doctor with this id, as the app shows it, or the answer that there is none. */
    static JSONObject doctor(StandInServer server, String id, String missing) throws StandInServer.ApiError {
        JSONObject doctor = doctor(server, id);
        if (doctor == null) {
            throw Call.fail(missing);
        }
        return doctor;
    }

    /** A doctor as the app shows it: with its hospital's name. */
    private static JSONObject doctor(StandInServer server, JSONObject d) {
        JSONObject out = new JSONObject(true);
        out.putAll(d);
        out.put("unitName", hospital(server, d.getLongValue("unitId")).getString("name"));
        return out;
    }

    /** Doctors of the city that offer the consult type (1 text, 2 video; 0 any), sorted, one page. */
    private static JSONObject doctorPage(StandInServer server, Call call) {
        String areaCode = call.param("areaCode");
        int consultType = call.body.getIntValue("consultType");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : doctors(server)) {
            JSONObject unit = hospital(server, d.getLongValue("unitId"));
            if ((isEmpty(areaCode) || areaCode.equals(unit.getString("areaCode")))
                    && (consultType == 0 || "1".equals(d.getJSONArray("consultProject").getJSONObject(consultType - 1).getString("open")))) {
                found.add(d);
            }
        }
        int sort = call.body.getIntValue("sortType");
        if (sort == 1) {
            found.sort(Comparator.comparing((JSONObject d) -> Double.valueOf(d.getString("prasiRat"))).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparing((JSONObject d) -> d.getIntValue("consultNum")).reversed());
        }
        int size = Math.max(1, call.body.getIntValue("pageSize"));
        int num = Math.max(1, call.body.getIntValue("pageNum"));
        return Pages.page(found, num, size);
    }

    /** The member's followed doctors, nearest first to the location the app reports (which is kept). */
    static List<JSONObject> myDoctors(StandInServer server, Call call) throws StandInServer.ApiError {
        JSONObject member = call.member();
        if (call.body.get("lat") != null && call.body.get("lng") != null) {
            member.put("lat", call.body.getDouble("lat"));
            member.put("lng", call.body.getDouble("lng"));
        }
        List<JSONObject> out = MemberRoutes.followed(server, member, "doctor");
        if (member.get("lat") != null) {
            out.sort(Comparator.comparing((JSONObject d) -> {
                JSONObject h = hospital(server, d.getLongValue("unitId"));
                return Math.hypot(h.getDoubleValue("lat") - member.getDoubleValue("lat"), h.getDoubleValue("lng") - member.getDoubleValue("lng"));
            }));
        }
        return out;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
