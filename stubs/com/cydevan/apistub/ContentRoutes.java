/*
 * Part of the API server stand-in (see ApiServer): DiscoveryApi (articles, their comments and votes),
 * SubmissionApi (my contributions), CampusApi (moments, comments, likes, reports) and ThemeApi.
 * Article is_status as the app shows it: 0 审核中, 1 已通过, 2 未通过; new and edited articles are approved
 * at once. Article votes: type 1 support, 2 against.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cydevan.apistub.ApiServer.err;
import static com.cydevan.apistub.ApiServer.ok;
import static com.cydevan.apistub.ApiServer.result;
import static com.cydevan.apistub.Store.arr;
import static com.cydevan.apistub.Store.num;
import static com.cydevan.apistub.Store.o;
import static com.cydevan.apistub.Store.str;

class ContentRoutes extends Routes {

    ContentRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, ApiServer.Handler> r) {
        r.put("DiscoveryApi/actionDiscoveryList", this::articles);
        r.put("DiscoveryApi/actionDiscoveryDetails", this::article);
        r.put("DiscoveryApi/actionDiscoveryAdd", this::articleSave);
        r.put("DiscoveryApi/actionDiscoveryComment", this::articleComment);
        r.put("DiscoveryApi/actionDiscoveryFabulous", this::articleVote);
        r.put("SubmissionApi/actionDiscoveryList", this::contributions);
        r.put("SubmissionApi/actionDiscoveryDel", this::articleDel);
        r.put("CampusApi/actiobCampusList", this::moments);
        r.put("CampusApi/actionCampusAdd", this::momentAdd);
        r.put("CampusApi/actionCampusDel", this::momentDel);
        r.put("CampusApi/actionCampusFabulous", this::momentLike);
        r.put("CampusApi/actionCommentAdd", this::commentAdd);
        r.put("CampusApi/actionCommentDel", this::commentDel);
        r.put("CampusApi/actionDynamicDetails", this::momentDetails);
        r.put("CampusApi/actionDynamicReport", this::report);
        r.put("ThemeApi/actionThemeList", this::themes);
        r.put("ThemeApi/actionThemeTitle", this::themeByTitle);
        r.put("ThemeApi/actionThemeTopicPage", this::theme);
        r.put("ThemeApi/actionThemeTopicPageList", this::themeMoments);
    }

    private String schoolOf(String uid) {
        return str(db.user(uid), "school_id");
    }

    // ---------------------------------------------------------------- articles

    /** type 0 all, 1 my campus, 2 authors I follow; paged by last id. */
    private JsonObject articles(ApiServer.Req q) {
        String me = q.s("user_id"), type = q.s("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : approvedArticles()) {
            String author = str(a, "user_id");
            if (type.equals("1") && !schoolOf(author).equals(schoolOf(me))) continue;
            if (type.equals("2") && !db.has("follows", "user_id", me, "follow_id", author)) continue;
            rows.add(a);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.after(rows, q.s("lastId"), q.i("pageSize", 10))) out.add(articleCard(a));
        return ok(result(arr(out)));
    }

    private JsonObject article(ApiServer.Req q) {
        JsonObject a = db.byId("articles", q.s("dis_id"));
        if (a == null) return err(401, "参数缺失");
        String me = q.s("user_id"), id = str(a, "id");
        a.addProperty("browse", String.valueOf(num(a, "browse") + 1));
        JsonObject v = articleCard(a);
        JsonObject vote = db.first("article_votes", "dis_id", id, "user_id", me);
        JsonArray comments = new JsonArray();
        for (JsonObject c : Store.after(Store.newest(db.find("article_comments", "dis_id", id, "pid", "0")), q.s("lastId"), q.i("pageSize", 10))) {
            JsonObject cv = commentView(c);
            JsonArray replies = new JsonArray();
            for (JsonObject rp : db.find("article_comments", "dis_id", id, "pid", str(c, "id"))) replies.add(commentView(rp));
            cv.add("replyto", replies);
            comments.add(cv);
        }
        v.addProperty("contents", str(a, "contents"));
        v.addProperty("isFabulous", vote == null ? "0" : str(vote, "type"));
        v.addProperty("isFollow", isFollow(me, str(a, "user_id")));
        v.addProperty("isCollection", db.has("collections", "user_id", me, "type", "2", "to_id", id) ? "1" : "0");
        v.add("fabulousUserList", supporters(id));
        v.add("commentUserList", comments);
        return ok(v);
    }

    private JsonObject articleSave(ApiServer.Req q) {
        JsonObject u = db.user(q.s("user_id"));
        if (u == null || q.s("title").isEmpty() || q.s("contents").isEmpty()) return err(401, "参数缺失");
        JsonObject a = q.s("disId").isEmpty() ? null : db.byId("articles", q.s("disId"));
        if (a == null && !q.s("disId").isEmpty()) return err(202, "文章不存在");
        String cover = q.file("file");
        if (a == null) {
            if (cover == null) return err(401, "请上传封面");
            a = db.add("articles", o("user_id", str(u, "id"), "browse", "0"));
        }
        a.addProperty("title", q.s("title"));
        a.addProperty("contents", q.s("contents"));
        if (cover != null) a.addProperty("cover", cover);
        a.addProperty("is_status", "1");
        a.addProperty("reason", "");
        return ok();
    }

    private JsonObject articleComment(ApiServer.Req q) {
        JsonObject a = db.byId("articles", q.s("disId"));
        if (a == null || db.user(q.s("from_uid")) == null || q.s("contents").isEmpty()) return err(401, "参数缺失");
        boolean reply = "1".equals(q.s("is_type"));
        if (reply && db.byId("article_comments", q.s("pid")) == null) return err(202, "评论不存在");
        JsonObject c = db.add("article_comments", o("dis_id", str(a, "id"), "from_uid", q.s("from_uid"),
                "to_uid", reply ? q.s("to_uid") : "", "contents", q.s("contents"), "is_type", reply ? "1" : "0",
                "pid", reply ? q.s("pid") : "0"));
        JsonObject v = commentView(c);
        v.addProperty("pid", reply ? q.s("pid") : str(c, "id"));
        return ok(v);
    }

    /** is_type 1 support, 0 against; a second press takes the vote back. Answers the supporters. */
    private JsonObject articleVote(ApiServer.Req q) {
        String me = q.s("user_id"), id = q.s("dis_id"), type = "1".equals(q.s("is_type")) ? "1" : "2";
        if (db.user(me) == null || db.byId("articles", id) == null) return err(401, "参数缺失");
        JsonObject vote = db.first("article_votes", "dis_id", id, "user_id", me);
        if (vote != null) db.t("article_votes").remove(vote);
        if (vote == null || !str(vote, "type").equals(type)) db.add("article_votes", o("dis_id", id, "user_id", me, "type", type));
        JsonObject now = db.first("article_votes", "dis_id", id, "user_id", me);
        return ok(o("status", now == null ? "0" : str(now, "type"), "result", supporters(id)));
    }

    private JsonArray supporters(String disId) {
        JsonArray a = new JsonArray();
        for (JsonObject v : db.find("article_votes", "dis_id", disId, "type", "1"))
            a.add(o("nickname", db.userName(str(v, "user_id")), "userId", str(v, "user_id")));
        return a;
    }

    private JsonObject contributions(ApiServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newest(db.find("articles", "user_id", q.s("user_id")))) out.add(articleCard(a));
        List<JsonObject> page = Store.page(out, q.i("pageCurrent", 1), q.i("pageSize", 10));
        return page.isEmpty() ? err(202, "暂无数据") : ok(result(arr(page)));
    }

    private JsonObject articleDel(ApiServer.Req q) {
        JsonObject a = db.byId("articles", q.s("disId"));
        if (a == null) return err(202, "删除失败");
        db.t("articles").remove(a);
        db.t("article_comments").removeAll(db.find("article_comments", "dis_id", str(a, "id")));
        db.t("article_votes").removeAll(db.find("article_votes", "dis_id", str(a, "id")));
        db.t("collections").removeAll(db.find("collections", "type", "2", "to_id", str(a, "id")));
        return ok();
    }

    // ---------------------------------------------------------------- moments

    /** type 0 all, 1 my campus, 2 people I follow (and me), 3 nearest first; paged by last id. */
    private JsonObject moments(ApiServer.Req q) {
        String me = q.s("user_id"), type = q.s("type"), lat = q.s("lat"), lon = q.s("lon");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : visibleMoments(me)) {
            String author = str(m, "user_id");
            if (type.equals("1") && !schoolOf(author).equals(schoolOf(me))) continue;
            if (type.equals("2") && !author.equals(me) && !db.has("follows", "user_id", me, "follow_id", author)) continue;
            if (type.equals("3") && str(m, "lat").isEmpty()) continue;
            rows.add(m);
        }
        if (type.equals("3")) rows.sort((a, b) -> Double.compare(Double.parseDouble(distance(a, lat, lon)), Double.parseDouble(distance(b, lat, lon))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.after(rows, q.s("lastId"), q.i("pageSize", 10))) out.add(momentView(m, me, lat, lon));
        return ok(result(arr(out)));
    }

    private JsonObject momentAdd(ApiServer.Req q) {
        JsonObject u = db.user(q.s("user_id"));
        List<Store.Upload> files = q.files.getOrDefault("file[]", new ArrayList<>());
        if (u == null || (q.s("title").trim().isEmpty() && files.isEmpty())) return err(401, "参数缺失");
        for (Store.Upload f : files) if (!AccountRoutes.imageName(f.name)) return err(402, f.name);
        JsonArray imgs = new JsonArray();
        for (String url : q.files("file[]")) imgs.add(url);
        JsonObject m = db.add("moments", o("user_id", str(u, "id"), "title", q.s("title"), "lat", q.s("lat"), "lon", q.s("lon"),
                "is_private", "1".equals(q.s("is_private")) ? "1" : "0", "imgurl", imgs));
        for (String tid : themeIdsIn(decode(q.s("title")), str(u, "id"))) db.add("moment_themes", o("cid", str(m, "id"), "tid", tid));
        return ok();
    }

    private JsonObject momentDel(ApiServer.Req q) {
        JsonObject m = db.byId("moments", q.s("cid"));
        if (m == null) return err(202, "删除失败");
        db.t("moments").remove(m);
        for (String t : new String[]{"moment_comments", "moment_likes", "moment_themes"})
            db.t(t).removeAll(db.find(t, "cid", str(m, "id")));
        return ok();
    }

    private JsonObject momentLike(ApiServer.Req q) {
        if (db.user(q.s("user_id")) == null || db.byId("moments", q.s("cid")) == null) return err(401, "参数缺失");
        boolean on = db.toggle("moment_likes", "cid", q.s("cid"), "user_id", q.s("user_id"));
        return ok(likers("moment_likes", "cid", q.s("cid"), on ? 1 : 0));
    }

    private JsonObject commentAdd(ApiServer.Req q) {
        if (db.byId("moments", q.s("cid")) == null || db.user(q.s("from_uid")) == null || q.s("contents").isEmpty())
            return err(401, "参数缺失");
        boolean reply = "1".equals(q.s("is_type"));
        if (reply && db.byId("moment_comments", q.s("pid")) == null) return err(202, "评论不存在");
        JsonObject c = db.add("moment_comments", o("cid", q.s("cid"), "from_uid", q.s("from_uid"),
                "to_uid", reply ? q.s("to_uid") : "", "contents", q.s("contents"), "is_type", reply ? "1" : "0",
                "pid", reply ? q.s("pid") : "0"));
        return ok(commentView(c));
    }

    private JsonObject commentDel(ApiServer.Req q) {
        JsonObject c = db.byId("moment_comments", q.s("cid"));
        if (c == null) return err(202, "删除失败");
        db.t("moment_comments").remove(c);
        db.t("moment_comments").removeAll(db.find("moment_comments", "pid", str(c, "id")));
        return ok();
    }

    /** One moment with its top-level comments (paged by last id), each with its replies. */
    private JsonObject momentDetails(ApiServer.Req q) {
        JsonObject m = db.byId("moments", q.s("cid"));
        if (m == null) return err(202, "动态不存在");
        JsonObject v = momentView(m, q.s("user_id"), "", "");
        JsonArray comments = new JsonArray();
        for (JsonObject c : Store.after(db.find("moment_comments", "cid", str(m, "id"), "pid", "0"), q.s("lastId"), q.i("pageSize", 10))) {
            JsonObject cv = commentView(c);
            JsonArray replies = new JsonArray();
            for (JsonObject rp : db.find("moment_comments", "pid", str(c, "id"))) replies.add(commentView(rp));
            cv.add("replyto", replies);
            comments.add(cv);
        }
        v.add("commentUserList", comments);
        v.add("CommentUserList", comments);
        return ok(v);
    }

    private JsonObject report(ApiServer.Req q) {
        if (db.user(q.s("user_id")) == null || q.s("cid").isEmpty() || q.s("title").isEmpty()) return err(401, "参数缺失");
        db.add("reports", o("user_id", q.s("user_id"), "cid", q.s("cid"), "title", q.s("title"),
                "contents", q.s("contents"), "imgurl", q.file("imgurl")));
        return ok();
    }

    // ---------------------------------------------------------------- themes

    private JsonObject themes(ApiServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : Store.newest(db.t("themes")))
            if (q.s("title").isEmpty() || Store.contains(str(t, "title"), q.s("title"))) rows.add(themeView(t));
        return ok(result(arr(Store.after(rows, q.s("lastId"), q.i("pageSize", 10)))));
    }

    private JsonObject themeByTitle(ApiServer.Req q) {
        JsonObject t = db.first("themes", "title", q.s("title").replace("#", "").trim());
        if (q.s("title").isEmpty()) return err(401, "参数缺失");
        return t == null ? err(202, "话题不存在") : ok(o("id", str(t, "id"), "title", str(t, "title")));
    }

    private JsonObject theme(ApiServer.Req q) {
        JsonObject t = db.byId("themes", q.s("tid"));
        if (t == null) return err(202, "话题不存在");
        t.addProperty("read_num", String.valueOf(num(t, "read_num") + 1));
        return ok(themeView(t));
    }

    /** type 0 most liked first, otherwise newest first. */
    private JsonObject themeMoments(ApiServer.Req q) {
        String me = q.s("user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : visibleMoments(me))
            if (db.has("moment_themes", "cid", str(m, "id"), "tid", q.s("tid"))) rows.add(m);
        if (q.s("type").equals("0"))
            rows.sort((a, b) -> db.find("moment_likes", "cid", str(b, "id")).size() - db.find("moment_likes", "cid", str(a, "id")).size());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.after(rows, q.s("lastId"), q.i("pageSize", 10))) out.add(momentView(m, me, "", ""));
        return ok(result(arr(out)));
    }
}
