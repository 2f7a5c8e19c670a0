// Stand-in for XHttp2's HttpParams: the form parameters of a request, in the order they were put.
package com.xuexiang.xhttp2.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams implements Serializable {

    private final LinkedHashMap<String, Object> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public HttpParams put(String key, Object value) {
        urlParamsMap.put(key, value);
        return this;
    }

    public Map<String, Object> getUrlParamsMap() {
        return urlParamsMap;
    }
}
