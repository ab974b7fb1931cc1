/*
 * Part of the API server stand-in (see ApiServer): the in-memory state. Records are Gson JsonObjects kept in
 * named tables with per-table numeric string ids; seeded from seed.json (same package, loaded with
 * getResourceAsStream), everything else is added by the app's own calls.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.ImCloud;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Store {

    static class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Sms {
        final String code;
        final long time;

        Sms(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    final String root;
    final Random random = new Random();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, Sms> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final Map<String, Integer> mSeq = new HashMap<>();
    JsonObject appVersion = new JsonObject();

    Store(String root) {
        this.root = root;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            seed = absolutize(seed).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().equals("app_version")) appVersion = e.getValue().getAsJsonObject();
                else for (JsonElement r : e.getValue().getAsJsonArray()) add(e.getKey(), r.getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject u : t("users")) setUpAccount(u);
        for (JsonObject f : t("friends"))
            ImCloud.addFriend(str(user(str(f, "user_id")), "tinsine_number"), str(user(str(f, "friend_id")), "tinsine_number"));
        putApk();
    }

    /** Fills in what a new user gets: campus number, IM token, defaults; and opens its IM account. */
    void setUpAccount(JsonObject u) {
        if (str(u, "tinsine_number").isEmpty()) u.addProperty("tinsine_number", String.valueOf(10000000 + Integer.parseInt(str(u, "id"))));
        if (str(u, "im_token").isEmpty()) u.addProperty("im_token", UUID.randomUUID().toString().replace("-", ""));
        if (str(u, "nickname").isEmpty()) u.addProperty("nickname", "用户" + str(u, "tinsine_number"));
        for (String k : new String[]{"avatar", "signature", "birthday", "sex", "school_id", "password"})
            if (!u.has(k)) u.addProperty(k, "");
        if (!u.has("is_status")) u.addProperty("is_status", "1");
        if (!u.has("labels")) u.add("labels", new JsonArray());
        ImCloud.registerAccount(str(u, "tinsine_number"), str(u, "im_token"), str(u, "nickname"), str(u, "avatar"));
    }

    /** Keeps the current release's APK (a few bytes of an empty zip) at its apkFileName under /files/. */
    void putApk() {
        String url = str(appVersion, "apkFileName");
        if (url.startsWith(root + "/files/")) {
            byte[] zip = new byte[22];
            zip[0] = 'P';
            zip[1] = 'K';
            zip[2] = 5;
            zip[3] = 6;
            files.put(url.substring(root.length() + 7), new Upload("app.apk", "application/vnd.android.package-archive", zip));
        }
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> t(String table) {
        return mTables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject add(String table, JsonObject r) {
        int seq = mSeq.getOrDefault(table, 0);
        if (r.has("id")) seq = Math.max(seq, Integer.parseInt(str(r, "id")));
        else r.addProperty("id", String.valueOf(++seq));
        mSeq.put(table, seq);
        if (!r.has("ctime")) r.addProperty("ctime", now());
        t(table).add(r);
        return r;
    }

    JsonObject byId(String table, String id) {
        for (JsonObject r : t(table)) if (str(r, "id").equals(id)) return r;
        return null;
    }

    /** Records whose fields equal the given key/value pairs. */
    List<JsonObject> find(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) {
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) m &= str(r, kv[i]).equals(kv[i + 1]);
            if (m) out.add(r);
        }
        return out;
    }

    JsonObject first(String table, String... kv) {
        List<JsonObject> l = find(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the pair record when absent and returns true, or removes it and returns false. */
    boolean toggle(String table, String... kv) {
        JsonObject r = first(table, kv);
        if (r != null) {
            t(table).remove(r);
            return false;
        }
        JsonObject n = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) n.addProperty(kv[i], kv[i + 1]);
        add(table, n);
        return true;
    }

    boolean has(String table, String... kv) {
        return first(table, kv) != null;
    }

    JsonObject user(String id) {
        return byId("users", id);
    }

    String userName(String id) {
        JsonObject u = user(id);
        return u == null ? "" : str(u, "nickname");
    }

    String schoolName(String schoolId) {
        JsonObject s = byId("universities", schoolId);
        return s == null ? "" : str(s, "university_name");
    }

    String saveFile(Upload u) {
        String name = files.size() + 1 + "-" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, u);
        return root + "/files/" + name;
    }

    /** Width and height of a picture served here (PNG or JPEG header), 300x300 when unknown. */
    int[] imageSize(String url) {
        if (url.startsWith(root + "/img/")) return new int[]{64, 64};
        Upload u = url.startsWith(root + "/files/") ? files.get(url.substring(root.length() + 7)) : null;
        byte[] b = u == null ? new byte[0] : u.bytes;
        if (b.length > 24 && (b[0] & 0xFF) == 0x89 && b[1] == 'P')
            return new int[]{be(b, 16, 4), be(b, 20, 4)};
        for (int i = 2; i + 9 < b.length && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8; ) {
            int marker = b[i + 1] & 0xFF;
            if (marker >= 0xC0 && marker <= 0xC3) return new int[]{be(b, i + 7, 2), be(b, i + 5, 2)};
            i += 2 + be(b, i + 2, 2);
        }
        return new int[]{300, 300};
    }

    private static int be(byte[] b, int off, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v = (v << 8) | (b[off + i] & 0xFF);
        return v;
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds a JsonObject from key/value pairs; null values become "". */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Newest first (by numeric id). */
    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparingInt((JsonObject r) -> num(r, "id")).reversed());
        return c;
    }

    /** Page n (from 1) of size items. */
    static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** The size items after the record with id lastId (from the start when lastId is not in the list). */
    static List<JsonObject> after(List<JsonObject> l, String lastId, int size) {
        if (size <= 0) size = 10;
        int from = 0;
        for (int i = 0; i < l.size(); i++) if (str(l.get(i), "id").equals(lastId)) from = i + 1;
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)));
    }

    static boolean contains(String text, String keyword) {
        return !keyword.isEmpty() && text.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Seed paths ("/img/..", "/files/..") become URLs on this server, and "+3d" / "-3d" times three days from now. */
    private JsonElement absolutize(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolutize(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolutize(x));
            return a;
        }
        String v = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        if (v.startsWith("/img/") || v.startsWith("/files/")) return new JsonPrimitive(root + v);
        if (v.matches("[+-]\\d+d"))
            return new JsonPrimitive(String.valueOf(Long.parseLong(now()) + Long.parseLong(v.substring(0, v.length() - 1).replace("+", "")) * 86400));
        return e;
    }
}
