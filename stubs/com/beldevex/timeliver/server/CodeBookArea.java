// Stand-in for the Timeliver server's password-book area: each user's entries and custom entry types.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entries carry the app's CodeBook fields: id, customFlag, typeCode, typeName, account, password, remark.
 *  The password is kept as the app sends it and listed in Base64. Custom types carry CodeBookType's fields. */
public class CodeBookArea {

    private final TimeliverServer server;
    /** Each user's entries, by user id. */
    private final Map<Long, List<JSONObject>> entries = new LinkedHashMap<>();
    /** Each user's custom types (id, typeCode, typeName, customFlag = 1), by user id. */
    private final Map<Long, List<JSONObject>> types = new LinkedHashMap<>();

    public CodeBookArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.CODE_BOOK_LIST_URL, this::list);
        server.on(AppConstants.CODE_BOOK_SAVE_URL, this::save);
        server.on(AppConstants.CODE_BOOK_DELETE_URL, this::delete);
        server.on(AppConstants.CODE_BOOK_TYPE_LIST_URL, r -> types(r.user().id));
        server.on(AppConstants.SAVE_CODE_BOOK_TYPE_URL, this::saveType);
        server.on(AppConstants.DELETE_CODE_BOOK_TYPE_URL, this::deleteType);
    }

    /** The user's entries as stored, passwords as sent (copies). */
    public synchronized List<JSONObject> entries(long userId) {
        return copies(entries.get(userId));
    }

    /** The user's custom types (copies). */
    public synchronized List<JSONObject> types(long userId) {
        return copies(types.get(userId));
    }

    /** The user's entries, passwords in Base64. */
    private synchronized Object list(Request r) {
        List<JSONObject> list = entries(r.user().id);
        for (JSONObject e : list) {
            e.put("password", Base64.getEncoder().encodeToString(e.getString("password").getBytes(StandardCharsets.UTF_8)));
        }
        return list;
    }

    /** customFlag, typeCode, typeName, account, password, remark; with id: changes that entry. */
    private synchronized Object save(Request r) {
        List<JSONObject> mine = entries.computeIfAbsent(r.user().id, k -> new ArrayList<>());
        Long id = r.longParam("id");
        JSONObject entry = id == null ? new JSONObject(true) : find(mine, id);
        entry.put("customFlag", r.intParam("customFlag") == null ? 0 : r.intParam("customFlag"));
        entry.put("typeCode", r.intParam("typeCode") == null ? 0 : r.intParam("typeCode"));
        entry.put("typeName", r.require("typeName"));
        entry.put("account", r.require("account"));
        entry.put("password", r.require("password"));
        entry.put("remark", r.param("remark"));
        if (id == null) {
            entry.put("id", server.nextId());
            mine.add(entry);
        }
        return null;
    }

    /** id */
    private synchronized Object delete(Request r) {
        List<JSONObject> mine = entries.getOrDefault(r.user().id, new ArrayList<>());
        mine.remove(find(mine, r.longParam("id")));
        return null;
    }

    /** typeCode, typeName: a new custom type; 301 when the user has a type of that name. */
    private synchronized Object saveType(Request r) {
        List<JSONObject> mine = types.computeIfAbsent(r.user().id, k -> new ArrayList<>());
        String name = r.require("typeName");
        for (JSONObject t : mine) {
            if (name.equals(t.getString("typeName"))) {
                throw new ApiError(301, "类型名已存在");
            }
        }
        JSONObject type = new JSONObject(true);
        type.put("id", server.nextId());
        type.put("typeCode", r.intParam("typeCode") == null ? 0 : r.intParam("typeCode"));
        type.put("typeName", name);
        type.put("customFlag", 1);
        mine.add(type);
        return null;
    }

    /** id, typeCode, typeName: 301 while entries of that type remain. */
    private synchronized Object deleteType(Request r) {
        long userId = r.user().id;
        List<JSONObject> mine = types.getOrDefault(userId, new ArrayList<>());
        JSONObject type = find(mine, r.longParam("id"));
        for (JSONObject e : entries.getOrDefault(userId, new ArrayList<>())) {
            if (e.getIntValue("customFlag") == 1 && type.getString("typeName").equals(e.getString("typeName"))) {
                throw new ApiError(301, "请先删除该账户类型下的账号信息");
            }
        }
        mine.remove(type);
        return null;
    }

    private static JSONObject find(List<JSONObject> list, Long id) {
        for (JSONObject o : list) {
            if (id != null && id == o.getLongValue("id")) {
                return o;
            }
        }
        throw new ApiError(404, "记录不存在: " + id);
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> copies = new ArrayList<>();
        if (list != null) {
            for (JSONObject o : list) {
                copies.add(new JSONObject(new LinkedHashMap<>(o)));
            }
        }
        return copies;
    }
}
