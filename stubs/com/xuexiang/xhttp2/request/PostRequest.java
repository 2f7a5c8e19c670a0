// Stand-in for XHttp2's PostRequest: POSTs form params (multipart when files are added) with the user's token.
package com.xuexiang.xhttp2.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server answers {"Code":0,"Msg":"","Data":...}; Code 0 hands Data, converted to the callback's type,
 * to onSuccess, any other Code reaches onError with Code and Msg. The token goes in the header "token".
 */
public class PostRequest {

    /** Code of a request that got no valid answer (refused connection, HTTP error, unreadable body). */
    private static final int NO_ANSWER = -1;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xhttp");
        t.setDaemon(true);
        return t;
    });

    private final String url;
    private String token;
    private HttpParams params = new HttpParams();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final List<IProgressResponseCallBack> progressCallBacks = new ArrayList<>();
    private boolean syncRequest;

    public PostRequest(String url) {
        this.url = url;
    }

    /** The user's token, sent in the header "token". */
    public PostRequest D(String token) {
        this.token = token;
        return this;
    }

    public PostRequest K(HttpParams params) {
        this.params = params;
        return this;
    }

    public PostRequest params(HttpParams params) {
        return K(params);
    }

    /** accessToken(boolean): the token already goes with D(...). */
    public PostRequest G(boolean accessToken) {
        // The argument is ignored in this stub. In XHttp2 this flag decides whether the stored
        // access token is added to the request.
        return this;
    }

    /** syncRequest(boolean): runs the request and its callback on the calling thread. */
    public PostRequest X(boolean syncRequest) {
        this.syncRequest = syncRequest;
        return this;
    }

    public PostRequest m0(String key, File file, IProgressResponseCallBack callBack) {
        fileKeys.add(key);
        files.add(file);
        progressCallBacks.add(callBack);
        return this;
    }

    public PostRequest uploadFile(String key, File file, IProgressResponseCallBack callBack) {
        return m0(key, file, callBack);
    }

    public PostRequest q0(String key, List<File> files, IProgressResponseCallBack callBack) {
        for (File file : files) {
            m0(key, file, callBack);
        }
        return this;
    }

    public <T> void u(SimpleCallBack<T> callBack) {
        Runnable call = () -> {
            Object data;
            try {
                data = convert(send(), callBack.getType());
            } catch (ApiException e) {
                deliver(() -> callBack.onError(e));
                return;
            }
            deliver(() -> {
                try {
                    @SuppressWarnings("unchecked") T response = (T) data;
                    callBack.onSuccess(response);
                } catch (Throwable t) {
                    Log.e("XHttp", "onSuccess of " + url + " failed", t);
                    callBack.onError(new ApiException(t, NO_ANSWER));
                }
            });
        };
        if (syncRequest) {
            call.run();
        } else {
            EXECUTOR.execute(call);
        }
    }

    public <T> void execute(SimpleCallBack<T> callBack) {
        u(callBack);
    }

    private void deliver(Runnable runnable) {
        if (syncRequest) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** POSTs the request and returns the Data of a Code 0 answer. */
    private Object send() throws ApiException {
        HttpURLConnection conn = null;
        try {
            String address = url.startsWith("http") ? url : XHttp.getBaseUrl() + url;
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (token != null) {
                conn.setRequestProperty("token", token);
            }
            byte[] body;
            if (files.isEmpty()) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                body = formBody();
            } else {
                String boundary = "----xhttp" + UUID.randomUUID().toString().replace("-", "");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                body = multipartBody(boundary);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            // Progress is reported once per added file, and only after the whole body is written,
            // with the full body size as both counts. XHttp2 reports upload progress as the bytes
            // go out.
            for (IProgressResponseCallBack callBack : progressCallBacks) {
                if (callBack != null) {
                    callBack.onResponseProgress(body.length, body.length, true);
                }
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ApiException("HTTP " + status + " " + conn.getResponseMessage() + ": " + address, status);
            }
            JSONObject answer;
            try (InputStream in = conn.getInputStream()) {
                answer = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            }
            int code = answer.getIntValue("Code");
            if (code != 0) {
                throw new ApiException(answer.getString("Msg"), code);
            }
            return answer.get("Data");
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            // Every transport or parsing failure gets the one code -1 here. XHttp2 sorts such
            // failures into separate error codes, including ones for timeouts, network errors and
            // parse errors.
            throw new ApiException(e, NO_ANSWER);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Data as the callback's type: Object keeps the parsed JSON (JSONObject, JSONArray, String, number). */
    private static Object convert(Object data, Type type) throws ApiException {
        if (data == null || type == Object.class) {
            return data;
        }
        try {
            return JSON.parseObject(JSON.toJSONString(data), type);
        } catch (RuntimeException e) {
            throw new ApiException(e, NO_ANSWER);
        }
    }

    private byte[] formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.getUrlParamsMap().entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params.getUrlParamsMap().entrySet()) {
            if (e.getValue() != null) {
                writePart(out, boundary, "name=\"" + e.getKey() + "\"", null,
                        String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
            }
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            writePart(out, boundary, "name=\"" + fileKeys.get(i) + "\"; filename=\"" + file.getName() + "\"",
                    "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void writePart(OutputStream out, String boundary, String disposition, String contentType,
                                  byte[] content) throws IOException {
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; ").append(disposition).append("\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
