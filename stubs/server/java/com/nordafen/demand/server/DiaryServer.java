/*
 * Stand-in for the diary server that RetrofitAPI calls (no machine here reaches it): every
 * endpoint of RetrofitAPI with its behaviour, state kept in memory, documents and the app version
 * read from medias.json beside this folder. It also stands in for the SMS gateway (each code is
 * written to the log and answered by GET stub/sms-code?mobile=...) and for WeChat's sign-in (a
 * code maps to one account, made on first use).
 *
 * Bodies: {"state":0,"code":0,"msg":...,"data":...}; a refused request answers HTTP 200 with state
 * and code 1, a request without a valid session HTTP 401 with state and code 1070. The session is
 * read from the x_auth_token header, query parameter or cookie, the first one present. A stored
 * file is served under its path to any request, with or without a session (as a storage bucket).
 *
 * Start: java com.nordafen.demand.server.DiaryServer [port [medias.json]]
 */
package com.nordafen.demand.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every request passes through the synchronized serve, so each map here is read and changed by one
 * request at a time. serve puts a JSON body into the postData entry or lets NanoHTTPD parse a POST
 * form. route then answers the endpoints that need no session, and any stored file path. It hands
 * the rest to routeSignedIn with the user whom the session token names. Users, sessions, codes,
 * notes and files live only in these maps and are lost when the process stops. One counter numbers
 * users, notes and upload folders alike.
 */
public class DiaryServer extends NanoHTTPD {

    private static final int FAILURE = 1;
    private static final int TOKEN_EXPIRE = 1070;
    private static final String[] NOTE_FIELDS = {"content", "video_path", "file_path", "duration",
            "weather", "temp_min", "temp_max", "area"};

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, JsonObject> users = new HashMap<>();      // by mobile, or wechat code
    private final Map<String, JsonObject> sessions = new HashMap<>();   // by token
    private final Map<String, String> codes = new HashMap<>();          // by mobile + purpose
    private final Map<String, String> lastCodes = new HashMap<>();      // by mobile
    private final Map<String, List<JsonObject>> notes = new HashMap<>(); // by user id
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();          // by path
    private final Map<String, String> fileTypes = new HashMap<>();

    public DiaryServer(int port, String dataFile) throws IOException {
        super("127.0.0.1", port);
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        DiaryServer server = new DiaryServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/medias.json");
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("diary server on http://127.0.0.1:" + server.getListeningPort());
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> body = new HashMap<>();
        try {
            String type = session.getHeaders().get("content-type");
            if (type != null && type.startsWith("application/json")) {
                // JSON is UTF-8, whatever charset the header names or leaves out.
                byte[] bytes = new byte[Integer.parseInt(session.getHeaders().get("content-length"))];
                new DataInputStream(session.getInputStream()).readFully(bytes);
                body.put("postData", new String(bytes, StandardCharsets.UTF_8));
            } else if (session.getMethod() == Method.POST) {
                session.parseBody(body);
            }
            return route(session, session.getUri(), body);
        } catch (IOException | ResponseException e) {
            return fail(e.getMessage());
        }
    }

    private Response route(IHTTPSession s, String uri, Map<String, String> body) throws IOException {
        switch (uri) {
            case "/stub/sms-code":
                String last = lastCodes.get(param(s, "mobile"));
                return newFixedLengthResponse(last == null ? Response.Status.NOT_FOUND
                        : Response.Status.OK, "text/plain", last);
            case "/auth/sign-up/do/get-sms-code":
                return users.containsKey(param(s, "mobile")) ? fail("该手机号已注册")
                        : sendCode(param(s, "mobile"), "signUp");
            case "/captcha/sms-code/do/get":
                return sendCode(param(s, "mobile"), param(s, "cate"));
            case "/auth/reset-password/do/get-sms-code":
                return users.containsKey(param(s, "mobile")) ? sendCode(param(s, "mobile"), "resetPassword")
                        : fail("用户不存在");
            case "/auth/user/do/sign-up":
                return signUp(s);
            case "/auth/user/do/sign-in": {
                JsonObject user = users.get(param(s, "identifier"));
                return user != null && user.get("password").getAsString().equals(param(s, "password"))
                        ? signIn(user) : fail("账号或密码错误");
            }
            case "/auth/user/do/sms-sign-in": {
                JsonObject user = users.get(param(s, "mobile"));
                if (user == null) {
                    return fail("用户不存在");
                }
                return useCode(param(s, "mobile"), "smsSignIn", param(s, "code")) ? signIn(user) : fail("验证码错误");
            }
            case "/auth/other/do/sign-in":
                return wechatSignIn(param(s, "app"), param(s, "code"));
            case "/auth/password/do/reset": {
                JsonObject user = users.get(param(s, "mobile"));
                if (user == null || !useCode(param(s, "mobile"), "resetPassword", param(s, "code"))) {
                    return fail("验证码错误");
                }
                user.addProperty("password", param(s, "password"));
                return ok(null);
            }
            case "/medias/do/query": {
                JsonElement media = data.getAsJsonObject("medias").get(param(s, "tag"));
                return media == null ? fail("没有该媒体") : ok(media);
            }
            case "/system/update":
                if (!"demand_app_info".equals(param(s, "tag"))) {
                    return fail("没有该信息");
                }
                JsonObject info = new JsonObject();
                info.add("app_android", data.get("app_android"));
                return ok(info);
            default:
                if (files.containsKey(uri)) {
                    byte[] bytes = files.get(uri);
                    return newFixedLengthResponse(Response.Status.OK, fileTypes.get(uri),
                            new ByteArrayInputStream(bytes), bytes.length);
                }
                JsonObject user = sessionUser(s);
                return user == null ? expired() : routeSignedIn(s, uri, body, user);
        }
    }

    private Response routeSignedIn(IHTTPSession s, String uri, Map<String, String> body, JsonObject user)
            throws IOException {
        String mobile = param(s, "mobile");
        switch (uri) {
            case "/auth/user/do/sign-out":
                sessions.remove(sessionToken(s));
                return ok(null);
            case "/users/my-info/do/get":
                return ok(profile(user));
            case "/users/my-info/do/modify": {
                JsonObject changes = JsonParser.parseString(body.get("postData")).getAsJsonObject();
                if (changes.has("name") && isEmpty(jsonString(changes, "name"))) {
                    return fail("姓名不能为空");
                }
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("mobile")) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                return ok(null);
            }
            case "/users/verify-mobile/do/get-sms-code":
                return mobile != null && mobile.equals(jsonString(user, "mobile"))
                        ? sendCode(mobile, "verifyMobile") : fail("手机号与当前账号不符");
            case "/users/mobile/do/verify":
                return mobile != null && mobile.equals(jsonString(user, "mobile"))
                        && useCode(mobile, "verifyMobile", param(s, "code")) ? ok(null) : fail("验证码错误");
            case "/users/bind-mobile/do/get-sms-code":
                return users.containsKey(mobile) ? fail("该手机号已注册") : sendCode(mobile, "bindMobile");
            case "/users/mobile/do/bind":
                if (users.containsKey(mobile) || !useCode(mobile, "bindMobile", param(s, "code"))) {
                    return fail("验证码错误");
                }
                // Users are keyed by mobile, so binding moves the entry to the new key. A WeChat
                // user has no mobile, so removing it finds nothing: it keeps its wechat: entry and
                // gains a second entry under the new mobile.
                users.remove(jsonString(user, "mobile"));
                user.addProperty("mobile", mobile);
                users.put(mobile, user);
                return ok(null);
            case "/users/my-info/avatar/do/upload": {
                String path = store(s, body, "/users/avatars/" + ids.incrementAndGet() + "/");
                user.addProperty("oss_path", path);
                JsonObject result = new JsonObject();
                result.addProperty("file_url", path);
                return ok(result);
            }
            case "/temp-files/do/upload": {
                JsonObject result = new JsonObject();
                result.addProperty("file_path", store(s, body, "/temp-files/" + ids.incrementAndGet() + "/"));
                return ok(result);
            }
            case "/feedbacks/do/add":
                if (isEmpty(param(s, "content"))) {
                    return fail("内容不能为空");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("user_id", jsonString(user, "id"));
                feedback.addProperty("content", param(s, "content"));
                feedbacks.add(feedback);
                return ok(null);
            case "/messages/do/list": {
                // Nothing marks a message read, so all of them are unread.
                JsonArray messages = "1".equals(param(s, "is_read")) ? new JsonArray()
                        : data.getAsJsonArray("messages");
                return ok(messages);
            }
            case "/quick-notes/do/add":
                return addNote(s, user);
            case "/quick-notes/do/list": {
                JsonArray list = new JsonArray();
                String q = param(s, "q");
                for (JsonObject note : userNotes(user)) {
                    if (isEmpty(q) || jsonString(note, "content") != null && jsonString(note, "content").contains(q)) {
                        list.add(note);
                    }
                }
                return ok(list);
            }
            default:
                String[] parts = uri.split("/");
                if (parts.length == 5 && parts[1].equals("quick-notes") && parts[3].equals("do")) {
                    return noteAction(s, user, parts[2], parts[4]);
                }
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
        }
    }

    private Response signUp(IHTTPSession s) {
        String mobile = param(s, "mobile");
        if (isEmpty(mobile) || isEmpty(param(s, "password"))) {
            return fail("手机号和密码不能为空");
        }
        if (users.containsKey(mobile)) {
            return fail("该手机号已注册");
        }
        if (!useCode(mobile, "signUp", param(s, "code"))) {
            return fail("验证码错误");
        }
        JsonObject user = newUser(param(s, "name"));
        user.addProperty("mobile", mobile);
        user.addProperty("password", param(s, "password"));
        user.addProperty("is_authorized", param(s, "is_authorized"));
        users.put(mobile, user);
        return ok(profile(user));
    }

    private Response wechatSignIn(String app, String code) {
        if (!"wechat".equals(app) || isEmpty(code)) {
            return fail("授权失败");
        }
        JsonObject user = users.get("wechat:" + code);
        if (user == null) {
            user = newUser("微信用户");
            users.put("wechat:" + code, user);
        }
        return signIn(user);
    }

    private JsonObject newUser(String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(ids.incrementAndGet()));
        user.addProperty("name", name);
        return user;
    }

    private Response signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        JsonObject result = profile(user);
        result.addProperty("x_auth_token", token);
        Response response = ok(result);
        response.addHeader("Set-Cookie", "x_auth_token=" + token + "; Path=/; HttpOnly");
        return response;
    }

    private JsonObject profile(JsonObject user) {
        // profile works on a deep copy, so removing the password leaves the stored user untouched,
        // and sign-in can still check its password.
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    private JsonObject sessionUser(IHTTPSession s) {
        String token = sessionToken(s);
        return token == null ? null : sessions.get(token);
    }

    private static String sessionToken(IHTTPSession s) {
        String token = s.getHeaders().get("x_auth_token");
        if (token == null) {
            token = param(s, "x_auth_token");
        }
        if (token == null) {
            token = s.getCookies().read("x_auth_token");
        }
        return token;
    }

    private Response sendCode(String mobile, String purpose) {
        if (isEmpty(mobile) || isEmpty(purpose)) {
            return fail("手机号不能为空");
        }
        // The code is six digits with leading zeros; for example, nextInt giving 4217 becomes
        // 004217. A second request for the same mobile and purpose overwrites the first code, so
        // only the latest code can be used.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + purpose, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + " (" + purpose + "): " + code);
        return ok(null);
    }

    /** A code is good once, for the mobile and purpose it was sent for. */
    private boolean useCode(String mobile, String purpose, String code) {
        return code != null && codes.remove(mobile + "|" + purpose, code);
    }

    private List<JsonObject> userNotes(JsonObject user) {
        return notes.computeIfAbsent(jsonString(user, "id"), k -> new ArrayList<>());
    }

    private Response addNote(IHTTPSession s, JsonObject user) {
        JsonObject note = new JsonObject();
        note.addProperty("id", String.valueOf(ids.incrementAndGet()));
        note.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
        note.add("file_paths", new JsonArray());
        setNoteFields(s, note);
        // The newest note comes first in the list.
        userNotes(user).add(0, note);
        return ok(note);
    }

    /**
     * Only the fields sent change; recorded_at sets the note's time. Each path in file_paths[] that
     * the note holds is removed from it, and any other is added, in the order sent.
     */
    private void setNoteFields(IHTTPSession s, JsonObject note) {
        Map<String, List<String>> params = s.getParameters();
        for (String field : NOTE_FIELDS) {
            if (params.containsKey(field)) {
                String value = params.get(field).get(0);
                if (field.startsWith("temp_")) {
                    note.addProperty(field, Integer.valueOf(value));
                } else {
                    note.addProperty(field, value);
                }
            }
        }
        if (params.containsKey("recorded_at")) {
            note.addProperty("created_at", params.get("recorded_at").get(0));
        }
        if (params.containsKey("file_paths[]")) {
            JsonArray paths = note.getAsJsonArray("file_paths");
            for (String path : params.get("file_paths[]")) {
                if (!paths.remove(new JsonPrimitive(path))) {
                    paths.add(path);
                }
            }
        }
    }

    private Response noteAction(IHTTPSession s, JsonObject user, String id, String action) {
        List<JsonObject> list = userNotes(user);
        for (JsonObject note : list) {
            if (id.equals(jsonString(note, "id"))) {
                switch (action) {
                    case "get":
                        return ok(note);
                    case "modify":
                        setNoteFields(s, note);
                        return ok(note);
                    case "delete":
                        list.remove(note);
                        return ok(null);
                    default:
                        return fail("不支持的操作");
                }
            }
        }
        return fail("快记不存在");
    }

    private String store(IHTTPSession s, Map<String, String> body, String dir) throws IOException {
        String temp = body.get("file");
        if (temp == null) {
            throw new IOException("没有文件");
        }
        String name = param(s, "file");
        String path = dir + (isEmpty(name) ? "file" : name.replaceAll("[^\\w.-]", "_"));
        files.put(path, Files.readAllBytes(Paths.get(temp)));
        String type = URLConnection.guessContentTypeFromName(path);
        fileTypes.put(path, type == null ? "application/octet-stream" : type);
        return path;
    }

    private static String param(IHTTPSession s, String name) {
        List<String> values = s.getParameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String jsonString(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Response ok(JsonElement data) {
        return answer(Response.Status.OK, 0, "ok", data);
    }

    private static Response fail(String msg) {
        return answer(Response.Status.OK, FAILURE, msg, null);
    }

    private static Response expired() {
        return answer(Response.Status.UNAUTHORIZED, TOKEN_EXPIRE, "登录已过期，请重新登录", null);
    }

    private static Response answer(Response.Status status, int state, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("state", state);
        body.addProperty("code", state);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", data);
        }
        return newFixedLengthResponse(status, "application/json; charset=utf-8", body.toString());
    }
}
