// Part of the stand-in API server (see StandInServer): what the web container and its consult
// pages ask of the app's side: article collect state, doctor follow state, the consult's people,
// video consult call records and image uploads. Collects and follows are the member's follow list
// (MemberRoutes), doctors the doctor table (DoctorRoutes); calls and uploads are in data/web.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

class WebRoutes {

    static void register(StandInServer server) {
        JSONObject web = server.data("web");
        // Collect state of an article or course (by its courseId); anyone may ask, a visitor has collected nothing.
        server.route("cms/storeAndStatus", call -> {
            String articleId = call.param("articleId");
            JSONObject member = server.sessions.member(call);
            return member != null && MemberRoutes.follows(server, member, collectType(server, articleId), articleId);
        });
        server.route("cms/store", call -> {
            JSONObject member = call.member();
            String articleId = call.param("articleId");
            MemberRoutes.follow(server, member, collectType(server, articleId), articleId, Boolean.parseBoolean(call.param("storeStatus")));
            return null;
        });
        server.route("attentionStore/isAttention", call -> {
            String doctorId = DoctorRoutes.doctor(server, call.param("userId"), "医生不存在").getString("id");
            JSONObject member = server.sessions.member(call);
            return member != null && MemberRoutes.follows(server, member, "doctor", doctorId);
        });
        server.route("attentionStore/attentionStore", call -> {
            JSONObject member = call.member();
            String doctorId = DoctorRoutes.doctor(server, call.param("userId"), "医生不存在").getString("id");
            MemberRoutes.follow(server, member, "doctor", doctorId, Boolean.parseBoolean(call.param("attention")));
            return null;
        });
        // A video consult starts with the server's call record; a doctor already in a call is busy.
        server.route("consult/startPhone", call -> {
            JSONObject member = call.member();
            long doctorId = DoctorRoutes.doctor(server, call.param("userId"), "医生不存在").getLongValue("id");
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

    /** What a collect of this id keeps: an article ("information") or a course (by its courseId). */
    private static String collectType(StandInServer server, String id) throws StandInServer.ApiError {
        if (id != null && HomeRoutes.item(server, "articles", id) != null) {
            return "information";
        }
        if (id != null && HomeRoutes.item(server, "courses", id) != null) {
            return "course";
        }
        throw Call.fail("文章不存在");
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
