// Stand-in for the Timeliver server's community area: everyone's posts with their pictures, likes (one per user), privacy, deletion and reports.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts carry the app's CommunityBean fields: id, uid, content, privacyState (0 public, 1 only the writer),
 * imgUrlList ([{url}], the uploaded pictures as served back), spanType, showType, releaseTime; answers add the
 * writer's nickname, avatar and vipTime, the like count and whether the asking user liked the post.
 */
public class CommunityArea {

    private final TimeliverServer server;
    /** All posts, oldest first. */
    private final List<JSONObject> posts = new ArrayList<>();
    /** The users who liked each post, by post id. */
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();

    public CommunityArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.COMMUNITY_ADD_URL, this::add);
        server.on(AppConstants.COMMUNITY_LIST_URL, this::list);
        server.on(AppConstants.COMMUNITY_MINE_URL, this::mine);
        server.on(AppConstants.GET_COMMUNITY_INFO_URL, r -> answer(visible(r.user(), r.longParam("cid")), r.user()));
        server.on(AppConstants.COMMUNITY_LIKE_URL, this::like);
        server.on(AppConstants.DELETE_COMMUNITY_URL, this::delete);
        server.on(AppConstants.SUBMIT_INFORM_URL, this::inform);
    }

    /** All posts (copies, without the writer's details), oldest first. */
    public synchronized List<JSONObject> posts() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : posts) {
            list.add(answer(post, null));
        }
        return list;
    }

    /** The reports received (copies), oldest first. */
    public synchronized List<JSONObject> reports() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject report : reports) {
            list.add(new JSONObject(new LinkedHashMap<>(report)));
        }
        return list;
    }

    /** content, privacyState, files communityFiles: a new post of the user. */
    private synchronized Object add(Request r) {
        User user = r.user();
        Integer privacy = r.intParam("privacyState");
        JSONObject post = new JSONObject(true);
        post.put("id", server.nextId());
        post.put("uid", user.id);
        post.put("content", r.require("content"));
        post.put("privacyState", privacy == null ? 0 : privacy);
        post.put("imgUrlList", pictures(r, "communityFiles"));
        post.put("spanType", 0);
        post.put("showType", 0);
        post.put("releaseTime", System.currentTimeMillis());
        posts.add(post);
        likes.put(post.getLong("id"), new HashSet<>());
        return null;
    }

    /** pageNum, pageSize: everyone's public posts, newest first. */
    private synchronized Object list(Request r) {
        User user = r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.getIntValue("privacyState") == 0) {
                found.add(0, answer(post, user));
            }
        }
        return AfflatusArea.page(found, r);
    }

    /** pageNum, pageSize: the user's own posts, public or not, newest first. */
    private synchronized Object mine(Request r) {
        User user = r.user();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.getLongValue("uid") == user.id) {
                found.add(0, answer(post, user));
            }
        }
        return AfflatusArea.page(found, r);
    }

    /** cid: the user likes the post; a user's like counts once. */
    private synchronized Object like(Request r) {
        User user = r.user();
        JSONObject post = visible(user, r.longParam("cid"));
        if (!likes.get(post.getLong("id")).add(user.id)) {
            throw new ApiError(301, "已经点过赞了");
        }
        return null;
    }

    /** cid: the writer deletes the post. */
    private synchronized Object delete(Request r) {
        User user = r.user();
        JSONObject post = visible(user, r.longParam("cid"));
        if (post.getLongValue("uid") != user.id) {
            throw new ApiError(301, "只能删除自己的圈子");
        }
        posts.remove(post);
        likes.remove(post.getLong("id"));
        return null;
    }

    /** targetId, reasonCode, informContent, informTime, files informFiles: a report of a post. */
    private synchronized Object inform(Request r) {
        User user = r.user();
        JSONObject post = visible(user, r.longParam("targetId"));
        JSONObject report = new JSONObject(true);
        report.put("id", server.nextId());
        report.put("uid", user.id);
        report.put("targetId", post.getLong("id"));
        report.put("reasonCode", r.intParam("reasonCode"));
        report.put("informContent", r.require("informContent"));
        report.put("informTime", r.longParam("informTime"));
        report.put("imgUrlList", pictures(r, "informFiles"));
        reports.add(report);
        return null;
    }

    /** The uploaded files of the field, saved and served back: [{url}]. */
    private JSONArray pictures(Request r, String field) {
        JSONArray list = new JSONArray();
        for (Request.Upload upload : r.files(field)) {
            JSONObject picture = new JSONObject(true);
            picture.put("url", server.saveFile(upload));
            list.add(picture);
        }
        return list;
    }

    /** The post of that id, if the user may see it (public, or the user's own). */
    private JSONObject visible(User user, Long id) {
        for (JSONObject post : posts) {
            if (id != null && post.getLongValue("id") == id
                    && (post.getIntValue("privacyState") == 0 || post.getLongValue("uid") == user.id)) {
                return post;
            }
        }
        throw new ApiError(404, "圈子不存在");
    }

    /** A copy of the post with its like count, and, for a user, the writer's details and whether the user liked it. */
    private JSONObject answer(JSONObject post, User user) {
        JSONObject o = new JSONObject(new LinkedHashMap<>(post));
        Set<Long> likers = likes.get(post.getLong("id"));
        o.put("likes", likers.size());
        if (user != null) {
            User writer = server.getUser(post.getLongValue("uid"));
            o.put("nickname", writer.nickname);
            o.put("avatar", writer.avatar);
            o.put("vipTime", writer.vipTime);
            o.put("liked", likers.contains(user.id) ? 1 : 0);
        }
        return o;
    }
}
