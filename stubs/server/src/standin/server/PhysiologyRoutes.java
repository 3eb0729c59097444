// Part of the stand-in API server (see StandInServer): the period calendar. Each member's period
// settings (cycle and period length), recorded periods and daily records (temperature, weight,
// "knew"), from data/physiology.json and kept as the app saves them; a month is answered as the
// calendar parses it.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

class PhysiologyRoutes {

    /** A start moved earlier may lie at most this many days before the period it moves. */
    private static final int NEAR_DAYS = 5;
    private static final int MAX_PERIOD_DAYS = 15;

    static void register(StandInServer server) {
        server.route("physiology/getMenstruationBasis", call -> {
            JSONObject basis = mine(server, "basis", call).getJSONObject("basis");
            if (basis == null) {
                return null;
            }
            JSONObject answer = new JSONObject(true);
            answer.put("memberId", call.member().getLong("id"));
            answer.putAll(basis);
            return answer;
        });
        server.route("physiology/saveOrUpdateBasis", call -> {
            Integer cycle = call.body.getInteger("menstruationCycle");
            Integer duration = call.body.getInteger("menstruationDuration");
            if (cycle == null || duration == null || cycle < 17 || cycle > 80 || duration < 1 || duration > 30 || duration >= cycle) {
                throw Call.fail("请设置正确的经期和周期天数");
            }
            JSONObject basis = new JSONObject(true);
            basis.put("menstruationCycle", cycle);
            basis.put("menstruationDuration", duration);
            server.data("physiology").getJSONObject("basis").put(memberKey(call), basis);
            return null;
        });
        server.route("physiology/getBaseInfoByDate", call -> month(server, call, day(call, "date").withDayOfMonth(1)));
        server.route("physiology/updateMenstruationDate", call -> {
            LocalDate day = pastDay(call, "menstruationDate");
            if (mine(server, "basis", call).getJSONObject("basis") == null) {
                throw new StandInServer.ApiError(1006, "请先设置经期");
            }
            JSONArray periods = periods(server, call);
            for (int i = 0; i < periods.size(); i++) {
                JSONObject period = periods.getJSONObject(i);
                long after = ChronoUnit.DAYS.between(day, LocalDate.parse(period.getString("start")));
                if (after == 0) {
                    // the start marked again is taken back
                    periods.remove(i);
                    return null;
                }
                if (after > 0 && after <= NEAR_DAYS) {
                    period.put("start", day.toString());
                    return null;
                }
                if (after < 0 && !day.isAfter(lastDay(server, call, period))) {
                    throw Call.fail("当天已在经期中");
                }
            }
            JSONObject data = server.data("physiology");
            int id = data.getIntValue("lastPeriodId") + 1;
            data.put("lastPeriodId", id);
            JSONObject period = new JSONObject(true);
            period.put("id", id);
            period.put("start", day.toString());
            periods.add(period);
            periods.sort((a, b) -> ((JSONObject) a).getString("start").compareTo(((JSONObject) b).getString("start")));
            return null;
        });
        server.route("physiology/settingMenstruationEndDate", call -> {
            LocalDate day = pastDay(call, "menstruationEndDate");
            JSONArray periods = periods(server, call);
            for (int i = periods.size() - 1; i >= 0; i--) {
                LocalDate start = LocalDate.parse(periods.getJSONObject(i).getString("start"));
                if (!start.isAfter(day)) {
                    if (ChronoUnit.DAYS.between(start, day) >= MAX_PERIOD_DAYS) {
                        break;
                    }
                    periods.getJSONObject(i).put("end", day.toString());
                    return null;
                }
            }
            throw Call.fail("请先标记月经开始日");
        });
        server.route("physiology/saveBaseInfo", call -> {
            if (!"knewRecord".equals(call.param("opType"))) {
                throw Call.fail("未知的记录类型");
            }
            JSONObject record = record(server, call, pastDay(call, "date"));
            Boolean knew = call.body.getBoolean("data");
            record.put("knew", knew != null ? knew : !record.getBooleanValue("knew"));
            return null;
        });
        server.route("physiology/saveOrUpdateTemperature", call ->
                saveValue(server, call, "temperature", call.param("temperature"), "temperatDate", 34, 43));
        server.route("physiology/saveOrUpdateWeight", call ->
                saveValue(server, call, "weight", call.param("weight"), "measureDate", 20, 200));
        server.route("physiology/delTemperatureOrWeight", call -> {
            String type = call.param("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw Call.fail("未知的记录类型");
            }
            record(server, call, day(call, "date")).remove("1".equals(type) ? "temperature" : "weight");
            return null;
        });
    }

    /**
     * The month: one baseInfo entry a day, and three lists of periods (as MenstruationInfo): the
     * latest one that starts before the month, those that start in it, those that start in the
     * next month. A period without an end lasts the member's period length.
     */
    private static JSONObject month(StandInServer server, Call call, LocalDate first) throws StandInServer.ApiError {
        JSONObject records = mine(server, "records", call).getJSONObject("records");
        JSONArray periods = periods(server, call);
        JSONArray baseInfo = new JSONArray();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            JSONObject record = records == null ? null : records.getJSONObject(day.toString());
            JSONObject info = new JSONObject(true);
            info.put("knew", record != null && record.getBooleanValue("knew"));
            info.put("menstruationStart", false);
            info.put("menstruationEnd", false);
            for (int i = 0; i < periods.size(); i++) {
                JSONObject period = periods.getJSONObject(i);
                if (day.toString().equals(period.getString("start"))) {
                    info.put("menstruationStart", true);
                }
                if (day.toString().equals(period.getString("end"))) {
                    info.put("menstruationEnd", true);
                }
            }
            info.put("temperature", record == null ? null : record.getString("temperature"));
            info.put("weight", record == null ? null : record.getString("weight"));
            baseInfo.add(info);
        }
        JSONArray before = new JSONArray();
        JSONArray within = new JSONArray();
        JSONArray next = new JSONArray();
        for (int i = 0; i < periods.size(); i++) {
            JSONObject period = periods.getJSONObject(i);
            LocalDate start = LocalDate.parse(period.getString("start"));
            JSONObject info = new JSONObject(true);
            info.put("id", period.getString("id"));
            info.put("menstruationDate", start.toString());
            info.put("menstruationEndDate", period.getString("end"));
            info.put("menstruationDuration", String.valueOf(ChronoUnit.DAYS.between(start, lastDay(server, call, period)) + 1));
            if (start.isBefore(first)) {
                before.clear();
                before.add(info);
            } else if (start.isBefore(first.plusMonths(1))) {
                within.add(info);
            } else if (start.isBefore(first.plusMonths(2))) {
                next.add(info);
            }
        }
        JSONArray menstruationList = new JSONArray();
        menstruationList.add(before);
        menstruationList.add(within);
        menstruationList.add(next);
        JSONObject answer = new JSONObject(true);
        answer.put("baseInfo", baseInfo);
        answer.put("menstruationList", menstruationList);
        return answer;
    }

    private static LocalDate lastDay(StandInServer server, Call call, JSONObject period) throws StandInServer.ApiError {
        if (period.getString("end") != null) {
            return LocalDate.parse(period.getString("end"));
        }
        JSONObject basis = mine(server, "basis", call).getJSONObject("basis");
        int duration = basis == null ? 1 : basis.getIntValue("menstruationDuration");
        return LocalDate.parse(period.getString("start")).plusDays(duration - 1);
    }

    private static Object saveValue(StandInServer server, Call call, String field, String value, String dateField, double min, double max)
            throws StandInServer.ApiError {
        JSONObject record = record(server, call, pastDay(call, dateField));
        if (value == null || value.isEmpty()) {
            record.remove(field);
            return null;
        }
        try {
            double number = Double.parseDouble(value);
            if (number < min || number > max) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw Call.fail("数值超出范围");
        }
        record.put(field, value);
        return null;
    }

    private static String memberKey(Call call) throws StandInServer.ApiError {
        return call.member().getString("id");
    }

    /** A one-entry object {area: the member's entry of that area, or null}. */
    private static JSONObject mine(StandInServer server, String area, Call call) throws StandInServer.ApiError {
        JSONObject answer = new JSONObject();
        answer.put(area, server.data("physiology").getJSONObject(area).get(memberKey(call)));
        return answer;
    }

    private static JSONArray periods(StandInServer server, Call call) throws StandInServer.ApiError {
        JSONObject all = server.data("physiology").getJSONObject("periods");
        String key = memberKey(call);
        if (all.getJSONArray(key) == null) {
            all.put(key, new JSONArray());
        }
        return all.getJSONArray(key);
    }

    private static JSONObject record(StandInServer server, Call call, LocalDate day) throws StandInServer.ApiError {
        JSONObject all = server.data("physiology").getJSONObject("records");
        String key = memberKey(call);
        if (all.getJSONObject(key) == null) {
            all.put(key, new JSONObject(true));
        }
        JSONObject records = all.getJSONObject(key);
        if (records.getJSONObject(day.toString()) == null) {
            records.put(day.toString(), new JSONObject(true));
        }
        return records.getJSONObject(day.toString());
    }

    /** The date in the field, written yyyy-M-d with or without zero padding. */
    private static LocalDate day(Call call, String field) throws StandInServer.ApiError {
        String value = call.param(field);
        try {
            String[] parts = value.split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw Call.fail("日期格式错误");
        }
    }

    private static LocalDate pastDay(Call call, String field) throws StandInServer.ApiError {
        LocalDate day = day(call, field);
        if (day.isAfter(LocalDate.now())) {
            throw Call.fail("无法记录未来的日子");
        }
        return day;
    }
}
