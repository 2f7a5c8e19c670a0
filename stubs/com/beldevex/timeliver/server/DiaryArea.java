// Stand-in for the Timeliver server's diary area: each user's diaries (one a day), saved, deleted and downloaded by the login sync.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Diaries carry the app's DiaryEntity fields: id, uid, title, content, mood, weather, diaryYear, diaryMonth, diaryDay. */
public class DiaryArea {

    private final TimeliverServer server;
    /** Each user's diaries, by user id. */
    private final Map<Long, List<JSONObject>> diaries = new HashMap<>();

    public DiaryArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.DIARY_SAVE_URL, this::save);
        server.on(AppConstants.DELETE_DIARY_URL, this::delete);
        server.on(AppConstants.DIARY_SYNC, r -> list(r.user().id));
    }

    /** The user's diaries (copies). */
    public synchronized List<JSONObject> list(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : diaries.getOrDefault(userId, new ArrayList<>())) {
            list.add(new JSONObject(new LinkedHashMap<>(d)));
        }
        return list;
    }

    /** id (absent for a new diary), title, content, mood, weather, diaryYear, diaryMonth, diaryDay;
     *  301 when another diary of the user has that date. */
    private synchronized Object save(Request r) {
        User user = r.user();
        List<JSONObject> mine = diaries.computeIfAbsent(user.id, k -> new ArrayList<>());
        String id = r.param("id");
        JSONObject diary = id == null || id.isEmpty() ? null : find(mine, id);
        if (id != null && !id.isEmpty() && diary == null) {
            throw new ApiError(404, "日记不存在");
        }
        int year = number(r, "diaryYear");
        int month = number(r, "diaryMonth");
        int day = number(r, "diaryDay");
        for (JSONObject other : mine) {
            if (other != diary && other.getIntValue("diaryYear") == year && other.getIntValue("diaryMonth") == month
                    && other.getIntValue("diaryDay") == day) {
                throw new ApiError(301, "当前日期的日记已存在");
            }
        }
        if (diary == null) {
            diary = new JSONObject(true);
            diary.put("id", "diary_" + server.nextId());
            diary.put("uid", user.id);
            mine.add(diary);
        }
        diary.put("title", r.require("title"));
        diary.put("content", r.require("content"));
        diary.put("mood", number(r, "mood"));
        diary.put("weather", number(r, "weather"));
        diary.put("diaryYear", year);
        diary.put("diaryMonth", month);
        diary.put("diaryDay", day);
        return diary;
    }

    /** did: the diary to delete. */
    private synchronized Object delete(Request r) {
        List<JSONObject> mine = diaries.getOrDefault(r.user().id, new ArrayList<>());
        JSONObject diary = find(mine, r.require("did"));
        if (diary == null) {
            throw new ApiError(404, "日记不存在");
        }
        mine.remove(diary);
        return null;
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject d : list) {
            if (id.equals(d.getString("id"))) {
                return d;
            }
        }
        return null;
    }

    private static int number(Request r, String name) {
        r.require(name);
        return r.intParam(name);
    }
}
