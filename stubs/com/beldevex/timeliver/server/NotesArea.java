// Stand-in for the Timeliver server's notes area: each user's notes, note types, note images and the login sync of both.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Notes carry the app's NotesEntity fields (id, uid, title, content, fontSize, notesType, createTime, updateTime,
 *  lockFlag, delTime), types its NotesType fields (id, uid, typeName, srcName, editTime). */
public class NotesArea {

    /** The type a note falls back to when its type is deleted (the app's R.string.default_type). */
    static final String DEFAULT_TYPE = "默认";

    private final TimeliverServer server;
    /** Each user's notes by id, by user id. */
    private final Map<Long, Map<String, JSONObject>> notes = new LinkedHashMap<>();
    /** Each user's own note types by id, by user id. */
    private final Map<Long, Map<String, JSONObject>> types = new LinkedHashMap<>();

    public NotesArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.NOTES_SYNC, r -> notes(r.user().id));
        server.on(AppConstants.NOTES_SAVE_URL, this::saveNote);
        server.on(AppConstants.DELETE_NOTES_URL, this::deleteNote);
        server.on(AppConstants.IMAGE_UPLOAD_URL, this::uploadImage);
        server.on(AppConstants.TYPE_SYNC, r -> copies(typesOf(r.user())));
        server.on(AppConstants.ADD_NOTES_TYPE_URL, this::addType);
        server.on(AppConstants.UPDATE_NOTES_TYPE_URL, this::updateType);
        server.on(AppConstants.DELETE_NOTES_TYPE_URL, this::deleteType);
    }

    /** The user's notes (copies). */
    public synchronized List<JSONObject> notes(long userId) {
        return copies(notes.getOrDefault(userId, new LinkedHashMap<>()));
    }

    /** The user's note types (copies). */
    public synchronized List<JSONObject> types(long userId) {
        return copies(types.getOrDefault(userId, new LinkedHashMap<>()));
    }

    private Map<String, JSONObject> notesOf(User user) {
        return notes.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    private Map<String, JSONObject> typesOf(User user) {
        return types.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    private static List<JSONObject> copies(Map<String, JSONObject> map) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : map.values()) {
            list.add(new JSONObject(new LinkedHashMap<>(o)));
        }
        return list;
    }

    /** title, content, fontSize, lockFlag, notesType, and id when the note exists: the note as kept. */
    private synchronized Object saveNote(Request r) {
        User user = r.user();
        String id = r.param("id");
        long now = System.currentTimeMillis();
        JSONObject note = id == null || id.isEmpty() ? null : notesOf(user).get(id);
        if (note == null) {
            note = new JSONObject(true);
            note.put("id", id == null || id.isEmpty() ? String.valueOf(server.nextId()) : id);
            note.put("uid", user.id);
            note.put("createTime", now);
            notesOf(user).put(note.getString("id"), note);
        }
        String type = r.param("notesType");
        note.put("title", r.param("title"));
        note.put("content", r.require("content"));
        note.put("fontSize", r.intParam("fontSize"));
        note.put("notesType", type == null || type.isEmpty() ? DEFAULT_TYPE : type);
        note.put("lockFlag", r.intParam("lockFlag") == null ? 0 : r.intParam("lockFlag"));
        note.put("updateTime", now);
        return new JSONObject(new LinkedHashMap<>(note));
    }

    /** nid, delTime. */
    private synchronized Object deleteNote(Request r) {
        if (notesOf(r.user()).remove(r.require("nid")) == null) {
            throw new ApiError(404, "笔记不存在");
        }
        return null;
    }

    /** imgFile (multipart): the address the image is served at. */
    private synchronized Object uploadImage(Request r) {
        r.user();
        List<Request.Upload> files = r.files("imgFile");
        if (files.isEmpty()) {
            throw new ApiError(400, "缺少参数 imgFile");
        }
        return server.saveFile(files.get(0));
    }

    /** id, uid, typeName, editTime. */
    private synchronized Object addType(Request r) {
        User user = r.user();
        String name = r.require("typeName");
        if (findType(user, name) != null || DEFAULT_TYPE.equals(name)) {
            throw new ApiError(301, "分类已存在");
        }
        JSONObject type = new JSONObject(true);
        type.put("id", r.require("id"));
        type.put("uid", user.id);
        type.put("typeName", name);
        type.put("editTime", r.longParam("editTime"));
        typesOf(user).put(type.getString("id"), type);
        return null;
    }

    /** id, uid, srcName, typeName, editTime: renames the type and moves its notes to the new name. */
    private synchronized Object updateType(Request r) {
        User user = r.user();
        JSONObject type = typesOf(user).get(r.require("id"));
        if (type == null) {
            throw new ApiError(404, "分类不存在");
        }
        String name = r.require("typeName");
        JSONObject other = findType(user, name);
        if ((other != null && other != type) || DEFAULT_TYPE.equals(name)) {
            throw new ApiError(301, "分类已存在");
        }
        moveNotes(user, type.getString("typeName"), name);
        type.put("srcName", type.getString("typeName"));
        type.put("typeName", name);
        type.put("editTime", r.longParam("editTime"));
        return null;
    }

    /** tid, uid, typeName: its notes fall back to the default type. */
    private synchronized Object deleteType(Request r) {
        User user = r.user();
        JSONObject type = typesOf(user).remove(r.require("tid"));
        if (type == null) {
            throw new ApiError(404, "分类不存在");
        }
        moveNotes(user, type.getString("typeName"), DEFAULT_TYPE);
        return null;
    }

    private JSONObject findType(User user, String name) {
        for (JSONObject type : typesOf(user).values()) {
            if (name.equals(type.getString("typeName"))) {
                return type;
            }
        }
        return null;
    }

    private void moveNotes(User user, String from, String to) {
        for (JSONObject note : notesOf(user).values()) {
            if (from.equals(note.getString("notesType"))) {
                note.put("notesType", to);
            }
        }
    }
}
