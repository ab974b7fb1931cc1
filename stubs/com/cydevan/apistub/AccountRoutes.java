/*
 * Part of the API server stand-in (see ApiServer): RegisterApi, LoginApi, UniversityApi, InterestApi,
 * UserInfoApi, FansApi, CollectionApi and AuthenticationApi.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.ImCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cydevan.apistub.ApiServer.err;
import static com.cydevan.apistub.ApiServer.ok;
import static com.cydevan.apistub.ApiServer.result;
import static com.cydevan.apistub.Store.arr;
import static com.cydevan.apistub.Store.o;
import static com.cydevan.apistub.Store.str;

class AccountRoutes extends Routes {

    /** SMS codes: a new one only after 60 s, valid for 10 minutes. */
    private static final long RESEND_MS = 60_000, VALID_MS = 600_000;

    AccountRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, ApiServer.Handler> r) {
        r.put("RegisterApi/actionGetVerifyingCode", this::sendCode);
        r.put("RegisterApi/actionRegisterCheck", this::registerCheck);
        r.put("RegisterApi/actionRegisterSave", this::registerSave);
        r.put("LoginApi/actionAccountLogin", this::login);
        r.put("LoginApi/actionQuickLogin", this::quickLogin);
        r.put("LoginApi/actionForgetPassWord", this::forgetPassword);
        r.put("UniversityApi/actionUniversityList", this::universities);
        r.put("InterestApi/actionInterestList", q -> ok(result(arr(interests()))));
        r.put("UserInfoApi/actionMine", q -> mine(q.s("UserId")));
        r.put("UserInfoApi/actionUserInfo", q -> mine(q.s("userId")));
        r.put("UserInfoApi/actionUserInfoSave", this::saveUserInfo);
        r.put("UserInfoApi/actionUserUploads", this::uploadAvatar);
        r.put("UserInfoApi/actionPersonalPage", this::personalPage);
        r.put("UserInfoApi/actionFeedback", this::feedback);
        r.put("UserInfoApi/actionUnbinTel", this::unbindTel);
        r.put("UserInfoApi/actionBindingTel", this::bindTel);
        r.put("FansApi/actionFollow", this::follow);
        r.put("FansApi/actionFansList", q -> followList(q, "user_id"));
        r.put("FansApi/actionMyFansList", q -> followList(q, "follow_id"));
        r.put("CollectionApi/actionCollectionAdd", this::collect);
        r.put("CollectionApi/actionCollectionDel", this::uncollect);
        r.put("CollectionApi/actionDiscoveryList", this::collections);
        r.put("AuthenticationApi/AuthenticationShow", this::certStatus);
        r.put("AuthenticationApi/actionStudentCertification", q -> certify(q, "student"));
        r.put("AuthenticationApi/actionEnterpriseCertification", q -> certify(q, "enterprise"));
        r.put("AuthenticationApi/actionCommunityCertification", q -> certify(q, "community"));
        r.put("AuthenticationApi/actionStudentShow", q -> certShow(q, "student"));
        r.put("AuthenticationApi/actionEnterpriseShow", q -> certShow(q, "enterprise"));
        r.put("AuthenticationApi/actionCommunityShow", q -> certShow(q, "community"));
    }

    // ---------------------------------------------------------------- SMS codes

    /** is_type: 1 sign-up, 3 forgotten password, 4 quick login, 5 new phone, 6 current phone, 7 event sign-up. */
    private JsonObject sendCode(ApiServer.Req q) {
        String phone = q.s("telephone");
        int type = q.i("is_type", 0);
        if (!phone.matches("1\\d{10}") || type < 1 || type > 7) return err(401, "类型或手机号不存在");
        if ((type == 3 || type == 6) && db.first("users", "telephone", phone) == null) return err(401, "类型或手机号不存在");
        Store.Sms last = db.codes.get(phone + "#" + type);
        if (last != null && System.currentTimeMillis() - last.time < RESEND_MS) return err(402, "请求频繁");
        String code = String.valueOf(100000 + db.random.nextInt(900000));
        db.codes.put(phone + "#" + type, new Store.Sms(code, System.currentTimeMillis()));
        // The code is only printed to standard output; no text message goes to the phone.
        System.out.println("[SMS] to " + phone + ": 您的验证码是 " + code + " (is_type " + type + ")");
        return ok();
    }

    /** 200 when code matches a live code sent to phone for one of types, else 402 expired or 403 wrong. */
    int checkCode(String phone, String code, int... types) {
        boolean expired = false;
        for (int t : types) {
            Store.Sms s = db.codes.get(phone + "#" + t);
            if (s == null || !s.code.equals(code)) continue;
            if (System.currentTimeMillis() - s.time <= VALID_MS) return 200;
            expired = true;
        }
        return expired ? 402 : 403;
    }

    // ---------------------------------------------------------------- sign-up and login

    private JsonObject registerCheck(ApiServer.Req q) {
        if (q.s("telephone").isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数有误");
        if (db.first("users", "telephone", q.s("telephone")) != null) return err(405, "手机号已存在");
        int c = checkCode(q.s("telephone"), q.s("verification_code"), 1);
        return c == 200 ? ok() : err(c, c == 402 ? "验证码过期" : "验证码错误");
    }

    private JsonObject registerSave(ApiServer.Req q) {
        String phone = q.s("telephone");
        if (phone.isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数有误");
        if (db.first("users", "telephone", phone) != null) return err(405, "手机号已经被注册");
        int c = checkCode(phone, q.s("verification_code"), 1, 4);
        if (c != 200) return err(c, c == 402 ? "验证码过期" : "验证码错误");
        JsonArray labels = new JsonArray();
        for (String id : ids(q.s("interest"))) labels.add(id);
        JsonObject u = db.add("users", o("telephone", phone, "password", q.s("password"), "school_id", q.s("school_id"),
                "sex", q.s("sex"), "verification_code", q.s("verification_code"), "labels", labels));
        db.setUpAccount(u);
        return ok(accountView(u));
    }

    /** Ids from a JSON array of {id: ..} objects or of plain ids, or from a comma separated list. */
    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(s).getAsJsonArray())
                out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString());
        } catch (RuntimeException notJson) {
            for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    private JsonObject login(ApiServer.Req q) {
        if (q.s("telephone").isEmpty() || q.s("password").isEmpty()) return err(401, "参数有误");
        JsonObject u = db.first("users", "telephone", q.s("telephone"));
        if (u == null) return err(402, "用户不存在");
        if ("0".equals(str(u, "is_status"))) return err(403, "用户被冻结");
        if (!str(u, "password").equals(q.s("password"))) return err(405, "密码输入有误");
        return ok(accountView(u));
    }

    private JsonObject quickLogin(ApiServer.Req q) {
        String phone = q.s("telephone");
        if (phone.isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数有误");
        int c = checkCode(phone, q.s("verification_code"), 4);
        if (c != 200) return err(c, c == 402 ? "验证码过期" : "验证码错误");
        JsonObject u = db.first("users", "telephone", phone);
        if (u == null) return err(201, "新用户");
        if ("0".equals(str(u, "is_status"))) return err(403, "用户被冻结");
        return ok(accountView(u));
    }

    private JsonObject forgetPassword(ApiServer.Req q) {
        JsonObject u = db.first("users", "telephone", q.s("telephone"));
        if (u == null || q.s("password").isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数有误");
        int c = checkCode(q.s("telephone"), q.s("verification_code"), 3);
        if (c != 200) return err(c, c == 402 ? "验证码过期" : "验证码错误");
        u.addProperty("password", q.s("password"));
        return ok();
    }

    // ---------------------------------------------------------------- schools and interests

    private JsonObject universities(ApiServer.Req q) {
        String name = q.s("university_name");
        List<JsonObject> hot = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject s : db.t("universities")) {
            JsonObject v = o("id", str(s, "id"), "universityName", str(s, "university_name"), "university_name", str(s, "university_name"));
            if (name.isEmpty() || Store.contains(str(s, "university_name"), name)) all.add(v);
            if ("1".equals(str(s, "is_hot"))) hot.add(v);
        }
        JsonObject res = new JsonObject();
        res.add("recommendList", arr(hot));
        res.add("universityList", arr(Store.page(all, q.i("pageCurrent", 1), q.i("pageSize", 20))));
        return ok(result(res));
    }

    List<JsonObject> interests() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : db.t("interests"))
            out.add(o("id", str(i, "id"), "title", str(i, "title"), "imgurl", str(i, "imgurl"), "isHot", str(i, "is_hot")));
        return out;
    }

    // ---------------------------------------------------------------- user info

    private JsonObject mine(String uid) {
        JsonObject u = db.user(uid);
        if (uid.isEmpty()) return err(401, "参数缺失");
        if (u == null) return err(202, "获取失败");
        JsonObject v = accountView(u);
        v.addProperty("followCount", db.find("follows", "user_id", uid).size());
        v.addProperty("fansCount", db.find("follows", "follow_id", uid).size());
        v.addProperty("submissionCount", db.find("articles", "user_id", uid).size());
        v.addProperty("collectionCount", db.find("collections", "user_id", uid).size());
        return ok(v);
    }

    private JsonObject saveUserInfo(ApiServer.Req q) {
        JsonObject u = db.user(q.s("UserId"));
        if (u == null) return err(401, "参数有误");
        for (String[] k : new String[][]{{"nickname", "nickname"}, {"sex", "sex"}, {"school_id", "school_id"},
                {"birthday", "birthday"}, {"signature", "signature"}})
            if (q.f.containsKey(k[0])) u.addProperty(k[1], q.s(k[0]));
        ImCloud.updateUser(str(u, "tinsine_number"), str(u, "nickname"), str(u, "avatar"));
        return ok();
    }

    private JsonObject uploadAvatar(ApiServer.Req q) {
        JsonObject u = db.user(q.s("UserId"));
        List<Store.Upload> f = q.files.get("file");
        if (u == null || f == null) return err(401, "参数有误");
        if (!imageName(f.get(0).name)) return err(402, "文件类型有误");
        if (f.get(0).bytes.length > 5 << 20) return err(403, "上传文件过大");
        u.addProperty("avatar", q.file("file"));
        ImCloud.updateUser(str(u, "tinsine_number"), str(u, "nickname"), str(u, "avatar"));
        return ok();
    }

    static boolean imageName(String name) {
        return name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)$");
    }

    /** A user's home page: profile, counts and that user's moments, paged. */
    private JsonObject personalPage(ApiServer.Req q) {
        String owner = q.s("UserId"), me = q.s("to_uid");
        JsonObject u = db.user(owner);
        if (u == null) return err(401, "参数缺失");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : visibleMoments(me))
            if (str(m, "user_id").equals(owner)) list.add(momentView(m, me, "", ""));
        JsonObject v = userView(u, me);
        v.addProperty("followCount", db.find("follows", "user_id", owner).size());
        v.addProperty("fansCount", db.find("follows", "follow_id", owner).size());
        v.addProperty("submissionCount", db.find("articles", "user_id", owner).size());
        v.add("dynamicList", arr(Store.page(list, q.i("pageCurrent", 1), q.i("pageSize", 10))));
        return ok(v);
    }

    private JsonObject feedback(ApiServer.Req q) {
        if (q.s("contens").isEmpty()) return err(401, "参数缺失");
        JsonArray pics = new JsonArray();
        for (String url : q.files("file[]")) pics.add(url);
        db.add("feedback", o("user_id", q.s("UserId"), "contents", q.s("contens"), "information", q.s("information"), "imgurl", pics));
        return ok();
    }

    /** Step 1 of changing the phone: the code sent to the current phone (type 6). */
    private JsonObject unbindTel(ApiServer.Req q) {
        if (q.s("telephone").isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数有误");
        int c = checkCode(q.s("telephone"), q.s("verification_code"), 6);
        return c == 200 ? ok() : err(c, c == 402 ? "验证码过期" : "验证码错误");
    }

    /** Step 2: the new phone with its code (type 5) replaces the user's phone. */
    private JsonObject bindTel(ApiServer.Req q) {
        JsonObject u = db.user(q.s("UserId"));
        if (u == null || q.s("telephone").isEmpty() || q.s("verification_code").isEmpty()) return err(401, "参数缺失");
        JsonObject other = db.first("users", "telephone", q.s("telephone"));
        if (other != null && other != u) return err(501, "手机号已存在");
        int c = checkCode(q.s("telephone"), q.s("verification_code"), 5);
        if (c != 200) return err(c, c == 402 ? "验证码已过期" : "验证码错误");
        u.addProperty("telephone", q.s("telephone"));
        return ok();
    }

    // ---------------------------------------------------------------- fans

    private JsonObject follow(ApiServer.Req q) {
        String me = q.s("user_id"), other = q.s("follow_id");
        if (me.isEmpty() || other.isEmpty() || db.user(me) == null || db.user(other) == null) return err(401, "参数缺失");
        if (me.equals(other)) return err(202, "不能关注自己");
        db.toggle("follows", "user_id", me, "follow_id", other);
        return ok(o("status", followStatus(me, other)));
    }

    /** key "user_id": whom the user follows; "follow_id": who follows the user. Rows are follow records. */
    private JsonObject followList(ApiServer.Req q, String key) {
        String uid = q.s("user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Store.newest(db.find("follows", key, uid))) {
            String other = key.equals("user_id") ? str(f, "follow_id") : str(f, "user_id");
            JsonObject v = userView(db.user(other), uid);
            boolean mutual = db.has("follows", "user_id", str(f, "follow_id"), "follow_id", str(f, "user_id"));
            v.addProperty("id", str(f, "id"));
            v.addProperty("userId", str(f, "user_id"));
            v.addProperty("followId", str(f, "follow_id"));
            v.addProperty("status", mutual ? "2" : "1");
            rows.add(v);
        }
        return ok(result(arr(Store.page(rows, q.i("pageCurrent", 1), q.i("pageSize", 10)))));
    }

    // ---------------------------------------------------------------- collections (type 1 event, 2 article)

    private JsonObject collect(ApiServer.Req q) {
        String uid = q.s("user_id"), type = q.s("type"), to = q.s("to_id");
        if (db.user(uid) == null || to.isEmpty() || !(type.equals("1") || type.equals("2"))) return err(401, "参数缺失");
        if (db.byId(type.equals("1") ? "events" : "articles", to) == null) return err(202, "操作失败");
        boolean on = db.toggle("collections", "user_id", uid, "type", type, "to_id", to);
        return ok(o("status", on ? "1" : "0"));
    }

    private JsonObject uncollect(ApiServer.Req q) {
        JsonObject c = db.byId("collections", q.s("cid"));
        if (c == null) return err(202, "操作失败");
        db.t("collections").remove(c);
        return ok();
    }

    private JsonObject collections(ApiServer.Req q) {
        String uid = q.s("user_id"), type = q.s("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.newest(db.find("collections", "user_id", uid, "type", type))) {
            JsonObject v;
            if (type.equals("1")) {
                JsonObject e = db.byId("events", str(c, "to_id"));
                if (e == null) continue;
                v = eventCard(e);
                v.addProperty("isStatus", Long.parseLong(str(e, "event_end_time")) > System.currentTimeMillis() / 1000 ? "1" : "0");
                v.addProperty("browse", str(e, "browse_number"));
                v.addProperty("fabulous", String.valueOf(db.find("event_likes", "eid", str(e, "id")).size()));
            } else {
                JsonObject a = db.byId("articles", str(c, "to_id"));
                if (a == null) continue;
                v = articleCard(a);
            }
            v.addProperty("id", str(c, "id"));
            v.addProperty("toId", str(c, "to_id"));
            v.addProperty("ctime", str(c, "ctime"));
            rows.add(v);
        }
        List<JsonObject> page = Store.page(rows, q.i("pageCurrent", 1), q.i("pageSize", 10));
        return page.isEmpty() ? err(202, "暂无数据") : ok(result(arr(page)));
    }

    // ---------------------------------------------------------------- certification (status 0 review, 1 passed, 2 refused, 3 none)

    private static final String[][] CERT_TEXT = {
            {"student", "truename", "school_id", "entrance_time"},
            {"enterprise", "enterprise_name", "enterprise_code", "contacts", "telephone", "email"},
            {"community", "truename", "school_id", "association_name", "telephone"}};
    private static final String[][] CERT_FILES = {
            {"student", "student_card", "front_card", "back_card"},
            {"enterprise", "license"},
            {"community", "student_card", "front_card", "back_card"}};

    private JsonObject certify(ApiServer.Req q, String kind) {
        String uid = q.s("user_id");
        if (db.user(uid) == null) return err(401, "参数错误");
        JsonObject old = db.first("certifications", "user_id", uid, "kind", kind);
        if (old != null && str(old, "is_status").equals("0")) return err(405, "审核中");
        if (old != null && str(old, "is_status").equals("1")) return err(406, "请不要重复认证");
        JsonObject c = old != null ? old : o("user_id", uid, "kind", kind);
        for (String k : row(CERT_TEXT, kind)) {
            if (q.s(k).isEmpty()) return err(401, "参数错误");
            c.addProperty(k, q.s(k));
        }
        for (String k : row(CERT_FILES, kind)) {
            List<Store.Upload> f = q.files.get(k);
            if (f == null) {
                if (str(c, k).isEmpty()) return err(401, "参数错误");
                continue;
            }
            if (!imageName(f.get(0).name)) return err(402, "图片类型有误");
            if (f.get(0).bytes.length > 1 << 20) return err(403, "上传的图片大小要在1M以下");
        }
        for (String k : row(CERT_FILES, kind)) if (q.files.containsKey(k)) c.addProperty(k, q.file(k));
        c.addProperty("is_status", "0");
        if (old == null) db.add("certifications", c);
        return ok();
    }

    private static List<String> row(String[][] table, String kind) {
        for (String[] r : table) if (r[0].equals(kind)) return java.util.Arrays.asList(r).subList(1, r.length);
        return new ArrayList<>();
    }

    private JsonObject certStatus(ApiServer.Req q) {
        String uid = q.s("user_id");
        if (uid.isEmpty()) return err(401, "参数缺失");
        JsonObject res = new JsonObject();
        for (String kind : new String[]{"student", "enterprise", "community"}) {
            JsonObject c = db.first("certifications", "user_id", uid, "kind", kind);
            res.addProperty(kind, c == null ? "3" : str(c, "is_status"));
        }
        return ok(result(res));
    }

    private JsonObject certShow(ApiServer.Req q, String kind) {
        JsonObject c = db.first("certifications", "user_id", q.s("user_id"), "kind", kind);
        if (c == null) return err(202, "请求失败");
        String school = db.schoolName(str(c, "school_id"));
        return ok(o("id", str(c, "id"), "truename", str(c, "truename"), "schoolId", str(c, "school_id"),
                "universityName", school, "entranceTime", str(c, "entrance_time"),
                "studentCard", str(c, "student_card"), "frontCard", str(c, "front_card"), "backCard", str(c, "back_card"),
                "enterpriseName", str(c, "enterprise_name"), "enterpriseCode", str(c, "enterprise_code"),
                "contacts", str(c, "contacts"), "telephone", str(c, "telephone"), "email", str(c, "email"),
                "license", str(c, "license"), "associationName", str(c, "association_name"),
                "isStatus", str(c, "is_status"), "reason", str(c, "reason")));
    }
}
