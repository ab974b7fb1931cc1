/*
 * Part of the API server stand-in (see ApiServer): base of the route groups, with the record views the
 * screens share (users, events, articles, moments, comments, themes). Views write a few synonymous keys
 * where different beans name the same value differently; Gson ignores the keys a bean does not have.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cydevan.apistub.Store.o;
import static com.cydevan.apistub.Store.str;

abstract class Routes {

    final Store db;

    Routes(Store db) {
        this.db = db;
    }

    abstract void register(Map<String, ApiServer.Handler> routes);

    // ---------------------------------------------------------------- users

    JsonObject userView(JsonObject u, String me) {
        String id = str(u, "id");
        return o("id", id, "userId", id, "uid", id, "nickname", str(u, "nickname"), "nickName", str(u, "nickname"),
                "avatar", str(u, "avatar"), "signature", str(u, "signature"), "sex", str(u, "sex"),
                "tinsineNumber", str(u, "tinsine_number"), "schoolId", str(u, "school_id"),
                "universityName", db.schoolName(str(u, "school_id")), "school", db.schoolName(str(u, "school_id")),
                "fansNum", String.valueOf(db.find("follows", "follow_id", id).size()),
                "isFollow", db.has("follows", "user_id", me, "follow_id", id) ? "1" : "0");
    }

    /** The account record the login, quick-login and sign-up beans carry. */
    JsonObject accountView(JsonObject u) {
        String school = db.schoolName(str(u, "school_id"));
        return o("id", str(u, "id"), "tinsineNumber", str(u, "tinsine_number"), "schoolId", str(u, "school_id"),
                "school", school, "schoolName", school, "universityName", school, "telephone", str(u, "telephone"),
                "verificationCode", str(u, "verification_code"), "password", str(u, "password"),
                "nickname", str(u, "nickname"), "sex", str(u, "sex"), "avatar", str(u, "avatar"),
                "signature", str(u, "signature"), "birthday", str(u, "birthday"), "isStatus", str(u, "is_status"),
                "ctime", str(u, "ctime"), "imToken", str(u, "im_token"), "imAccount", str(u, "tinsine_number"));
    }

    /** 1 mutual, 2 me following other, 3 only other following me, 4 neither. */
    int followStatus(String me, String other) {
        boolean a = db.has("follows", "user_id", me, "follow_id", other);
        boolean b = db.has("follows", "user_id", other, "follow_id", me);
        return a ? (b ? 1 : 2) : (b ? 3 : 4);
    }

    String isFollow(String me, String other) {
        return db.has("follows", "user_id", me, "follow_id", other) ? "1" : "0";
    }

    boolean friends(String a, String b) {
        return db.has("friends", "user_id", a, "friend_id", b);
    }

    // ---------------------------------------------------------------- events

    JsonObject eventCard(JsonObject e) {
        JsonObject org = db.user(str(e, "user_id"));
        return o("id", str(e, "id"), "title", str(e, "title"), "cover", str(e, "cover"), "imgurl", str(e, "cover"),
                "location", str(e, "location"), "eventStartTime", str(e, "event_start_time"),
                "eventEndTime", str(e, "event_end_time"), "category", str(e, "category"), "labelId", str(e, "label_id"),
                "price", minPrice(e), "nickname", str(org, "nickname"), "avatar", str(org, "avatar"),
                "userId", str(e, "user_id"), "typeId", "1");
    }

    String minPrice(JsonObject e) {
        double min = -1;
        for (JsonObject t : db.find("tickets", "eid", str(e, "id"))) {
            double p = Double.parseDouble(str(t, "price"));
            if (min < 0 || p < min) min = p;
        }
        return String.format(java.util.Locale.US, "%.2f", Math.max(min, 0));
    }

    /** Events newest first, optionally filtered by one field. */
    List<JsonObject> events(String key, String value) {
        return Store.newest(key == null ? db.t("events") : db.find("events", key, value));
    }

    JsonArray eventCards(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject e : l) a.add(eventCard(e));
        return a;
    }

    // ---------------------------------------------------------------- articles (discovery)

    JsonObject articleCard(JsonObject a) {
        JsonObject u = db.user(str(a, "user_id"));
        return o("id", str(a, "id"), "uid", str(a, "user_id"), "userId", str(a, "user_id"), "title", str(a, "title"),
                "cover", str(a, "cover"), "ctime", str(a, "ctime"), "nickname", str(u, "nickname"),
                "avatar", str(u, "avatar"), "universityName", db.schoolName(str(u, "school_id")),
                "fabulous", String.valueOf(db.find("article_votes", "dis_id", str(a, "id"), "type", "1").size()),
                "browse", str(a, "browse").isEmpty() ? "0" : str(a, "browse"),
                "comments", String.valueOf(db.find("article_comments", "dis_id", str(a, "id")).size()),
                "isStatus", str(a, "is_status"), "reason", str(a, "reason"));
    }

    /** Articles readers can see: approved ones, newest first. */
    List<JsonObject> approvedArticles() {
        return Store.newest(db.find("articles", "is_status", "1"));
    }

    // ---------------------------------------------------------------- moments

    JsonObject momentView(JsonObject m, String me, String lat, String lon) {
        String id = str(m, "id");
        JsonObject u = db.user(str(m, "user_id"));
        JsonArray imgs = new JsonArray();
        for (String url : Store.strings(m.get("imgurl"))) imgs.add(image(url));
        JsonArray likes = new JsonArray();
        for (JsonObject l : db.find("moment_likes", "cid", id)) likes.add(o("nickname", db.userName(str(l, "user_id")), "userId", str(l, "user_id")));
        JsonArray comments = new JsonArray();
        for (JsonObject c : db.find("moment_comments", "cid", id)) comments.add(commentView(c));
        String fab = db.has("moment_likes", "cid", id, "user_id", me) ? "1" : "0";
        String follow = isFollow(me, str(m, "user_id"));
        return o("id", id, "userId", str(m, "user_id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                "ctime", str(m, "ctime"), "title", str(m, "title"), "universityName", db.schoolName(str(u, "school_id")),
                "distance", distance(m, lat, lon), "imgurl", imgs, "imgUrl", imgs,
                "fabulousList", likes, "FabulousList", likes, "commentUserList", comments, "CommentUserList", comments,
                "isFabulous", fab, "isFollow", follow, "is_follow", follow, "isPrivate", str(m, "is_private"));
    }

    /** One comment on a moment, or one reply when it has a parent. */
    JsonObject commentView(JsonObject c) {
        JsonObject from = db.user(str(c, "from_uid")), to = db.user(str(c, "to_uid"));
        String school = db.schoolName(str(from, "school_id"));
        return o("id", str(c, "id"), "cid", str(c, "cid"), "pid", str(c, "pid"), "isType", str(c, "is_type"),
                "fromUid", str(c, "from_uid"), "fromUname", str(from, "nickname"), "fromAvatar", str(from, "avatar"),
                "fromUavatar", str(from, "avatar"), "avatar", str(from, "avatar"),
                "formUid", str(c, "from_uid"), "formUname", str(from, "nickname"), "formavatar", str(from, "avatar"),
                "toUid", to == null ? "" : str(c, "to_uid"), "toUname", str(to, "nickname"), "toAvatar", str(to, "avatar"),
                "contents", str(c, "contents"), "ctime", str(c, "ctime"), "universityName", school);
    }

    /** Moments the viewer may see (private ones only to their author), newest first. */
    List<JsonObject> visibleMoments(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.newest(db.t("moments")))
            if (!"1".equals(str(m, "is_private")) || str(m, "user_id").equals(me)) out.add(m);
        return out;
    }

    JsonObject likers(String table, String key, String id, int status) {
        JsonArray a = new JsonArray();
        for (JsonObject l : db.find(table, key, id)) a.add(o("nickname", db.userName(str(l, "user_id")), "userId", str(l, "user_id")));
        return o("status", String.valueOf(status), "result", a);
    }

    static String distance(JsonObject m, String lat, String lon) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lon));
            double la2 = Math.toRadians(Double.parseDouble(str(m, "lat"))), lo2 = Math.toRadians(Double.parseDouble(str(m, "lon")));
            double d = 2 * 6371 * Math.asin(Math.sqrt(Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2)));
            return String.format(java.util.Locale.US, "%.2f", d);
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }

    /** A picture entry of the image lists (moments, evaluations). */
    JsonObject image(String url) {
        int[] wh = db.imageSize(url);
        return o("img", url, "thumbImg", url, "width", String.valueOf(wh[0]), "height", String.valueOf(wh[1]));
    }

    // ---------------------------------------------------------------- themes

    JsonObject themeView(JsonObject t) {
        String n = String.valueOf(db.find("moment_themes", "tid", str(t, "id")).size());
        return o("id", str(t, "id"), "title", str(t, "title"), "imgurl", str(t, "imgurl"), "introduce", str(t, "introduce"),
                "count", n, "themeNum", n, "readNum", str(t, "read_num").isEmpty() ? "0" : str(t, "read_num"));
    }

    /** Themes named in a moment text as #title#; missing ones are created. */
    List<String> themeIdsIn(String text, String userId) {
        List<String> ids = new ArrayList<>();
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("#([^#]+)#").matcher(text);
        while (mt.find()) {
            String title = mt.group(1).trim();
            JsonObject t = db.first("themes", "title", title);
            if (t == null) t = db.add("themes", o("title", title, "introduce", title, "user_id", userId, "read_num", "0",
                    "imgurl", db.root + "/img/theme-" + Math.abs(title.hashCode()) + ".png"));
            if (!ids.contains(str(t, "id"))) ids.add(str(t, "id"));
        }
        return ids;
    }

    static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
