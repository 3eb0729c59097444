// Part of the stand-in API server (see StandInServer): the member's message centre: groups with
// their unread counts, a group's messages, marking read and the unread total. Data from
// data/message.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MessageRoutes {

    static void register(StandInServer server) {
        server.route("messageCenter/allUnreadMsgCount", call ->
                HomeRoutes.filter(mine(server, call, null), m -> !m.getBooleanValue("read")).size());
        // one row a group that holds messages: its latest message and how many are unread
        server.route("messageCenter/msgGroupPage", call -> {
            JSONArray rows = new JSONArray();
            JSONArray groups = server.data("message").getJSONArray("msgGroups");
            for (int i = 0; i < groups.size(); i++) {
                JSONArray messages = mine(server, call, groups.getJSONObject(i).getString("code"));
                if (!messages.isEmpty()) {
                    JSONObject latest = messages.getJSONObject(messages.size() - 1);
                    JSONObject row = new JSONObject(true);
                    row.putAll(groups.getJSONObject(i));
                    row.put("content", latest.getString("content"));
                    row.put("date", latest.getString("date"));
                    row.put("consultId", latest.get("consultId"));
                    row.put("unReadCount", HomeRoutes.filter(messages, m -> !m.getBooleanValue("read")).size());
                    rows.add(row);
                }
            }
            return HomeRoutes.page(rows, call);
        });
        // a group's messages; a message's unReadCount is what the list reads: 1 once read, else 0
        server.route("messageCenter/msgPageByCode", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : mine(server, call, call.param("code"))) {
                JSONObject row = new JSONObject(true);
                row.putAll((JSONObject) o);
                row.put("unReadCount", row.getBooleanValue("read") ? 1 : 0);
                rows.add(row);
            }
            return HomeRoutes.page(rows, call);
        });
        // a message by its id, or without one every message of the group (code)
        server.route("messageCenter/update2Read", call -> {
            String id = call.param("id");
            JSONArray marked = HomeRoutes.filter(mine(server, call, call.param("code")),
                    m -> id == null || id.equals(m.getString("id")));
            if (marked.isEmpty()) {
                throw Call.fail("消息不存在");
            }
            for (Object m : marked) {
                ((JSONObject) m).put("read", true);
            }
            return null;
        });
    }

    /** The logged-in member's messages, of one group when code is given. */
    /** A message pushed to the member (a new unread system notice), as the push service delivers them. */
    public static void sendMessage(StandInServer server, long memberId) {
        synchronized (server) {
            JSONArray messages = server.data("message").getJSONArray("messages");
            JSONObject message = new JSONObject(true);
            message.put("id", 800 + messages.size());
            message.put("memberId", memberId);
            message.put("code", "notification_type1");
            message.put("groupUserName", "系统通知");
            message.put("content", "新消息");
            message.put("read", false);
            messages.add(message);
        }
    }

    private static JSONArray mine(StandInServer server, Call call, String code) throws StandInServer.ApiError {
        long member = call.member().getLongValue("id");
        return HomeRoutes.filter(server.data("message").getJSONArray("messages"),
                m -> m.getLongValue("memberId") == member && (code == null || code.equals(m.getString("code"))));
    }
}
