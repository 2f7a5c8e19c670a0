// Stand-in for the Timeliver app's server: an HTTP server on 127.0.0.1 holding users, tokens and records in memory.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every path of AppConstants is a POST of form fields (multipart when files are sent) with the user's token in
 * the header "token", answered {"Code":0,"Msg":"","Data":...} or, on an error, {"Code":n,"Msg":"...","Data":null}.
 * Each area class registers its paths with {@link #on} in its constructor and is added in {@link #addAreas}.
 * Handlers run one at a time, under this object's lock. Uploaded files saved with {@link #saveFile} are served
 * by GET /files/NAME.
 */
public class TimeliverServer {

    /** Answers one path: returns the Data (bean, Map, List, JSONObject, String, number, null) or throws ApiError. */
    public interface Handler {
        Object handle(Request request);
    }

    private static final long SMS_CODE_LIFETIME = 5 * 60 * 1000L;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts the server on 127.0.0.1 at the port, or on a free port when port is 0. */
    public TimeliverServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        addAreas();
        http.start();
    }

    /** The areas of the server, each adding its paths. */
    private void addAreas() {
        add(new UserArea(this));
        add(new AppVersionArea(this));
        add(new ProfileArea(this));
        add(new BillingArea(this));
        add(new NotesArea(this));
        add(new PropertyArea(this));
        add(new RecordArea(this));
        add(new LedgerArea(this));
        add(new CodeBookArea(this));
        add(new MemorialDayArea(this));
        add(new TimeCapsuleArea(this));
        add(new AfflatusArea(this));
        add(new CommunityArea(this));
        add(new DiaryArea(this));
        add(new MorningDiaryArea(this));
        add(new LedgerReportArea(this));
    }

    public static void main(String[] args) throws IOException {
        TimeliverServer server = new TimeliverServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Timeliver server stand-in on " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- registration

    private void add(Object area) {
        areas.put(area.getClass(), area);
    }

    /** The area of that class, e.g. for a test reading its state. */
    public <A> A area(Class<A> type) {
        return type.cast(areas.get(type));
    }

    /** Registers the handler of a path (an AppConstants value). */
    public void on(String path, Handler handler) {
        if (handlers.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** A new id, unique on this server. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    // ---- users and tokens

    public synchronized User getUser(long id) {
        return users.get(id);
    }

    public synchronized User findUserByPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> getUsers() {
        return new ArrayList<>(users.values());
    }

    /** A new user of that phone number; its account name is the number until changed. */
    public synchronized User addUser(String phone) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.userCode = phone;
        user.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(user.id, user);
        return user;
    }

    /** Gives the user a new token at a login; the tokens given before stop working. */
    public synchronized String issueToken(User user) {
        tokens.values().removeIf(id -> id == user.id);
        return renewToken(user);
    }

    /** Gives the user a new token at a refresh; the tokens of this login stay valid, as requests may still carry them. */
    public synchronized String renewToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user.id);
        return user.token;
    }

    synchronized User userOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Test hook (billing stays unpaid otherwise): sets the VIP level of the user of that phone number;
     *  1 lasts a year from now, 2 is permanent, 0 ends it. */
    public synchronized void setRole(String phone, int role) {
        User user = findUserByPhone(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        user.role = role;
        long now = System.currentTimeMillis();
        user.vipTime = role == 0 ? 0 : role == 1 ? now + 365L * 24 * 3600 * 1000 : now + 200L * 365 * 24 * 3600 * 1000;
    }

    // ---- SMS codes (never sent: printed on the console)

    /** Makes a random 6-digit code for the phone and prints it, as the SMS it stands for. */
    synchronized void sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_CODE_LIFETIME)});
        System.out.println("[timeliver-server] SMS code for " + phone + ": " + code);
    }

    /** Test hook: the code last sent to the phone, null when none. */
    public synchronized String getSmsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** Whether the code is the one sent to the phone and still valid; a right code is used up. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- files

    /** Keeps an uploaded file and returns the URL it is served at. */
    public synchronized String saveFile(Request.Upload upload) {
        String name = nextId() + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.content);
        return getBaseUrl() + "files/" + name;
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] content;
                synchronized (this) {
                    content = files.get(path.substring("files/".length()));
                }
                send(ex, content == null ? 404 : 200, "application/octet-stream", content == null ? new byte[0] : content);
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                sendEnvelope(ex, 404, 404, "no such endpoint: POST /" + path, null);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, List<Request.Upload>> uploads = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params, uploads);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request request = new Request(this, path, ex.getRequestHeaders().getFirst("token"), params, uploads);
            Object data;
            try {
                synchronized (this) {
                    data = handler.handle(request);
                }
            } catch (ApiError e) {
                sendEnvelope(ex, 200, e.code, e.getMessage(), null);
                return;
            }
            sendEnvelope(ex, 200, 0, "", data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, 500, 500, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private static void sendEnvelope(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Code", code);
        envelope.put("Msg", msg);
        envelope.put("Data", data);
        byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=UTF-8", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, List<Request.Upload>> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;        // past the delimiter and its CRLF
            int next = indexOf(body, delimiter, headStart);
            if (next < 0 || headStart > body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (fileName != null) {
                uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Request.Upload(fileName, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = head.indexOf(marker);
        }
        return i < 0 ? null : head.substring(i + marker.length(), head.indexOf('"', i + marker.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
