/*
 * Stand-in for the app's backend API server (the PHP service behind .../index.php/android/<Api>/<action>),
 * which cannot be had. One JDK HttpServer on 127.0.0.1: POST routes under BASE read form-urlencoded fields and
 * multipart/form-data parts and answer JSON in the shape of the app's entity beans ({"code":200,"msg":..,"data":..};
 * other codes as the screens' toasts read them). All state lives in memory (Store), seeded from seed.json.
 * Uploaded files are kept in memory and served back by GET /files/<name>; /img/<name>.png answers a generated
 * one-colour PNG (seed pictures). SMS codes are printed to stdout, as the SMS gateway would send them, and can be
 * read back with lastCode(phone, type). IM accounts and teams go to the IM stand-in (ImCloud).
 * Articles (DiscoveryApi/actionDiscoveryAdd) keep the review state the app shows (is_status 0 审核中 / 1 已通过 /
 * 2 未通过) as a field, but are approved on creation so that they list at once.
 */
package com.cydevan.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    public static final String BASE = "/index.php/android/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static volatile ApiServer sCurrent;

    interface Handler {
        JsonObject handle(Req r);
    }

    private final HttpServer mServer;
    final Store store;
    final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + mServer.getAddress().getPort());
        new AccountRoutes(store).register(routes);
        new IndexRoutes(store).register(routes);
        new ContentRoutes(store).register(routes);
        new MessageRoutes(store).register(routes);
        mServer.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (a free port when port is 0) and returns it running. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.mServer.start();
        sCurrent = s;
        return s;
    }

    public String baseUrl() {
        return store.root + BASE;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The last SMS code sent to phone for purpose type (is_type) by the most recently started server. */
    public static String lastCode(String phone, int type) {
        ApiServer s = sCurrent;
        if (s == null) return null;
        synchronized (s.store) {
            Store.Sms sms = s.store.codes.get(phone + "#" + type);
            return sms == null ? null : sms.code;
        }
    }

    /** Publishes a new app release on the most recently started server: actionNewVersion answers it, its APK is served. */
    public static void publishRelease(String versionCode, String versionName, String description) {
        ApiServer s = sCurrent;
        synchronized (s.store) {
            s.store.appVersion.addProperty("versionCode", versionCode);
            s.store.appVersion.addProperty("versionName", versionName);
            s.store.appVersion.addProperty("description", description);
            s.store.appVersion.addProperty("apkFileName", s.store.root + "/files/tianshuai-campus-" + versionName + ".apk");
            s.store.putApk();
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/img/")) {
                byte[] b;
                String type;
                synchronized (store) {
                    Store.Upload u = store.files.get(path.substring(7));
                    b = u != null ? u.bytes : path.startsWith("/img/") ? Png.solid(path) : null;
                    type = u != null ? u.type : "image/png";
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, b);
                return;
            }
            if (path.equals(BASE + "ExternalApi/actionAgreementPage")) {
                send(ex, 200, "text/html; charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = path.startsWith(BASE) ? routes.get(path.substring(BASE.length())) : null;
            if (h == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, readAll(ex.getRequestBody()), store);
            JsonObject out;
            synchronized (store) {
                out = h.handle(r);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------- replies

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return reply(200, "成功", data);
    }

    static JsonObject ok() {
        return reply(200, "成功", null);
    }

    static JsonObject err(int code, String msg) {
        return reply(code, msg, null);
    }

    /** {"result": list} — the data of most list beans. */
    static JsonObject result(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("result", list);
        return o;
    }

    /** Parsed request: text fields and uploaded file parts. */
    static class Req {
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<String, List<Store.Upload>> files = new LinkedHashMap<>();
        private final Store mStore;

        Req(HttpExchange ex, byte[] body, Store store) {
            mStore = store;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            parseQuery(ex.getRequestURI().getRawQuery());
            if (ct != null && ct.startsWith("multipart/form-data")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim());
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Saves the first file of part k and returns its URL, or null when none was sent. */
        String file(String k) {
            List<String> l = files(k);
            return l.isEmpty() ? null : l.get(0);
        }

        List<String> files(String k) {
            List<String> urls = new ArrayList<>();
            for (Store.Upload u : files.getOrDefault(k, new ArrayList<>())) urls.add(mStore.saveFile(u));
            return urls;
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) continue;
                try {
                    f.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ignored) {
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2; // skip CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName == null) {
                    f.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Store.Upload(fileName, type, content));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 4;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
            + "<h3>天率校园用户协议</h3><p>1. 用户应如实填写注册信息，妥善保管账号与密码。</p>"
            + "<p>2. 用户发布的动态、文章、评论须遵守法律法规，不得侵犯他人权益。</p>"
            + "<p>3. 平台依法保护用户个人信息，仅在提供服务所必需的范围内使用。</p>"
            + "<p>4. 活动报名与购票以活动主办方公布的规则为准。</p></body></html>";
}
