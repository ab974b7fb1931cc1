/*
 * Part of the API server stand-in (see ApiServer): IndexApi (home page, labels, event lists, search),
 * EventApi (event details, likes, tickets) and EventOrderApi (sign-up forms, orders, tickets, evaluations).
 * Order is_status: 0 ticket failed, 1 to be used, 2 cancelled, 3 to be evaluated (event over), 4 done.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cydevan.apistub.ApiServer.err;
import static com.cydevan.apistub.ApiServer.ok;
import static com.cydevan.apistub.ApiServer.result;
import static com.cydevan.apistub.Store.arr;
import static com.cydevan.apistub.Store.num;
import static com.cydevan.apistub.Store.o;
import static com.cydevan.apistub.Store.str;

class IndexRoutes extends Routes {

    /** Label sections per page of the recommend feed. */
    private static final int SECTIONS = 2;

    IndexRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, ApiServer.Handler> r) {
        r.put("IndexApi/actionNewVersion", q -> ok(db.appVersion));
        r.put("IndexApi/actionNavigationList", q -> ok(result(arr(labels(q.s("user_id"), true)))));
        r.put("IndexApi/actionLabelList", this::labelList);
        r.put("IndexApi/actionLabelSave", this::labelSave);
        r.put("IndexApi/actionRecommend", this::recommend);
        r.put("IndexApi/actionInterestPage", this::interestPage);
        r.put("IndexApi/actionInterestList", q -> eventPage(events("label_id", q.s("interest_id")), q));
        r.put("IndexApi/actionLookMore", q -> eventPage(events("label_id", q.s("typeId")), q));
        r.put("IndexApi/actionThisSchoolList", this::schoolEvents);
        r.put("IndexApi/actionNearbyList", q -> eventPage(events("city", q.s("city").replaceAll("市$", "")), q));
        r.put("IndexApi/actionHotCity", q -> ok(result(arr(db.t("hot_cities")))));
        r.put("IndexApi/actionSearch", this::searchWords);
        r.put("IndexApi/actionSearchDel", this::searchDel);
        r.put("IndexApi/actionSearchList", this::searchAll);
        r.put("IndexApi/actionSearchUserList", q -> ok(result(arr(Store.page(searchUsers(q), q.i("pageCurrent", 1), q.i("pageSize", 10))))));
        r.put("IndexApi/actionEventSearchList", q -> ok(result(arr(Store.page(searchEvents(q.s("keyword")), q.i("pageCurrent", 1), q.i("pageSize", 10))))));
        r.put("IndexApi/actionDiscoverySearchList", q -> ok(result(arr(Store.page(searchArticles(q.s("keyword")), q.i("pageCurrent", 1), q.i("pageSize", 10))))));
        r.put("IndexApi/actionThemeSearchList", q -> ok(result(arr(Store.page(searchThemes(q.s("keyword")), q.i("pageCurrent", 1), q.i("pageSize", 10))))));
        r.put("EventApi/actionEventDetails", this::eventDetails);
        r.put("EventApi/actionEventFabulous", this::eventLike);
        r.put("EventApi/actionTicketInfo", this::ticketInfo);
        r.put("EventOrderApi/actionRegistrationForm", this::form);
        r.put("EventOrderApi/actionEventOrderAdd", this::orderAdd);
        r.put("EventOrderApi/actionOutOfTicket", this::orderResult);
        r.put("EventOrderApi/actionApplyList", this::applyList);
        r.put("EventOrderApi/actionCreatQrcode", this::qrcode);
        r.put("EventOrderApi/actionEventOrderList", this::orderList);
        r.put("EventOrderApi/actionEventOrderDetails", this::orderDetails);
        r.put("EventOrderApi/actionEventOrderDel", this::orderDel);
        r.put("EventOrderApi/actionCancelSign", this::cancel);
        r.put("EventOrderApi/actionEventOrderEvaluate", this::evaluate);
    }

    // ---------------------------------------------------------------- labels (the interests a user picked)

    /** The user's labels; with fallback, the hot interests when the user has none. */
    private List<JsonObject> labels(String uid, boolean fallback) {
        List<String> mine = Store.strings(db.user(uid) == null ? null : db.user(uid).get("labels"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : mine) {
            JsonObject i = db.byId("interests", id);
            if (i != null) out.add(interest(i));
        }
        if (out.isEmpty() && fallback)
            for (JsonObject i : db.find("interests", "is_hot", "1")) out.add(interest(i));
        return out;
    }

    private static JsonObject interest(JsonObject i) {
        return o("id", str(i, "id"), "title", str(i, "title"), "imgurl", str(i, "imgurl"), "isHot", str(i, "is_hot"));
    }

    private JsonObject labelList(ApiServer.Req q) {
        List<JsonObject> mine = labels(q.s("user_id"), false), rest = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject l : mine) ids.add(str(l, "id"));
        for (JsonObject i : db.t("interests")) if (!ids.contains(str(i, "id"))) rest.add(interest(i));
        return ok(o("userInterest", arr(mine), "interest", arr(rest)));
    }

    private JsonObject labelSave(ApiServer.Req q) {
        JsonObject u = db.user(q.s("user_id"));
        if (u == null) return err(401, "参数缺失");
        JsonArray a = new JsonArray();
        for (String id : AccountRoutes.ids(q.s("StrLabe"))) if (db.byId("interests", id) != null) a.add(id);
        u.add("labels", a);
        return ok();
    }

    // ---------------------------------------------------------------- home feed

    /** Banner, then the first page of label sections. */
    private JsonObject recommend(ApiServer.Req q) {
        JsonArray slides = new JsonArray();
        for (JsonObject e : db.find("events", "banner", "1"))
            slides.add(o("imgurl", str(e, "cover"), "isType", "1", "typeLink", str(e, "id")));
        List<JsonObject> articles = approvedArticles();
        if (!articles.isEmpty())
            slides.add(o("imgurl", str(articles.get(0), "cover"), "isType", "2", "typeLink", str(articles.get(0), "id")));
        JsonArray feed = new JsonArray();
        feed.add(o("typeId", -1, "data", o("result", slides)));
        feed.addAll(sections(q.s("user_id"), 1));
        return ok(feed);
    }

    private JsonObject interestPage(ApiServer.Req q) {
        JsonArray feed = sections(q.s("user_id"), q.i("pageCurrent", 2));
        return feed.size() == 0 ? err(202, "没有更多了") : ok(feed);
    }

    /** Page p of the sections: a title row per label, then its newest events (one big card, then small ones). */
    private JsonArray sections(String uid, int p) {
        JsonArray feed = new JsonArray();
        for (JsonObject l : Store.page(labels(uid, true), p, SECTIONS)) {
            List<JsonObject> ev = events("label_id", str(l, "id"));
            if (ev.isEmpty()) continue;
            feed.add(o("typeId", 0, "data", o("title", str(l, "title"), "labelId", str(l, "id"), "id", str(l, "id"))));
            for (int i = 0; i < ev.size() && i < 4; i++) feed.add(o("typeId", i == 0 ? 3 : 4, "data", eventCard(ev.get(i))));
        }
        return feed;
    }

    private JsonObject eventPage(List<JsonObject> l, ApiServer.Req q) {
        return ok(result(eventCards(Store.after(l, q.s("lastId"), q.i("pageSize", 10)))));
    }

    private JsonObject schoolEvents(ApiServer.Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : events(null, null))
            if (db.schoolName(str(e, "school_id")).equals(q.s("school")) || str(e, "school_id").equals(q.s("school"))) l.add(e);
        return eventPage(l, q);
    }

    // ---------------------------------------------------------------- search

    private JsonObject searchWords(ApiServer.Req q) {
        Map<String, Integer> freq = new LinkedHashMap<>();
        for (JsonObject w : db.t("hot_words")) freq.put(str(w, "title"), 1000 - num(w, "id"));
        for (JsonObject s : db.t("searches")) freq.merge(str(s, "title"), 1, Integer::sum);
        List<String> words = new ArrayList<>(freq.keySet());
        words.sort((a, b) -> freq.get(b) - freq.get(a));
        JsonArray hot = new JsonArray();
        for (String w : words.subList(0, Math.min(10, words.size()))) hot.add(o("title", w));
        JsonArray history = new JsonArray();
        for (JsonObject s : Store.newest(db.find("searches", "user_id", q.s("user_id"))))
            history.add(o("id", str(s, "id"), "title", str(s, "title")));
        return ok(result(o("hotList", hot, "historyList", history)));
    }

    private JsonObject searchDel(ApiServer.Req q) {
        if (q.s("user_id").isEmpty()) return err(401, "参数缺失");
        for (JsonObject s : db.find("searches", "user_id", q.s("user_id")))
            if (q.s("hid").isEmpty() || str(s, "id").equals(q.s("hid"))) db.t("searches").remove(s);
        return ok();
    }

    /** Users (typeId 0), events (1), articles (2) and themes (3) matching the keyword; remembered in the history. */
    private JsonObject searchAll(ApiServer.Req q) {
        String kw = q.s("keyword").trim();
        if (!kw.isEmpty() && db.user(q.s("user_id")) != null) {
            for (JsonObject s : db.find("searches", "user_id", q.s("user_id"), "title", kw)) db.t("searches").remove(s);
            db.add("searches", o("user_id", q.s("user_id"), "title", kw));
        }
        JsonArray all = new JsonArray();
        String[] types = {"0", "1", "2", "3"};
        List<List<JsonObject>> parts = new ArrayList<>();
        parts.add(searchUsers(q));
        parts.add(searchEvents(kw));
        parts.add(searchArticles(kw));
        parts.add(searchThemes(kw));
        for (int i = 0; i < 4; i++)
            for (JsonObject v : parts.get(i).subList(0, Math.min(3, parts.get(i).size()))) {
                v.addProperty("typeId", types[i]);
                all.add(v);
            }
        return ok(result(all));
    }

    private List<JsonObject> searchUsers(ApiServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.t("users"))
            if (Store.contains(str(u, "nickname"), q.s("keyword")) || str(u, "tinsine_number").equals(q.s("keyword")))
                out.add(userView(u, q.s("user_id")));
        return out;
    }

    private List<JsonObject> searchEvents(String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events(null, null))
            if (Store.contains(str(e, "title"), kw) || Store.contains(str(e, "category"), kw)) out.add(eventCard(e));
        return out;
    }

    private List<JsonObject> searchArticles(String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : approvedArticles()) if (Store.contains(str(a, "title"), kw)) out.add(articleCard(a));
        return out;
    }

    private List<JsonObject> searchThemes(String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.newest(db.t("themes")))
            if (Store.contains(str(t, "title"), kw) || Store.contains(str(t, "introduce"), kw)) out.add(themeView(t));
        return out;
    }

    // ---------------------------------------------------------------- events

    private JsonObject eventDetails(ApiServer.Req q) {
        JsonObject e = db.byId("events", q.s("eid"));
        if (q.s("eid").isEmpty()) return err(401, "参数缺失");
        if (e == null) return err(202, "活动不存在");
        String me = q.s("user_id"), eid = str(e, "id");
        e.addProperty("browse_number", String.valueOf(num(e, "browse_number") + 1));
        JsonObject v = eventCard(e);
        JsonObject org = db.user(str(e, "user_id"));
        JsonArray signed = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject ord : db.find("orders", "eid", eid))
            if (!"2".equals(str(ord, "is_status")) && !seen.contains(str(ord, "user_id"))) {
                seen.add(str(ord, "user_id"));
                JsonObject u = db.user(str(ord, "user_id"));
                signed.add(o("userId", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar")));
            }
        JsonArray evaluations = new JsonArray();
        for (JsonObject ev : Store.page(Store.newest(db.find("evaluations", "eid", eid)), q.i("pageCurrent", 1), q.i("pageSize", 10))) {
            JsonObject u = db.user(str(ev, "user_id"));
            boolean anon = "1".equals(str(ev, "anonymous"));
            JsonArray imgs = new JsonArray();
            for (String url : Store.strings(ev.get("imgurl"))) imgs.add(image(url));
            JsonArray tags = new JsonArray();
            for (String t : str(ev, "lable").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            evaluations.add(o("id", str(ev, "id"), "userId", anon ? "" : str(u, "id"), "nickname", anon ? "匿名用户" : str(u, "nickname"),
                    "avatar", anon ? "" : str(u, "avatar"), "CTime", str(ev, "ctime"), "cTime", str(ev, "ctime"), "ctime", str(ev, "ctime"),
                    "score", str(ev, "score"), "lable", tags, "evaluateContent", str(ev, "evaluate_content"),
                    "imgUrl", imgs, "imgurl", imgs));
        }
        for (Map.Entry<String, JsonElement> x : o("browseNumber", str(e, "browse_number"),
                "fabulousNumber", String.valueOf(db.find("event_likes", "eid", eid).size()),
                "tinsineNum", str(org, "tinsine_number"), "entryStartTime", str(e, "entry_start_time"),
                "entryEndTime", str(e, "entry_end_time"), "contents", str(e, "contents").replace("src=\"/", "src=\"" + db.root + "/"),
                "eventType", str(e, "category"),
                "isFollow", isFollow(me, str(e, "user_id")),
                "isCollection", db.has("collections", "user_id", me, "type", "1", "to_id", eid) ? "1" : "0",
                "isFabulous", db.has("event_likes", "user_id", me, "eid", eid) ? "1" : "0",
                "userList", signed, "evaluateList", evaluations, "evaluateListBeans", evaluations).entrySet())
            v.add(x.getKey(), x.getValue());
        return ok(v);
    }

    private JsonObject eventLike(ApiServer.Req q) {
        if (db.user(q.s("user_id")) == null || db.byId("events", q.s("eid")) == null) return err(401, "参数缺失");
        return ok(o("status", db.toggle("event_likes", "user_id", q.s("user_id"), "eid", q.s("eid")) ? "1" : "0"));
    }

    /** Tickets this user holds for an event (orders not cancelled). */
    private int bought(String uid, String ticketId) {
        int n = 0;
        for (JsonObject ord : db.find("orders", "user_id", uid, "ticket_id", ticketId))
            if (!"2".equals(str(ord, "is_status")) && !"0".equals(str(ord, "is_status"))) n += num(ord, "count");
        return n;
    }

    private JsonObject ticketInfo(ApiServer.Req q) {
        List<JsonObject> ts = db.find("tickets", "eid", q.s("eid"));
        if (ts.isEmpty()) return err(202, "暂无票务信息");
        JsonObject t = db.byId("tickets", q.s("id"));
        if (t == null || !str(t, "eid").equals(q.s("eid"))) t = ts.get(0);
        JsonArray list = new JsonArray();
        for (JsonObject x : ts) list.add(o("id", str(x, "id"), "title", str(x, "title"), "price", str(x, "price")));
        return ok(o("id", str(t, "id"), "eid", q.s("eid"), "title", str(t, "title"), "price", str(t, "price"),
                "totalCount", str(t, "total_count"), "limitCount", str(t, "limit_count"),
                "userPurchaseCount", bought(q.s("user_id"), str(t, "id")), "ticketList", list));
    }

    // ---------------------------------------------------------------- orders

    private JsonObject form(ApiServer.Req q) {
        JsonObject e = db.byId("events", q.s("eid"));
        if (e == null) return err(401, "参数缺失");
        JsonArray items = new JsonArray();
        if (e.has("form"))
            for (JsonElement x : e.getAsJsonArray("form")) {
                JsonObject f = x.getAsJsonObject();
                items.add(o("id", str(f, "id"), "title", str(f, "title"), "tips", str(f, "tips"), "isRequired", str(f, "is_required")));
            }
        return ok(o("eid", str(e, "id"), "title", str(e, "title"), "result", items));
    }

    private JsonObject orderAdd(ApiServer.Req q) {
        JsonObject u = db.user(q.s("user_id")), e = db.byId("events", q.s("eid"));
        int count = q.i("count", 0);
        for (String k : new String[]{"telephone", "code", "truename", "ticket_id"})
            if (q.s(k).isEmpty()) return err(401, "参数缺失");
        if (u == null || count <= 0) return err(401, "参数缺失");
        int c = new AccountRoutes(db).checkCode(q.s("telephone"), q.s("code"), 7);
        if (c != 200) return err(c, c == 402 ? "验证码已过期" : "验证码错误");
        if (e == null) return err(404, "活动不存在");
        JsonObject t = db.byId("tickets", q.s("ticket_id"));
        if (t == null || !str(t, "eid").equals(str(e, "id"))) return err(405, "票种不存在");
        if (Long.parseLong(str(e, "entry_end_time")) < System.currentTimeMillis() / 1000) return err(406, "报名已结束");
        if (num(t, "total_count") < count) return err(407, "余票不足");
        if (bought(str(u, "id"), str(t, "id")) + count > num(t, "limit_count")) return err(408, "超过限购数量");
        if (e.has("form"))
            for (JsonElement x : e.getAsJsonArray("form")) {
                JsonObject f = x.getAsJsonObject();
                if ("1".equals(str(f, "is_required")) && !filled(q.s("basicInfo"), str(f, "id"))) return err(409, "请填写" + str(f, "title"));
            }
        t.addProperty("total_count", String.valueOf(num(t, "total_count") - count));
        double price = Double.parseDouble(str(t, "price"));
        JsonObject ord = db.add("orders", o("user_id", str(u, "id"), "eid", str(e, "id"), "ticket_id", str(t, "id"),
                "count", String.valueOf(count), "unit_price", str(t, "price"),
                "total_price", String.format(java.util.Locale.US, "%.2f", price * count), "truename", q.s("truename"),
                "telephone", q.s("telephone"), "email", q.s("email"), "basic_info", q.s("basicInfo"), "is_status", "1"));
        String id = str(ord, "id");
        ord.addProperty("order_number", Store.now() + String.format("%04d", num(ord, "id")));
        ord.addProperty("ticket_number", String.format("TS%s%06d", str(e, "id"), 100000 + db.random.nextInt(900000)));
        return ok(o("orderId", id, "id", id, "orderNumber", str(ord, "order_number")));
    }

    private static boolean filled(String basicInfo, String itemId) {
        try {
            for (JsonElement x : JsonParser.parseString(basicInfo).getAsJsonArray())
                if (str(x.getAsJsonObject(), "id").equals(itemId) && !str(x.getAsJsonObject(), "tips").trim().isEmpty()) return true;
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    /** The order with its event-derived status: a ticket still unused after the event ended is to be evaluated. */
    private JsonObject order(String id) {
        JsonObject ord = db.byId("orders", id);
        if (ord == null) return null;
        JsonObject e = db.byId("events", str(ord, "eid"));
        if ("1".equals(str(ord, "is_status")) && e != null && Long.parseLong(str(e, "event_end_time")) < System.currentTimeMillis() / 1000)
            ord.addProperty("is_status", "3");
        return ord;
    }

    private JsonObject orderView(JsonObject ord) {
        JsonObject e = db.byId("events", str(ord, "eid")), t = db.byId("tickets", str(ord, "ticket_id"));
        JsonObject org = db.user(str(e, "user_id"));
        return o("id", str(ord, "id"), "orderId", str(ord, "id"), "orderNumber", str(ord, "order_number"),
                "eventId", str(e, "id"), "eid", str(e, "id"), "eventTitle", str(e, "title"), "eventCover", str(e, "cover"),
                "startTime", str(e, "event_start_time"), "eventType", str(e, "category"), "location", str(e, "location"),
                "eventTel", str(e, "tel"), "eventUid", str(e, "user_id"), "eventOrganizer", str(org, "nickname"),
                "userAvatar", str(org, "avatar"), "ticket", str(t, "title"), "ticketId", str(t, "id"),
                "count", str(ord, "count"), "unitPrice", str(ord, "unit_price"), "totalPrice", str(ord, "total_price"),
                "ticketNumber", str(ord, "ticket_number"), "qrcode", str(ord, "qrcode"), "isStatus", str(ord, "is_status"),
                "userName", str(ord, "truename"), "userTel", str(ord, "telephone"), "ctime", str(ord, "ctime"));
    }

    /** The order's header and other events to look at. */
    private JsonObject orderResult(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null) return err(401, "参数缺失");
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject e : events(null, null)) if (!str(e, "id").equals(str(ord, "eid"))) others.add(e);
        return ok(o("eventInfo", orderView(ord), "result", eventCards(Store.page(others, q.i("pageCurrent", 1), q.i("pageSize", 10)))));
    }

    /** Issues the order's QR image (a PNG served by this server). */
    private JsonObject qrcode(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null) return err(401, "参数缺失");
        if ("0".equals(str(ord, "is_status"))) return err(505, "票已售罄");
        if ("2".equals(str(ord, "is_status"))) return err(202, "订单已取消");
        if (str(ord, "qrcode").isEmpty())
            ord.addProperty("qrcode", db.saveFile(new Store.Upload("qr-" + str(ord, "id") + ".png", "image/png", Png.grid(str(ord, "ticket_number")))));
        return ok();
    }

    private JsonObject applyList(ApiServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : Store.newest(db.find("orders", "eid", q.s("eid")))) {
            if ("2".equals(str(ord, "is_status"))) continue;
            JsonObject u = db.user(str(ord, "user_id"));
            rows.add(o("id", str(ord, "id"), "userId", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                    "school", db.schoolName(str(u, "school_id")), "truename", str(ord, "truename"), "count", str(ord, "count"),
                    "ctime", str(ord, "ctime")));
        }
        return ok(result(arr(Store.after(rows, q.s("lastId"), q.i("pageSize", 10)))));
    }

    private JsonObject orderList(ApiServer.Req q) {
        if (q.s("user_id").isEmpty()) return err(401, "参数缺失");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : Store.newest(db.find("orders", "user_id", q.s("user_id")))) {
            ord = order(str(ord, "id"));
            if (!"1".equals(str(ord, "deleted")) && (q.s("is_status").isEmpty() || q.s("is_status").equals(str(ord, "is_status"))))
                rows.add(orderView(ord));
        }
        return ok(result(arr(Store.after(rows, q.s("lastId"), q.i("pageSize", 10)))));
    }

    private JsonObject orderDetails(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null || !str(ord, "user_id").equals(q.s("user_id"))) return err(401, "参数缺失");
        return ok(orderView(ord));
    }

    private JsonObject orderDel(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null || !str(ord, "user_id").equals(q.s("user_id"))) return err(401, "参数缺失");
        if ("1".equals(str(ord, "is_status"))) return err(202, "待使用的订单请先取消");
        ord.addProperty("deleted", "1");
        return ok();
    }

    private JsonObject cancel(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null || !str(ord, "user_id").equals(q.s("user_id")) || q.s("reason").isEmpty()) return err(401, "参数缺失");
        if (!"1".equals(str(ord, "is_status"))) return err(202, "订单不可取消");
        JsonObject t = db.byId("tickets", str(ord, "ticket_id"));
        if (t != null) t.addProperty("total_count", String.valueOf(num(t, "total_count") + num(ord, "count")));
        ord.addProperty("is_status", "2");
        ord.addProperty("reason", q.s("reason"));
        ord.addProperty("detailed_reason", q.s("detailed_reason"));
        return ok();
    }

    private JsonObject evaluate(ApiServer.Req q) {
        JsonObject ord = order(q.s("order_id"));
        if (ord == null || !str(ord, "user_id").equals(q.s("user_id")) || q.s("evaluate_content").isEmpty()) return err(401, "参数缺失");
        if (!"3".equals(str(ord, "is_status"))) return err(202, "活动结束后才能评价");
        JsonArray imgs = new JsonArray();
        for (String url : q.files("file[]")) imgs.add(url);
        db.add("evaluations", o("order_id", str(ord, "id"), "eid", q.s("eid"), "user_id", q.s("user_id"),
                "score", q.s("score"), "lable", q.s("lable"), "evaluate_content", q.s("evaluate_content"),
                "anonymous", q.s("anonymous"), "imgurl", imgs));
        ord.addProperty("is_status", "4");
        return ok();
    }
}
