// Stand-in for the Timeliver server's afflatus area: each user's ideas, saved, ticked done or open, deleted, listed by page and status.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ideas carry the app's AfflatusBean fields: id, uid, content, status (0 open, 1 done), releaseTime. */
public class AfflatusArea {

    private final TimeliverServer server;
    /** Each user's ideas, by user id, oldest first. */
    private final Map<Long, List<JSONObject>> ideas = new HashMap<>();

    public AfflatusArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.AFFLATUS_LIST_URL, this::list);
        server.on(AppConstants.AFFLATUS_SAVE_URL, this::save);
        server.on(AppConstants.AFFLATUS_STATUS_URL, this::status);
        server.on(AppConstants.AFFLATUS_DELETE_URL, this::delete);
    }

    /** The user's ideas (copies), oldest first. */
    public synchronized List<JSONObject> ideas(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject idea : ideas.getOrDefault(userId, new ArrayList<>())) {
            list.add(new JSONObject(new LinkedHashMap<>(idea)));
        }
        return list;
    }

    /** pageNum (from 1), pageSize, status: the user's ideas of that status, newest first. */
    private synchronized Object list(Request r) {
        int status = r.intParam("status") == null ? 0 : r.intParam("status");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject idea : ideas.getOrDefault(r.user().id, new ArrayList<>())) {
            if (idea.getIntValue("status") == status) {
                found.add(0, idea);
            }
        }
        return page(found, r);
    }

    /** One page (pageNum from 1, pageSize) of the list. */
    static <T> List<T> page(List<T> list, Request r) {
        int size = r.intParam("pageSize") == null ? 10 : Math.max(1, r.intParam("pageSize"));
        int num = r.intParam("pageNum") == null ? 1 : Math.max(1, r.intParam("pageNum"));
        int from = Math.min(list.size(), (num - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** content, id (absent for a new idea): a new open idea, or the user's idea with the new content. */
    private synchronized Object save(Request r) {
        User user = r.user();
        String content = r.require("content");
        List<JSONObject> mine = ideas.computeIfAbsent(user.id, k -> new ArrayList<>());
        JSONObject idea;
        if (r.param("id") == null || r.param("id").isEmpty()) {
            idea = new JSONObject(true);
            idea.put("id", server.nextId());
            idea.put("uid", user.id);
            idea.put("status", 0);
            mine.add(idea);
        } else {
            idea = find(mine, r.longParam("id"));
        }
        idea.put("content", content);
        idea.put("releaseTime", System.currentTimeMillis());
        return null;
    }

    /** id, status: ticks the user's idea done (1) or open again (0). */
    private synchronized Object status(Request r) {
        Integer status = r.intParam("status");
        if (status == null || (status != 0 && status != 1)) {
            throw new ApiError(400, "参数 status 应为 0 或 1");
        }
        find(ideas.getOrDefault(r.user().id, new ArrayList<>()), r.longParam("id")).put("status", status);
        return null;
    }

    /** id: deletes the user's idea. */
    private synchronized Object delete(Request r) {
        List<JSONObject> mine = ideas.getOrDefault(r.user().id, new ArrayList<>());
        mine.remove(find(mine, r.longParam("id")));
        return null;
    }

    private static JSONObject find(List<JSONObject> mine, Long id) {
        for (JSONObject idea : mine) {
            if (id != null && idea.getLongValue("id") == id) {
                return idea;
            }
        }
        throw new ApiError(404, "灵感不存在");
    }
}
