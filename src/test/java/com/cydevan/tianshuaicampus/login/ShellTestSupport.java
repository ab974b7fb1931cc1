package com.cydevan.tianshuaicampus.login;

import android.app.Activity;
import android.content.Intent;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.domain.MyApplication;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the shell and login tests: taps that wait for the answer, IM messages, an app restart. */
public final class ShellTestSupport {

    private ShellTestSupport() {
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

    /** Taps the view and waits for the next toast (the screen's answer to its request); returns its text. */
    public static String tapForToast(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        AppTestBase.settleUntil(() -> ShadowToast.shownToastCount() > before);
        return AppTestBase.lastToast();
    }

    /** Taps the view and waits for the activity it starts; returns its intent. */
    public static Intent tapForStart(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return AppTestBase.awaitNext(activity);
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
