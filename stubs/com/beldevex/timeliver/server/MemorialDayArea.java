// Stand-in for the Timeliver server's anniversary area: each user's anniversaries.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Anniversaries carry the app's MemorialDay fields: id, uid, themeTitle, themeRemark, themeType, lunarFlag,
 *  solarDate (yyyy/MM/dd), lunarDate (y/M/d), editTime. */
public class MemorialDayArea {

    private final TimeliverServer server;
    /** Each user's anniversaries, by user id. */
    private final Map<Long, List<JSONObject>> days = new LinkedHashMap<>();

    public MemorialDayArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.GET_MEMORIAL_DAY_LIST_URL, r -> days(r.user().id));
        server.on(AppConstants.SAVE_MEMORIAL_DAY_URL, this::save);
        server.on(AppConstants.DELETE_MEMORIAL_DAY_URL, this::delete);
    }

    /** The user's anniversaries (copies). */
    public synchronized List<JSONObject> days(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : days.getOrDefault(userId, new ArrayList<>())) {
            list.add(new JSONObject(new LinkedHashMap<>(d)));
        }
        return list;
    }

    /** themeTitle, themeType, solarDate, lunarDate, lunarFlag, themeRemark; 301 when the title is taken. */
    private synchronized Object save(Request r) {
        User user = r.user();
        List<JSONObject> mine = days.computeIfAbsent(user.id, k -> new ArrayList<>());
        String title = r.require("themeTitle");
        for (JSONObject d : mine) {
            if (title.equals(d.getString("themeTitle"))) {
                throw new ApiError(301, "已存在");
            }
        }
        JSONObject day = new JSONObject(true);
        day.put("id", String.valueOf(server.nextId()));
        day.put("uid", user.id);
        day.put("themeTitle", title);
        day.put("themeRemark", r.param("themeRemark"));
        day.put("themeType", r.intParam("themeType") == null ? 0 : r.intParam("themeType"));
        day.put("lunarFlag", r.intParam("lunarFlag") == null ? 0 : r.intParam("lunarFlag"));
        day.put("solarDate", r.require("solarDate"));
        day.put("lunarDate", r.param("lunarDate"));
        day.put("editTime", System.currentTimeMillis());
        mine.add(day);
        return null;
    }

    /** id */
    private synchronized Object delete(Request r) {
        String id = r.require("id");
        if (!days.getOrDefault(r.user().id, new ArrayList<>()).removeIf(d -> id.equals(d.getString("id")))) {
            throw new ApiError(404, "记录不存在: " + id);
        }
        return null;
    }
}
