package com.cydevan.tianshuaicampus.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.domain.MyApplication;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;

/** Helpers of the shell and login tests: fresh phone numbers, posts to the API stand-in, an app restart. */
public final class ShellTestSupport {

    private static final AtomicInteger sNext = new AtomicInteger(new Random().nextInt(5_000_000));

    private ShellTestSupport() {
    }

    /** A phone number no other test has used in this JVM. */
    public static String freshPhone() {
        return "1397" + String.format("%07d", sNext.incrementAndGet());
    }

    /** Posts form fields to a route of the API stand-in, as another client would, and returns its answer. */
    public static JsonObject post(String route, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("campus.api.base") + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Registers a new account with password 123456 and returns its account record (id, imToken, tinsineNumber...). */
    public static JsonObject register(String phone) throws IOException {
        post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
        return post("RegisterApi/actionRegisterSave", "telephone", phone, "verification_code", ApiServer.lastCode(phone, 1),
                "password", "123456", "school_id", "1", "sex", "1", "interest", "1").getAsJsonObject("data");
    }

    /** Sends count text messages to another account from the given one, as its own phone would. */
    public static void sendMessages(JsonObject from, String toAccount, int count) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(from.get("tinsineNumber").getAsString(),
                from.get("imToken").getAsString()));
        for (int i = 0; i < count; i++) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(toAccount, SessionTypeEnum.P2P, "你好 " + i), false);
        }
        NIMClient.getService(AuthService.class).logout();
    }

    /** Runs the main looper until done holds (answers from the API stand-in can be slow on a busy machine). */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            AppTestBase.settle();
        }
    }

    /** Taps the view and waits for the next toast (the screen's answer to its request); returns its text. */
    public static String tapForToast(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        settleUntil(() -> ShadowToast.shownToastCount() > before);
        return AppTestBase.lastToast();
    }

    /** Taps the view and waits for the activity it starts; returns its intent, or null. */
    public static Intent tapForStart(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        settleUntil(() -> (next[0] = AppTestBase.nextStarted(activity)) != null);
        return next[0];
    }

    /** Logs in through LoginActivity (AppTestBase.login) and waits until the account is stored. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = AppTestBase.login(phone, password);
        settleUntil(() -> !UserConfig.getUid(login).isEmpty());
        return login;
    }

    /** Taps the list row (RecyclerView item) that shows the given text. */
    public static void clickRow(Activity activity, String text) {
        settleUntil(() -> AppTestBase.findText(activity.getWindow().getDecorView(), text) != null);
        View view = AppTestBase.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row with text " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestBase.settle();
    }

    /** Starts the app process anew with the account stored by an earlier log-in (SP uid, imAccount, imToken). */
    public static void restartAppLoggedIn(JsonObject account) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SPUtils.put(app, "uid", account.get("id").getAsString());
        SPUtils.put(app, "imAccount", account.get("tinsineNumber").getAsString());
        SPUtils.put(app, "imToken", account.get("imToken").getAsString());
        app.onCreate();
    }
}
