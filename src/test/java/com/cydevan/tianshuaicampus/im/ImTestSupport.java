package com.cydevan.tianshuaicampus.im;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import static com.cydevan.tianshuaicampus.AppTestBase.post;
import static org.junit.Assert.assertNotNull;

/** Set-up of the IM tests through the API stand-in's own routes and the IM cloud. */
final class ImTestSupport {

    /** A user registered on the API stand-in: uid, campus number (IM account) and IM token. */
    static final class User {
        final String phone;
        final String id;
        final String num;
        final String token;

        User(String phone, JsonObject account) {
            this.phone = phone;
            this.id = account.get("id").getAsString();
            this.num = account.get("tinsineNumber").getAsString();
            this.token = account.get("imToken").getAsString();
        }
    }

    private ImTestSupport() {
    }

    static JsonArray results(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonArray("result");
    }

    /** Registers a fresh user (password 123456) with the given nickname. */
    static User newUser(String nickname) {
        String phone = AppTestBase.freshPhone();
        User user = new User(phone, AppTestBase.register(phone, "1"));
        post("UserInfoApi/actionUserInfoSave", "UserId", user.id, "nickname", nickname, "signature", "签名" + nickname);
        return user;
    }

    /** from asks to, to accepts: both are friends on the server and in the IM cloud. */
    static void befriend(User from, User to) {
        post("MessageApi/actionFriendsApply", "from_uid", from.id, "to_uid", to.id, "remarks", "hi");
        String fid = null;
        for (JsonElement e : results(post("MessageApi/actionFriendsList", "userId", to.id, "pageCurrent", "1", "pageSize", "50"))) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("fromUid").getAsString().equals(from.id) && a.get("isStatus").getAsString().equals("0")) fid = a.get("id").getAsString();
        }
        assertNotNull(fid);
        post("MessageApi/actionFriendsStatus", "fid", fid, "is_status", "1");
    }

    /** Creates a group of owner and members; returns its record as the owner's group list shows it (id, tid, ...). */
    static JsonObject newGroup(User owner, User... members) {
        StringBuilder ids = new StringBuilder();
        for (User m : members) ids.append(ids.length() == 0 ? "" : ",").append(m.id);
        post("MessageApi/actionGroupChatAdd", "user_id", owner.id, "userIdStr", ids.toString());
        JsonArray groups = results(post("MessageApi/actionGroupList", "user_id", owner.id, "pageCurrent", "1", "pageSize", "50"));
        return groups.get(groups.size() - 1).getAsJsonObject();
    }

    static JsonObject groupDetails(String tid, User as) {
        return post("MessageApi/actionGroupChatDetails", "tid", tid, "user_id", as.id);
    }

    static boolean friends(User a, User b) {
        JsonObject card = post("MessageApi/actionUserInfo", "from_tinsine_number", a.num, "to_tinsine_number", b.num);
        return card.getAsJsonObject("data").get("isFriends").getAsString().equals("1");
    }

    /** The last message of the logged-in IM account's conversation with contactId, or null. */
    static String lastMessageWith(String contactId) {
        final List<RecentContact> recents = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                recents.addAll(result);
            }
        });
        for (RecentContact recent : recents) {
            if (recent.getContactId().equals(contactId)) return recent.getContent();
        }
        return null;
    }

    /** Logs the IM client in as from and sends a text to a user or team. */
    static void sendAs(User from, String sessionId, SessionTypeEnum type, String text) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(from.num, from.token));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(sessionId, type, text), false);
    }

    /** Logs in through LoginActivity and drops the intents it started. */
    static void loggedIn(User me) {
        AppTestBase.dropStarted(AppTestBase.login(me.phone, "123456"));
    }
}
