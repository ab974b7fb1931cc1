/*
 * Part of the API server stand-in (see ApiServer): MessageApi (people search, friend applications, friends,
 * group chats). Friends and groups are mirrored into the IM stand-in (ImCloud) under the users' campus numbers.
 * Application is_status: 0 pending, 1 accepted, 2 declined.
 */
package com.cydevan.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

class MessageRoutes extends Routes {

    MessageRoutes(Store db) {
        super(db);
    }

    @Override
    void register(Map<String, ApiServer.Handler> r) {
        r.put("MessageApi/actionSearchUserList", this::searchUsers);
        r.put("MessageApi/actionUserInfo", this::userInfo);
        r.put("MessageApi/actionFriendsApply", this::apply);
        r.put("MessageApi/actionFriendsList", this::applications);
        r.put("MessageApi/actionFriendsDetails", this::application);
        r.put("MessageApi/actionFriendsStatus", this::answer);
        r.put("MessageApi/actionFriendsDel", this::unfriend);
        r.put("MessageApi/actionMailList", this::friendList);
        r.put("MessageApi/actionGroupList", this::groups);
        r.put("MessageApi/actionGroupChatAdd", this::groupAdd);
        r.put("MessageApi/actionGroupChatDetails", this::groupDetails);
        r.put("MessageApi/actionIntoGroupAdd", this::membersAdd);
        r.put("MessageApi/actionKickFromGroup", this::kick);
        r.put("MessageApi/actionDeleteGroupMember", this::quit);
        r.put("MessageApi/actionRemoveGroup", this::dismiss);
        r.put("MessageApi/actionUpdateGroupTname", q -> groupField(q, "group_name", true));
        r.put("MessageApi/actionUpdateGroupIntro", q -> groupField(q, "group_introduction", false));
        r.put("MessageApi/actionUpdateGroupBulletin", q -> groupField(q, "group_bulletin", false));
        r.put("MessageApi/actionInvitemode", q -> groupField(q, "is_invitemode", false));
        r.put("MessageApi/actionUpdateGroupPhoto", this::groupPhoto);
        r.put("MessageApi/actionUpdateGroupNick", q -> memberField(q, q.s("from_uid"), "nickname", "nickname"));
        r.put("MessageApi/actionRemindingSwitchEdit", q -> memberField(q, q.s("user_id"), "is_disturb", "is_disturb"));
    }

    private String accid(String uid) {
        return str(db.user(uid), "tinsine_number");
    }

    // ---------------------------------------------------------------- people and friends

    private JsonObject searchUsers(ApiServer.Req q) {
        String kw = q.s("keyword").trim();
        if (kw.isEmpty()) return err(401, "参数缺失");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.t("users"))
            if (Store.contains(str(u, "nickname"), kw) || str(u, "tinsine_number").equals(kw) || str(u, "telephone").equals(kw))
                rows.add(userView(u, ""));
        return ok(result(arr(Store.page(rows, q.i("pageCurrent", 1), q.i("pageSize", 10)))));
    }

    private JsonObject userInfo(ApiServer.Req q) {
        JsonObject me = db.first("users", "tinsine_number", q.s("from_tinsine_number"));
        JsonObject u = db.first("users", "tinsine_number", q.s("to_tinsine_number"));
        if (u == null) return err(401, "参数缺失");
        String meId = str(me, "id");
        JsonObject v = userView(u, meId);
        JsonArray pics = new JsonArray();
        for (JsonObject m : visibleMoments(meId))
            if (str(m, "user_id").equals(str(u, "id")))
                for (String url : Store.strings(m.get("imgurl"))) if (pics.size() < 4) pics.add(url);
        v.add("imgurl", pics);
        v.addProperty("isFriends", friends(meId, str(u, "id")) ? "1" : "0");
        return ok(v);
    }

    private JsonObject apply(ApiServer.Req q) {
        String from = q.s("from_uid"), to = q.s("to_uid");
        if (db.user(from) == null || db.user(to) == null || from.equals(to)) return err(401, "参数缺失");
        if (friends(from, to)) return err(202, "已经是好友了");
        JsonObject a = db.first("friend_applies", "from_uid", from, "to_uid", to, "is_status", "0");
        if (a != null) db.t("friend_applies").remove(a);
        db.add("friend_applies", o("from_uid", from, "to_uid", to, "remarks", q.s("remarks"), "is_status", "0"));
        return ok();
    }

    /** An application as the given user sees it: the other party's profile with the application fields. */
    private JsonObject applicationView(JsonObject a, String me) {
        String other = str(a, "from_uid").equals(me) ? str(a, "to_uid") : str(a, "from_uid");
        JsonObject v = userView(db.user(other), me);
        v.addProperty("id", str(a, "id"));
        v.addProperty("fid", str(a, "id"));
        v.addProperty("fromUid", str(a, "from_uid"));
        v.addProperty("toUid", str(a, "to_uid"));
        v.addProperty("remarks", str(a, "remarks"));
        v.addProperty("isStatus", str(a, "is_status"));
        v.addProperty("ctime", str(a, "ctime"));
        return v;
    }

    private JsonObject applications(ApiServer.Req q) {
        String me = q.s("userId");
        if (me.isEmpty()) return err(401, "参数缺失");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.newest(db.t("friend_applies")))
            if (str(a, "from_uid").equals(me) || str(a, "to_uid").equals(me)) rows.add(applicationView(a, me));
        return ok(result(arr(Store.page(rows, q.i("pageCurrent", 1), q.i("pageSize", 10)))));
    }

    private JsonObject application(ApiServer.Req q) {
        JsonObject a = db.byId("friend_applies", q.s("fid"));
        return a == null ? err(401, "参数缺失") : ok(applicationView(a, str(a, "to_uid")));
    }

    /** is_status 1 accepts (both become friends, also in the IM stand-in), 2 declines. */
    private JsonObject answer(ApiServer.Req q) {
        JsonObject a = db.byId("friend_applies", q.s("fid"));
        String status = q.s("is_status");
        if (a == null || !(status.equals("1") || status.equals("2"))) return err(401, "参数缺失");
        String from = str(a, "from_uid"), to = str(a, "to_uid");
        if (status.equals("1")) {
            if (friends(from, to)) return err(403, "已经是好友了");
            db.add("friends", o("user_id", from, "friend_id", to));
            db.add("friends", o("user_id", to, "friend_id", from));
            ImCloud.addFriend(accid(from), accid(to));
        }
        a.addProperty("is_status", status);
        return ok();
    }

    private JsonObject unfriend(ApiServer.Req q) {
        String a = q.s("from_uid"), b = q.s("to_uid");
        if (!friends(a, b)) return err(202, "不是好友");
        db.t("friends").removeAll(db.find("friends", "user_id", a, "friend_id", b));
        db.t("friends").removeAll(db.find("friends", "user_id", b, "friend_id", a));
        ImCloud.removeFriend(accid(a), accid(b));
        return ok();
    }

    private JsonObject friendList(ApiServer.Req q) {
        String me = q.s("userId");
        if (db.user(me) == null) return err(401, "参数缺失");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : db.find("friends", "user_id", me)) rows.add(userView(db.user(str(f, "friend_id")), me));
        return ok(result(arr(rows)));
    }

    // ---------------------------------------------------------------- groups

    private JsonObject group(ApiServer.Req q) {
        JsonObject g = db.byId("groups", q.s("gid"));
        return g != null ? g : db.first("groups", "tid", q.s("tid"));
    }

    private JsonObject member(JsonObject g, String uid) {
        return db.first("group_members", "gid", str(g, "id"), "user_id", uid);
    }

    private List<String> memberIds(JsonObject g) {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : db.find("group_members", "gid", str(g, "id"))) ids.add(str(m, "user_id"));
        return ids;
    }

    private JsonObject groupView(JsonObject g, String me) {
        JsonObject mine = member(g, me);
        JsonArray members = new JsonArray();
        for (JsonObject m : db.find("group_members", "gid", str(g, "id"))) {
            JsonObject u = db.user(str(m, "user_id"));
            members.add(o("userId", str(u, "id"), "uid", str(u, "id"), "avatar", str(u, "avatar"),
                    "tinsineNumber", str(u, "tinsine_number"), "nickname", str(m, "nickname").isEmpty() ? str(u, "nickname") : str(m, "nickname")));
        }
        return o("id", str(g, "id"), "gid", str(g, "id"), "tid", str(g, "tid"), "userId", str(g, "user_id"),
                "groupName", str(g, "group_name"), "groupNumber", str(g, "group_number"), "groupHead", str(g, "group_head"),
                "groupIntroduction", str(g, "group_introduction"), "groupBulletin", str(g, "group_bulletin"),
                "isInvitation", str(g, "is_invitemode"), "count", String.valueOf(members.size()), "groupMembers", members,
                "nickname", str(mine, "nickname"), "isDisturb", mine == null ? "2" : str(mine, "is_disturb"));
    }

    private JsonObject groups(ApiServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : db.find("group_members", "user_id", q.s("user_id")))
            rows.add(groupView(db.byId("groups", str(m, "gid")), q.s("user_id")));
        return ok(result(arr(Store.page(rows, q.i("pageCurrent", 1), q.i("pageSize", 10)))));
    }

    /** Creates a group of the owner and the listed users, with its IM team. */
    private JsonObject groupAdd(ApiServer.Req q) {
        String owner = q.s("user_id");
        List<String> ids = new ArrayList<>();
        ids.add(owner);
        for (String id : AccountRoutes.ids(q.s("userIdStr"))) if (db.user(id) != null && !ids.contains(id)) ids.add(id);
        if (db.user(owner) == null || ids.size() < 2) return err(401, "参数缺失");
        StringBuilder name = new StringBuilder();
        List<String> accids = new ArrayList<>();
        for (String id : ids) {
            if (name.length() < 14) name.append(name.length() == 0 ? "" : "、").append(db.userName(id));
            accids.add(accid(id));
        }
        String groupName = name.length() > 14 ? name.substring(0, 14) : name.toString();
        String head = db.root + "/img/group-" + (db.t("groups").size() + 1) + ".png";
        String tid = ImCloud.createTeam(groupName, head, accid(owner), accids);
        JsonObject g = db.add("groups", o("tid", tid, "user_id", owner, "group_name", groupName, "group_head", head,
                "group_number", String.valueOf(100000 + db.random.nextInt(900000)), "group_introduction", "",
                "group_bulletin", "", "is_invitemode", "1"));
        for (String id : ids) db.add("group_members", o("gid", str(g, "id"), "user_id", id, "nickname", "", "is_disturb", "2"));
        return ok();
    }

    private JsonObject groupDetails(ApiServer.Req q) {
        JsonObject g = group(q);
        if (g == null || q.s("user_id").isEmpty()) return err(401, "参数缺失");
        if (member(g, q.s("user_id")) == null) return err(202, "不是群成员");
        return ok(groupView(g, q.s("user_id")));
    }

    private JsonObject membersAdd(ApiServer.Req q) {
        JsonObject g = group(q);
        String me = q.s("user_id");
        if (g == null || member(g, me) == null) return err(401, "参数缺失");
        if (!"1".equals(str(g, "is_invitemode")) && !str(g, "user_id").equals(me)) return err(202, "仅群主可以邀请");
        List<String> accids = new ArrayList<>();
        for (String id : AccountRoutes.ids(q.s("userIdStr")))
            if (db.user(id) != null && member(g, id) == null) {
                db.add("group_members", o("gid", str(g, "id"), "user_id", id, "nickname", "", "is_disturb", "2"));
                accids.add(accid(id));
            }
        if (!accids.isEmpty()) ImCloud.addTeamMembers(str(g, "tid"), accids);
        return ok();
    }

    private JsonObject kick(ApiServer.Req q) {
        JsonObject g = group(q);
        if (g == null) return err(401, "参数缺失");
        if (!str(g, "user_id").equals(q.s("user_id"))) return err(202, "仅群主可以移除成员");
        List<String> accids = new ArrayList<>();
        for (String id : AccountRoutes.ids(q.s("userIdStr"))) {
            JsonObject m = member(g, id);
            if (m == null || id.equals(str(g, "user_id"))) continue;
            db.t("group_members").remove(m);
            accids.add(accid(id));
        }
        if (!accids.isEmpty()) ImCloud.removeTeamMembers(str(g, "tid"), accids);
        return ok();
    }

    private JsonObject quit(ApiServer.Req q) {
        JsonObject g = group(q);
        JsonObject m = g == null ? null : member(g, q.s("user_id"));
        if (m == null) return err(401, "参数缺失");
        if (str(g, "user_id").equals(q.s("user_id"))) return err(203, "群主不能退出，请解散群");
        db.t("group_members").remove(m);
        List<String> accids = new ArrayList<>();
        accids.add(accid(q.s("user_id")));
        ImCloud.removeTeamMembers(str(g, "tid"), accids);
        return ok();
    }

    private JsonObject dismiss(ApiServer.Req q) {
        JsonObject g = group(q);
        if (g == null) return err(401, "参数缺失");
        if (!str(g, "user_id").equals(q.s("user_id"))) return err(203, "仅群主可以解散群");
        db.t("groups").remove(g);
        db.t("group_members").removeAll(db.find("group_members", "gid", str(g, "id")));
        ImCloud.dismissTeam(str(g, "tid"));
        return ok();
    }

    /** Sets one group field (any member when anyMember, else the owner only); the IM team gets name and picture. */
    private JsonObject groupField(ApiServer.Req q, String field, boolean anyMember) {
        JsonObject g = group(q);
        if (g == null || !q.f.containsKey(field) || member(g, q.s("user_id")) == null) return err(401, "参数缺失");
        if (!anyMember && !str(g, "user_id").equals(q.s("user_id"))) return err(202, "仅群主可以修改");
        g.addProperty(field, q.s(field));
        ImCloud.updateTeam(str(g, "tid"), str(g, "group_name"), str(g, "group_head"));
        return ok();
    }

    private JsonObject groupPhoto(ApiServer.Req q) {
        JsonObject g = group(q);
        if (g == null || q.files.get("file") == null || member(g, q.s("user_id")) == null) return err(401, "参数缺失");
        g.addProperty("group_head", q.file("file"));
        ImCloud.updateTeam(str(g, "tid"), str(g, "group_name"), str(g, "group_head"));
        return ok();
    }

    private JsonObject memberField(ApiServer.Req q, String uid, String param, String field) {
        JsonObject g = group(q);
        JsonObject m = g == null ? null : member(g, uid);
        if (m == null || !q.f.containsKey(param)) return err(401, "参数缺失");
        m.addProperty(field, q.s(param));
        return ok();
    }
}
