// Stand-in for the Timeliver server's morning diary area: each user's entries by day, and a day's entries made from the server's template.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entries carry the app's MorningDiaryBean fields: id, uid, title, content, diaryYear, diaryMonth, diaryDay, sortNum. */
public class MorningDiaryArea {

    /** The template's text under each title the app sends; other titles start empty. */
    private static final Map<String, String> TEMPLATE = new HashMap<>();

    static {
        TEMPLATE.put("今日计划", "1. \n2. \n3. ");
        TEMPLATE.put("昨日回顾", "完成了：\n没完成：\n");
        TEMPLATE.put("健康", "睡眠：\n运动：\n饮食：");
        TEMPLATE.put("工作", "今天最重要的一件事：");
        TEMPLATE.put("学习", "在学：\n收获：");
        TEMPLATE.put("生活", "今天想为自己做的事：");
        TEMPLATE.put("感恩", "感谢：");
        TEMPLATE.put("灵感", "想到的点子：");
    }

    private final TimeliverServer server;
    /** Each user's entries, by user id. */
    private final Map<Long, List<JSONObject>> entries = new HashMap<>();

    public MorningDiaryArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.URL_MORNING_DIARY_LIST, this::list);
        server.on(AppConstants.URL_MORNING_DIARY_TEMPLATE, this::template);
        server.on(AppConstants.URL_MORNING_DIARY_SAVE, this::save);
        server.on(AppConstants.URL_MORNING_DIARY_DELETE, this::delete);
    }

    /** The user's entries (copies). */
    public synchronized List<JSONObject> entries(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : entries.getOrDefault(userId, new ArrayList<>())) {
            list.add(new JSONObject(new LinkedHashMap<>(e)));
        }
        return list;
    }

    /** diaryYear, diaryMonth, diaryDay: that day's entries, highest sortNum first. */
    private synchronized Object list(Request r) {
        int year = number(r, "diaryYear");
        int month = number(r, "diaryMonth");
        int day = number(r, "diaryDay");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : entries.getOrDefault(r.user().id, new ArrayList<>())) {
            if (e.getIntValue("diaryYear") == year && e.getIntValue("diaryMonth") == month && e.getIntValue("diaryDay") == day) {
                list.add(e);
            }
        }
        list.sort((a, b) -> Integer.compare(b.getIntValue("sortNum"), a.getIntValue("sortNum")));
        return list;
    }

    /** diaryYear, diaryMonth, diaryDay, title (titles joined by "_"): one entry per title, sortNum its place. */
    private synchronized Object template(Request r) {
        User user = r.user();
        String[] titles = r.require("title").split("_");
        for (int i = 0; i < titles.length; i++) {
            JSONObject e = newEntry(user, r);
            e.put("title", titles[i]);
            e.put("content", TEMPLATE.getOrDefault(titles[i], ""));
            e.put("sortNum", i);
        }
        return null;
    }

    /** id (absent for a new entry), diaryYear, diaryMonth, diaryDay, sortNum, title, content. */
    private synchronized Object save(Request r) {
        User user = r.user();
        String id = r.param("id");
        int sortNum = number(r, "sortNum");
        String title = r.require("title");
        String content = r.require("content");
        JSONObject e;
        if (id == null || id.isEmpty()) {
            e = newEntry(user, r);
        } else {
            e = find(user, id);
            e.put("diaryYear", number(r, "diaryYear"));
            e.put("diaryMonth", number(r, "diaryMonth"));
            e.put("diaryDay", number(r, "diaryDay"));
        }
        e.put("sortNum", sortNum);
        e.put("title", title);
        e.put("content", content);
        return e;
    }

    /** id: the entry to delete. */
    private synchronized Object delete(Request r) {
        User user = r.user();
        entries.get(user.id).remove(find(user, r.require("id")));
        return null;
    }

    private JSONObject newEntry(User user, Request r) {
        JSONObject e = new JSONObject(true);
        e.put("id", String.valueOf(server.nextId()));
        e.put("uid", user.id);
        e.put("diaryYear", number(r, "diaryYear"));
        e.put("diaryMonth", number(r, "diaryMonth"));
        e.put("diaryDay", number(r, "diaryDay"));
        entries.computeIfAbsent(user.id, k -> new ArrayList<>()).add(e);
        return e;
    }

    private JSONObject find(User user, String id) {
        for (JSONObject e : entries.getOrDefault(user.id, new ArrayList<>())) {
            if (id.equals(e.getString("id"))) {
                return e;
            }
        }
        throw new ApiError(404, "晨记不存在");
    }

    private static int number(Request r, String name) {
        r.require(name);
        return r.intParam(name);
    }
}
