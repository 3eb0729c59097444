// Part of the stand-in API server (see StandInServer): what the web container and its consult
// pages ask of the app's side: article collect state, doctor follow state, the consult's people,
// video consult call records and image uploads. Data from data/web.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

class WebRoutes {

    static void register(StandInServer server) {
        JSONObject web = server.data("web");
        // Collect state of an article; anyone may ask, a visitor has collected nothing.
        server.route("cms/storeAndStatus", call -> {
            long articleId = find(web, "articles", call.param("articleId"), "文章不存在").getLongValue("id");
            JSONObject member = server.sessions.member(call);
            return member != null && has(marks(web, "collected", member), articleId);
        });
        server.route("cms/store", call -> {
            JSONObject member = call.member();
            long articleId = find(web, "articles", call.param("articleId"), "文章不存在").getLongValue("id");
            mark(marks(web, "collected", member), articleId, Boolean.parseBoolean(call.param("storeStatus")));
            return null;
        });
        server.route("attentionStore/isAttention", call -> {
            long doctorId = doctor(server, call.param("userId")).getLongValue("id");
            JSONObject member = server.sessions.member(call);
            return member != null && has(marks(web, "follows", member), doctorId);
        });
        server.route("attentionStore/attentionStore", call -> {
            JSONObject member = call.member();
            long doctorId = doctor(server, call.param("userId")).getLongValue("id");
            mark(marks(web, "follows", member), doctorId, Boolean.parseBoolean(call.param("attention")));
            return null;
        });
        // A video consult starts with the server's call record; a doctor already in a call is busy.
        server.route("consult/startPhone", call -> {
            JSONObject member = call.member();
            long doctorId = doctor(server, call.param("userId")).getLongValue("id");
            JSONArray calls = web.getJSONArray("calls");
            for (int i = 0; i < calls.size(); i++) {
                if (calls.getJSONObject(i).getLongValue("doctorId") == doctorId && "calling".equals(calls.getJSONObject(i).getString("state"))) {
                    throw Call.fail("医生正在通话中，请稍后再试");
                }
            }
            JSONObject record = new JSONObject(true);
            record.put("id", calls.size() + 1);
            record.put("doctorId", doctorId);
            record.put("memberId", member.getLongValue("id"));
            record.put("startTime", new Date());
            record.put("state", "calling");
            calls.add(record);
            return record;
        });
        // One image (multipart part "file"), kept by the server; JPEG and PNG only.
        server.route("upload/imgSingle", call -> {
            call.member();
            byte[] file = filePart(call);
            boolean png = file.length > 8 && (file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
            boolean jpeg = file.length > 3 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
            if (!png && !jpeg) {
                throw Call.fail("只能上传jpg或png格式的图片");
            }
            JSONArray files = web.getJSONArray("files");
            String name = (files.size() + 1) + (png ? ".png" : ".jpg");
            JSONObject saved = new JSONObject(true);
            saved.put("filePath", "https://clinic-app.example/hc-files/upload/" + name);
            saved.put("fileName", name);
            saved.put("fileSize", file.length);
            files.add(saved);
            return saved;
        });
    }

    /** A doctor whose consult page the app opens: the pages' own doctors or the doctor list's (data/doctor.json). */
    static JSONObject doctor(StandInServer server, String id) throws StandInServer.ApiError {
        for (String file : new String[]{"web", "doctor"}) {
            for (Object o : server.data(file).getJSONArray("doctors")) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        throw Call.fail("医生不存在");
    }

    private static JSONObject find(JSONObject web, String list, String id, String missing) throws StandInServer.ApiError {
        JSONArray items = web.getJSONArray(list);
        for (int i = 0; id != null && i < items.size(); i++) {
            if (id.equals(items.getJSONObject(i).getString("id"))) {
                return items.getJSONObject(i);
            }
        }
        throw Call.fail(missing);
    }

    /** The member's marked ids (collected articles, followed doctors). */
    private static JSONArray marks(JSONObject web, String kind, JSONObject member) {
        JSONObject byMember = web.getJSONObject(kind);
        String key = member.getString("id");
        if (byMember.getJSONArray(key) == null) {
            byMember.put(key, new JSONArray());
        }
        return byMember.getJSONArray(key);
    }

    private static boolean has(JSONArray ids, long id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.getLongValue(i) == id) {
                return true;
            }
        }
        return false;
    }

    private static void mark(JSONArray ids, long id, boolean on) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.getLongValue(i) == id) {
                ids.remove(i);
            }
        }
        if (on) {
            ids.add(id);
        }
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(Call call) throws StandInServer.ApiError {
        String type = call.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || call.raw == null) {
            throw Call.fail("没有上传文件");
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = call.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, boundary, start + boundary.length);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                return Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            }
            start = next;
        }
        throw Call.fail("没有上传文件");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
