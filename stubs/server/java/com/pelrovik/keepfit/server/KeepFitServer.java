// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine
// (loopback) built on the JDK's HttpServer. It serves only the endpoints the app calls (the paths
// of com.pelrovik.keepfit.api.ApiUrls) and answers in the {code,msg,result} envelope the app reads
// ("000" ok, "111" error with a msg, "999" token no longer valid). The handlers are in Accounts,
// Health, Social and Info; the data in Store.
//
// Start: java -cp <test class path> com.pelrovik.keepfit.server.KeepFitServer <port> [storeDir]
// Tests: KeepFitServer s = KeepFitServer.start(0, null); ... s.port() ... s.stop();
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.pelrovik.keepfit.api.ApiUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class KeepFitServer {

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** Ends a request with an error envelope. */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success envelope with its own msg. */
    static class Reply {
        final Object result;
        final String msg;

        Reply(Object result, String msg) {
            this.result = result;
            this.msg = msg;
        }
    }

    /** A body sent as is (pages, files). */
    static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    public final Store store;
    /** the store folder, or null to keep everything in memory */
    final File dir;
    /** uploads, firmware and releases: under dir, or a temporary folder */
    final File files;
    /** the data files shipped with the server (weather, FAQ, dictionary) */
    final File data = new File(System.getProperty("keepfit.server.data", "stubs/server/data"));
    final Accounts accounts = new Accounts(this);
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private KeepFitServer(int port, File dir) throws IOException {
        this.dir = dir;
        if (dir != null) dir.mkdirs();
        this.files = dir != null ? dir : Files.createTempDirectory("keepfit-server").toFile();
        this.store = Store.load(dir);
        Health health = new Health(this);
        Social social = new Social(this, health);
        Info info = new Info(this);
        // 账号与个人资料
        route(ApiUrls.SEND_CODE, true, accounts::sendCode);
        route(ApiUrls.REGISTER, true, accounts::register);
        route(ApiUrls.LOGIN, true, accounts::login);
        route(ApiUrls.RESET_PASSWORD, true, accounts::resetPassword);
        route(ApiUrls.LOGOUT, false, accounts::logout);
        route(ApiUrls.RANDOM_NICKNAME, false, accounts::randomNickname);
        route(ApiUrls.PERSONAL_INFO, false, accounts::info);
        route(ApiUrls.GET_USER_INFO, false, accounts::info);
        route(ApiUrls.SAVE_PERSONAL_INFO, false, accounts::update);
        route(ApiUrls.UPDATE_PERSONAL_INFO, false, accounts::update);
        route(ApiUrls.UPDATE_USER_INFO, false, accounts::update);
        route(ApiUrls.UPLOAD_AVATAR, false, accounts::uploadAvatar);
        route(ApiUrls.UPLOAD_FILE, false, accounts::uploadFile);
        // 健康数据
        route(ApiUrls.UPLOAD_STEPS, false, health::steps);
        route(ApiUrls.STEP_UPLOAD_URL, false, health::steps);
        route(ApiUrls.UPLOAD_SLEEP, false, health::sleep);
        route(ApiUrls.UPLOAD_HEART_RATE, false, q -> health.records(q, "hr"));
        route(ApiUrls.UPLOAD_BLOOD_PRESSURE, false, q -> health.records(q, "bp"));
        route(ApiUrls.UPLOAD_BLOOD_OXYGEN, false, q -> health.records(q, "spo"));
        route(ApiUrls.ADD_SPORT_RECORD, false, health::sport);
        route(ApiUrls.SAVE_SPORT_RECORD, false, health::sport);
        route(ApiUrls.DEVICE_UPLOAD_URL, false, health::device);
        route(ApiUrls.HOME_INFO, false, health::home);
        route(ApiUrls.FUNCTION_LIST, false, health::functions);
        route(ApiUrls.SAVE_FUNCTION, false, health::saveFunctions);
        route(ApiUrls.MEDAL_LIST, false, health::medalList);
        route(ApiUrls.MESSAGE_LIST, false, health::messages);
        route(ApiUrls.MARK_MESSAGE_READ, false, health::markRead);
        // 关注、排行、群组
        route(ApiUrls.ATTENTION_LIST, false, social::attention);
        route(ApiUrls.SEARCH_USER, false, social::search);
        route(ApiUrls.SEARCH_USERS, false, social::search);
        route(ApiUrls.FOLLOW_USERS, false, social::follow);
        route(ApiUrls.ADD_NEW_FRIENDS, false, social::follow);
        route(ApiUrls.ADD_FRIEND_BY_CODE, false, q -> social.scan(q, "U"));
        route(ApiUrls.SCAN_CODE_URL, false, q -> social.scan(q, "UG"));
        route(ApiUrls.JOIN_GROUP, false, q -> social.scan(q, "G"));
        route(ApiUrls.NEW_FRIEND_LIST, false, social::newFriends);
        route(ApiUrls.QRCODE_URL, false, social::qrcode);
        route(ApiUrls.RANK_LIST, false, social::rank);
        route(ApiUrls.RANK_PRAISE, false, q -> social.praise(q, "rank"));
        route(ApiUrls.MY_GROUPS, false, social::myGroups);
        route(ApiUrls.CREATE_GROUP, false, social::createGroup);
        route(ApiUrls.GROUP_DETAIL, false, social::groupDetail);
        route(ApiUrls.GROUP_QRCODE_URL, false, social::groupQrcode);
        route(ApiUrls.GROUP_UNINVITED_MEMBERS, false, social::uninvited);
        route(ApiUrls.GROUP_INVITE_MEMBER, false, social::invite);
        route(ApiUrls.GROUP_SETTING_INFO, false, social::groupSetting);
        route(ApiUrls.MODIFY_GROUP_INFO, false, social::modifyGroup);
        route(ApiUrls.GROUP_RANK, false, social::groupRank);
        route(ApiUrls.GROUP_PRAISE, false, q -> social.praise(q, "group:" + q.json().getIntValue("groupId")));
        route(ApiUrls.CREATE_ACTIVITY, false, social::createActivity);
        route(ApiUrls.GROUP_ACTIVITY, false, social::activity);
        route(ApiUrls.GROUP_ACTIVITY_DETAIL, false, social::activity);
        route(ApiUrls.GROUP_ACTIVITY_RANK, false, social::activityRank);
        route(ApiUrls.GROUP_ACTIVITY_PRAISE, false, q -> social.praise(q, "act:" + q.json().getIntValue("groupActivityId")));
        // 配置、版本、天气、反馈、协议、H5 页面
        route(ApiUrls.CONFIG_URL, false, info::config);
        route(ApiUrls.OTA_VERSION_URL, false, info::config);
        route(ApiUrls.CHECK_UPDATE, true, info::checkUpdate);
        route(ApiUrls.AGREEMENT, true, info::dict);
        route(ApiUrls.GROUP_TYPES, false, info::dict);
        route(ApiUrls.GROUP_TYPE_LIST, false, info::dict);
        route(ApiUrls.WEATHER_URL, false, info::weather);
        route(ApiUrls.FEEDBACK_QUESTION_URL, false, info::questions);
        route(ApiUrls.FEEDBACK_ANSWER_URL, false, info::answer);
        route(ApiUrls.FEEDBACK_UPLOAD, false, info::feedbackUpload);
        route(ApiUrls.FEEDBACK_SUBMIT, false, info::feedbackSubmit);
        route(ApiUrls.BASE_URL, true, info::page);
        route(ApiUrls.BASE_URL + "files/", true, info::file);
        info.firmware();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + baseUrl() + " (store: " + (dir != null ? dir : "memory") + ")");
    }

    /** Starts the server on this machine's loopback; port 0 picks a free port. */
    public static KeepFitServer start(int port, File storeDir) throws IOException {
        return new KeepFitServer(port, storeDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Where uploads, firmware and releases are kept (a release is published as release/<version>.apk). */
    public File files() {
        return files;
    }

    /** The base URL to give ApiUrls.setBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + URI.create(ApiUrls.BASE_URL).getPath();
    }

    /** The last SMS code sent to mobile, as the phone would have received it (null if none). */
    public String lastSms(String mobile) {
        return accounts.lastSms(mobile);
    }

    /** The feedback users have sent (FEEDBACK_SUBMIT), as stored, in JSON. */
    public String feedback() {
        synchronized (store) {
            return JSON.toJSONString(store.feedback);
        }
    }

    /** The steps stored for the account with this mobile number, by day ("yyyy-MM-dd"). */
    public Map<String, Integer> stepsByDay(String mobile) {
        for (Store.User u : store.users) {
            if (u.account.equals(mobile)) {
                return new Health(this).stepsByDay(u.id);
            }
        }
        return new HashMap<>();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
    }

    private void route(String url, boolean isOpen, Handler h) {
        String path = URI.create(url).getPath();
        routes.put(path, h);
        if (isOpen) open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = null;
        for (String p : routes.keySet()) {
            if (path.startsWith(p) && (key == null || p.length() > key.length())) key = p;
        }
        Object out;
        int status = 200;
        try {
            if (key == null) throw new Fail("404", "没有这个接口");
            Req q = new Req(ex, path.substring(key.length()));
            synchronized (store) {
                if (!open.contains(key) && q.user == null) throw new Fail("999", "请重新登录");
                out = routes.get(key).handle(q);
                store.save(dir);
            }
            if (out instanceof Reply) out = envelope("000", ((Reply) out).msg, ((Reply) out).result);
            else if (!(out instanceof Raw)) out = envelope("000", "成功", out);
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
            if (f.code.equals("404")) status = 404;
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope("111", "服务器错误：" + e, null);
        }
        byte[] bytes;
        String type = "application/json;charset=utf-8";
        if (out instanceof Raw) {
            bytes = ((Raw) out).bytes;
            type = ((Raw) out).type;
            // a download manager asks for "Range: bytes=from-[to]" to resume: it gets that part
            String range = ex.getRequestHeaders().getFirst("Range");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] r = range.substring(6).split("-", -1);
                int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(r[1]), bytes.length - 1);
                if (from <= to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                    bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
                    status = 206;
                }
            }
        } else {
            bytes = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ((JSONObject) out).getString("code") + " " + ((JSONObject) out).getString("msg"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JSONObject envelope(String code, String msg, Object result) {
        return obj("code", code, "msg", msg, "result", result);
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static Fail fail(String msg) {
        return new Fail("111", msg);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static void log(String line) {
        System.out.println("[keepfit-server] " + line);
    }

    /** One request: the path after the route, query, body, and the user its token names. */
    class Req {
        final HttpExchange ex;
        final String tail;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String token;
        final Store.User user;

        Req(HttpExchange ex, String tail) throws IOException {
            this.ex = ex;
            this.tail = tail;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            // The app sends the token as "access_token" (explicitly and from SignInterceptor, so
            // there may be two, one empty); the H5 pages carry it as ?token=.
            List<String> candidates = new ArrayList<>();
            List<String> headers = ex.getRequestHeaders().get("access_token");
            if (headers != null) candidates.addAll(headers);
            if (query.containsKey("token")) candidates.add(query.get("token"));
            String found = null;
            for (String t : candidates) if (store.tokens.containsKey(t)) found = t;
            token = found;
            user = found == null ? null : store.user(store.tokens.get(found));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8).trim();
        }

        JSONObject json() {
            String t = text();
            return t.startsWith("{") ? JSON.parseObject(t) : new JSONObject();
        }

        JSONArray array() {
            String t = text();
            return t.startsWith("[") ? JSON.parseArray(t) : new JSONArray();
        }

        /** "http://host:port" as the client reached this server. */
        String origin() {
            return "http://" + ex.getRequestHeaders().getFirst("Host");
        }

        /** Saves the multipart file parts named field under files/upload; returns their URLs. */
        List<String> saveFiles(String field) throws IOException {
            List<String> urls = new ArrayList<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("boundary=")) return urls;
            byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            File folder = new File(files, "upload");
            folder.mkdirs();
            int i = indexOf(body, sep, 0);
            while (i >= 0 && i + sep.length + 2 <= body.length && body[i + sep.length] != '-') {
                int start = i + sep.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, headEnd + 4);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = param(head, "name"), fileName = param(head, "filename");
                if (field.equals(name) && fileName != null) {
                    String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                    String saved = UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", "");
                    byte[] content = new byte[next - 2 - (headEnd + 4)];
                    System.arraycopy(body, headEnd + 4, content, 0, content.length);
                    Files.write(new File(folder, saved).toPath(), content);
                    urls.add(fileUrl("upload/" + saved));
                }
                i = next;
            }
            return urls;
        }

        String fileUrl(String relative) {
            return origin() + URI.create(ApiUrls.BASE_URL).getPath() + "files/" + relative;
        }
    }

    private static String param(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
