// Stand-in for the Timeliver server: one POST as a handler sees it (form or multipart fields, files, token).
package com.beldevex.timeliver.server;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Request {

    /** An uploaded file. */
    public static class Upload {
        public final String fileName;
        public final byte[] content;

        public Upload(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    public final String path;
    private final Map<String, String> params;
    private final Map<String, List<Upload>> files;
    private final String token;
    private final TimeliverServer server;

    Request(TimeliverServer server, String path, String token, Map<String, String> params,
            Map<String, List<Upload>> files) {
        this.server = server;
        this.path = path;
        this.token = token;
        this.params = params;
        this.files = files;
    }

    /** The token's user; a request without a valid token is answered 401. */
    public User user() {
        User user = server.userOfToken(token);
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The field's value, null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The field's value; a request without it is answered 400. */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return value;
    }

    public Integer intParam(String name) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + name + " 不是整数: " + value);
        }
    }

    public Long longParam(String name) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + name + " 不是整数: " + value);
        }
    }

    public Double doubleParam(String name) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + name + " 不是数字: " + value);
        }
    }

    /** The files sent under the field name (multipart), empty when none. */
    public List<Upload> files(String name) {
        List<Upload> list = files.get(name);
        return list == null ? Collections.emptyList() : list;
    }
}
