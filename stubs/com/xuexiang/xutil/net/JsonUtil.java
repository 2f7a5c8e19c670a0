// Stand-in for XUtil's JsonUtil (not served): JSON to objects, through Gson.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {

    private JsonUtil() {
    }

    /** fromJson(String, Type) */
    public static <T> T b(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
