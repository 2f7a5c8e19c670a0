// Stand-in for XHttp2 (com.xuexiang.xhttp2): the entry point of the app's POST requests to its server.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.PostRequest;

public final class XHttp {

    private static volatile String baseUrl = "";

    private XHttp() {
    }

    /** Sets the server address that relative request paths (AppConstants) are resolved against. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PostRequest L(String url) {
        return post(url);
    }
}
