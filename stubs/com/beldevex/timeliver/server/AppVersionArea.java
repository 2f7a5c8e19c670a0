// Stand-in for the Timeliver server's app versions: the latest release and the release history.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class AppVersionArea {

    /** The releases, newest first (the app's AppVersionEntity fields, plus appPlatform: 0 Android). */
    private final List<JSONObject> versions = new ArrayList<>();

    public AppVersionArea(TimeliverServer server) {
        publishVersion("1_0_6", "Timeliver 1.0.6", "");
        server.on(AppConstants.URL_APP_VERSION, r -> {
            List<JSONObject> list = versionsOf(r.intParam("appPlatform"));
            if (list.isEmpty()) {
                throw new ApiError(404, "暂无版本信息");
            }
            return list.get(0);
        });
        server.on(AppConstants.GET_UPDATE_HISTORY_URL, r -> versionsOf(r.intParam("appPlatform")));
    }

    /** Adds a newest Android release, version like "1_0_7" (test hook: lets a test offer an update). */
    public synchronized void publishVersion(String version, String updateContent, String updateUrl) {
        JSONObject v = new JSONObject(true);
        v.put("appPlatform", 0);
        v.put("serverVersion", version);
        v.put("updateVersion", version);
        v.put("updateContent", updateContent);
        v.put("updateUrl", updateUrl);
        v.put("updateTime", System.currentTimeMillis());
        versions.add(0, v);
    }

    private synchronized List<JSONObject> versionsOf(Integer platform) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject v : versions) {
            if (v.getIntValue("appPlatform") == (platform == null ? 0 : platform)) {
                list.add(v);
            }
        }
        return list;
    }
}
