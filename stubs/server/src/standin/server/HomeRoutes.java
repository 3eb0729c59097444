// Part of the stand-in API server (see StandInServer): the Home tab and the screens it opens:
// function menu, CMS channels and articles (read counts), search, drugs and the encyclopedia.
// Data from data/home.json; doctors are DoctorRoutes' doctor table.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;

class HomeRoutes {

    static void register(StandInServer server) {
        server.route("functions/menu", call -> home(server).getJSONArray("menu"));
        // recommended articles of a CMS (path: its code)
        server.route("cms/recommend/", call -> articles(server, a -> a.getBooleanValue("recom")
                && call.pathTail.equals(cmsOf(server, a))));
        server.route("cms/cmsChanelList/", call -> filter(home(server).getJSONArray("channels"),
                c -> call.pathTail.equals(c.getString("cmsCode"))));
        server.route("cms/articleList/", call -> articles(server,
                a -> call.pathTail.equals(a.getString("channelId"))));
        // an article's page: opening it counts as one read
        server.route("cms/detail/", call -> {
            JSONObject article = found(item(server, "articles", call.pathTail));
            article.put("readNumber", article.getIntValue("readNumber") + 1);
            return article;
        });
        server.route("course/details/", call -> found(item(server, "courses", call.pathTail)));
        // the encyclopedia: a CMS's entries grouped by their tube type, in data order
        server.route("cms/groupCmsArticle/", call -> {
            JSONObject groups = new JSONObject(true);
            for (Object o : articles(server, a -> call.pathTail.equals(cmsOf(server, a)))) {
                JSONObject a = (JSONObject) o;
                if (!groups.containsKey(a.getString("tubeType"))) {
                    groups.put(a.getString("tubeType"), new JSONArray());
                }
                groups.getJSONArray(a.getString("tubeType")).add(a);
            }
            return groups;
        });
        server.route("cms/medicine", call -> filter(home(server).getJSONArray("drugs"),
                d -> matches(call.param("searchWords"), d, "medicineName", "aliasName", "medicineComponent")));
        server.route("search/search", call -> {
            String words = call.param("searchWords");
            JSONArray found;
            switch (String.valueOf(call.param("moduleType"))) {
                case "doctor":
                    found = filter(DoctorRoutes.doctors(server), d -> matches(words, d, "name", "unitName", "skilledIn"));
                    break;
                case "information":
                    found = articles(server, a -> matches(words, a, "title", "info"));
                    break;
                case "course":
                    found = filter(home(server).getJSONArray("courses"), c -> matches(words, c, "title"));
                    break;
                case "live":
                    found = filter(server.data("class").getJSONArray("articles"), c -> live(server, c) && matches(words, c, "title", "info"));
                    break;
                default:
                    throw Call.fail("未知的搜索模块");
            }
            return page(found, call);
        });
    }

    static JSONObject home(StandInServer server) {
        return server.data("home");
    }

    /** A page of the list, by the request's pageNum and pageSize, in the shape SimplePageBean reads. */
    static JSONObject page(JSONArray all, Call call) {
        int size = call.param("pageSize") == null ? 20 : Integer.parseInt(call.param("pageSize"));
        int num = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        return Pages.page(all, num, size);
    }

    static JSONArray filter(List<?> list, Predicate<JSONObject> keep) {
        JSONArray out = new JSONArray();
        for (Object row : list) {
            if (keep.test((JSONObject) row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JSONArray articles(StandInServer server, Predicate<JSONObject> keep) {
        return filter(home(server).getJSONArray("articles"), keep);
    }

    private static String cmsOf(StandInServer server, JSONObject article) {
        JSONArray channels = filter(home(server).getJSONArray("channels"), c -> c.getString("id").equals(article.getString("channelId")));
        return channels.isEmpty() ? null : channels.getJSONObject(0).getString("cmsCode");
    }

    /**
     * The article (table "articles", by id) or course ("courses", by courseId) of any list the app
     * shows: the home data's, the online classes' (ClassRoutes) and the member screens' (MemberRoutes); or null.
     */
    static JSONObject item(StandInServer server, String table, String id) {
        String key = table.equals("courses") ? "courseId" : "id";
        for (String file : new String[]{"home", "class", "member"}) {
            JSONArray rows = server.data(file).getJSONArray(table);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (rows.getJSONObject(i).getString(key).equals(id)) {
                    return rows.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static JSONObject found(JSONObject item) throws StandInServer.ApiError {
        if (item == null) {
            throw Call.fail("内容不存在");
        }
        return item;
    }

    /** A class of a live channel (data/class.json: a channel whose name says 直播). */
    private static boolean live(StandInServer server, JSONObject lesson) {
        for (Object channels : server.data("class").getJSONObject("columns").values()) {
            if (!filter((JSONArray) channels, c -> c.getString("id").equals(lesson.getString("channelId")) && c.getString("name").contains("直播")).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** An empty word matches everything; otherwise one of the fields holds it. */
    private static boolean matches(String words, JSONObject item, String... fields) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (item.getString(field) != null && item.getString(field).contains(words.trim())) {
                return true;
            }
        }
        return false;
    }
}
