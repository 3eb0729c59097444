// Part of the stand-in API server (see StandInServer): the online-class tab. A CMS column (its code,
// e.g. "webCms001") holds channels; each channel holds courses and live classes, served as article
// pages, whose read counts grow as they are opened. Columns and classes come from data/class.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ClassRoutes {

    static void register(StandInServer server) {
        JSONObject data = server.data("class");
        // the channels of a column: {"content": [{id, name}, ...]}
        server.route("index/allChannelArticle", call -> {
            JSONObject answer = new JSONObject(true);
            answer.put("content", channels(data, call.param("channelCode")));
            return answer;
        });
        // a page of a channel's classes (articleClass), or of all channels of a column (subClass)
        // when articleClass is absent or 0; the only caller sends searchWords "0" (no words)
        server.route("index/articlePage", call -> {
            int pageNum = Math.max(1, intParam(call, "pageNum", 1));
            int pageSize = Math.max(1, intParam(call, "pageSize", 10));
            int channelId = intParam(call, "articleClass", 0);
            JSONArray inColumn = call.param("subClass") == null ? null : channels(data, call.param("subClass"));
            JSONArray found = new JSONArray();
            for (Object o : data.getJSONArray("articles")) {
                JSONObject article = (JSONObject) o;
                int channel = article.getIntValue("channelId");
                if (channelId != 0 ? channel == channelId : inColumn == null || hasChannel(inColumn, channel)) {
                    found.add(article);
                }
            }
            return Pages.page(found, pageNum, pageSize);
        });
        // a class was opened: its read count goes up by one; answers the new count
        server.route("index/increReading", call -> {
            String id = call.param("articleId");
            for (Object o : data.getJSONArray("articles")) {
                JSONObject article = (JSONObject) o;
                if (article.getString("id").equals(id)) {
                    article.put("readNumber", String.valueOf(article.getIntValue("readNumber") + 1));
                    return article.getString("readNumber");
                }
            }
            throw Call.fail("文章不存在");
        });
    }

    private static JSONArray channels(JSONObject data, String code) throws StandInServer.ApiError {
        JSONArray channels = code == null ? null : data.getJSONObject("columns").getJSONArray(code.trim());
        if (channels == null) {
            throw Call.fail("栏目不存在");
        }
        return channels;
    }

    private static boolean hasChannel(JSONArray channels, int id) {
        for (Object o : channels) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return true;
            }
        }
        return false;
    }

    private static int intParam(Call call, String name, int otherwise) throws StandInServer.ApiError {
        String value = call.param(name);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Call.fail(name + "格式错误");
        }
    }

    /** The read count the server holds for a class. */
    public static String readNumber(StandInServer server, long id) {
        synchronized (server) {
            for (Object o : server.data("class").getJSONArray("articles")) {
                if (((JSONObject) o).getLongValue("id") == id) {
                    return ((JSONObject) o).getString("readNumber");
                }
            }
            return null;
        }
    }
}
