// Stand-in for the Timeliver server's time-capsule area: each user's letters, opened once their date has come.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Letters carry the app's TimeCapsuleEntity fields: id, uid, content, type (1 text), openFlag, fromDate
 *  (yyyy-MM-dd HH:mm:ss, when written), toDate (yyyy-MM-dd, when it opens). */
public class TimeCapsuleArea {

    private final TimeliverServer server;
    /** Each user's letters, by user id. */
    private final Map<Long, List<JSONObject>> letters = new LinkedHashMap<>();

    public TimeCapsuleArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.TIME_CAPSULE_LIST_URL, r -> letters(r.user().id));
        server.on(AppConstants.TIME_CAPSULE_ADD_URL, r -> {
            add(r.user().id, r.require("toDate"), r.require("content"));
            return null;
        });
    }

    /** The user's letters, openFlag 1 for those whose date has come (copies). */
    public synchronized List<JSONObject> letters(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : letters.getOrDefault(userId, new ArrayList<>())) {
            JSONObject copy = new JSONObject(new LinkedHashMap<>(l));
            copy.put("openFlag", LocalDate.parse(l.getString("toDate")).isAfter(LocalDate.now()) ? 0 : 1);
            list.add(copy);
        }
        return list;
    }

    /** A letter of the user written now, to open on toDate (yyyy-MM-dd). */
    public synchronized void add(long userId, String toDate, String content) {
        try {
            LocalDate.parse(toDate);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "日期格式错误: " + toDate);
        }
        JSONObject letter = new JSONObject(true);
        letter.put("id", String.valueOf(server.nextId()));
        letter.put("uid", userId);
        letter.put("content", content);
        letter.put("type", 1);
        letter.put("fromDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        letter.put("toDate", toDate);
        letters.computeIfAbsent(userId, k -> new ArrayList<>()).add(letter);
    }
}
