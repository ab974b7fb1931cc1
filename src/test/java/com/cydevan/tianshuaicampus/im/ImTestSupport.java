package com.cydevan.tianshuaicampus.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Set-up of the IM tests through the API stand-in's own routes, and small screen helpers. */
final class ImTestSupport {

    private static int sNextPhone = 1;

    /** A user registered on the API stand-in: uid, campus number (IM account) and IM token. */
    static final class User {
        final String phone;
        final String id;
        final String num;
        final String token;
        final String name;

        User(String phone, JsonObject account, String name) {
            this.phone = phone;
            this.id = account.get("id").getAsString();
            this.num = account.get("tinsineNumber").getAsString();
            this.token = account.get("imToken").getAsString();
            this.name = name;
        }
    }

    private ImTestSupport() {
    }

    static JsonObject post(String route, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("campus.api.base") + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static JsonArray results(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonArray("result");
    }

    /** Registers a fresh user (password 123456) with the given nickname. */
    static User newUser(String nickname) throws IOException {
        String phone = String.format("1375%07d", sNextPhone++);
        post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
        JsonObject reply = post("RegisterApi/actionRegisterSave", "telephone", phone,
                "verification_code", ApiServer.lastCode(phone, 1), "password", "123456", "school_id", "1", "sex", "1");
        assertEquals(200, reply.get("code").getAsInt());
        User user = new User(phone, reply.getAsJsonObject("data"), nickname);
        post("UserInfoApi/actionUserInfoSave", "UserId", user.id, "nickname", nickname, "signature", "签名" + nickname);
        return user;
    }

    /** from asks to, to accepts: both are friends on the server and in the IM cloud. */
    static void befriend(User from, User to) throws IOException {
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
    static JsonObject newGroup(User owner, User... members) throws IOException {
        StringBuilder ids = new StringBuilder();
        for (User m : members) ids.append(ids.length() == 0 ? "" : ",").append(m.id);
        post("MessageApi/actionGroupChatAdd", "user_id", owner.id, "userIdStr", ids.toString());
        JsonArray groups = results(post("MessageApi/actionGroupList", "user_id", owner.id, "pageCurrent", "1", "pageSize", "50"));
        return groups.get(groups.size() - 1).getAsJsonObject();
    }

    static JsonObject groupDetails(String tid, User as) throws IOException {
        return post("MessageApi/actionGroupChatDetails", "tid", tid, "user_id", as.id);
    }

    static boolean friends(User a, User b) throws IOException {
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
        Activity login = AppTestBase.login(me.phone, "123456");
        while (AppTestBase.nextStarted(login) != null) {
            // 丢掉登录启动的 Intent
        }
    }

    static <T extends Activity> T launchFrom(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTestBase.launch(type, intent);
    }

    /** Clicks the view with the given text in the dialog shown last. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = AppTestBase.findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no dialog view with text " + text, view);
        view.performClick();
        AppTestBase.settle();
    }

    /** Clicks the nearest view holding the given text that has a click listener (a list row). */
    static void clickRowWith(Activity activity, String text) {
        View view = AppTestBase.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppTestBase.settle();
    }

    /** Clicks the row of a RecyclerView at the adapter position. */
    static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        AppTestBase.settle();
    }
}
