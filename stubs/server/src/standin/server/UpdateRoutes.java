// Part of the stand-in API server (see StandInServer): the update check and the APK download.
// Releases come from data/update.json; the check answers the newest release for the app's type and
// package, with its apkUrl on this server, which serves the release's file from data/apk/.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;

class UpdateRoutes {

    static void register(StandInServer server) {
        server.route("apk/version", call -> {
            String type = call.param("type");
            String packageName = call.param("packageName");
            JSONArray releases = server.data("update").getJSONArray("releases");
            JSONObject newest = null;
            for (int i = 0; i < releases.size(); i++) {
                JSONObject release = releases.getJSONObject(i);
                if (release.getString("type").equals(type) && release.getString("package_name").equals(packageName)
                        && (newest == null || code(release) > code(newest))) {
                    newest = release;
                }
            }
            if (newest == null) {
                throw Call.fail("没有该应用的版本信息");
            }
            JSONObject answer = new JSONObject(true);
            answer.putAll(newest);
            answer.put("apkUrl", server.url() + "/api/apk/download/" + newest.getString("apkName"));
            return answer;
        });
        server.route("apk/download/", call -> {
            String name = call.pathTail;
            try (InputStream in = name.matches("[\\w.-]+\\.apk") ? UpdateRoutes.class.getResourceAsStream("/apk/" + name) : null) {
                if (in == null) {
                    throw new StandInServer.ApiError(404, "no such file: " + name);
                }
                return in.readAllBytes();
            } catch (IOException e) {
                throw Call.fail(e.getMessage());
            }
        });
    }

    /** The version code as the app compares it: "2.00.015" is 200015. */
    private static int code(JSONObject release) {
        return Integer.parseInt(release.getString("versionCode").replace(".", ""));
    }
}
