/*
 * Robolectric tests of push and chat-message notifications. JPush registration and alias results
 * are checked through the log lines that the app's receivers write, read back from ShadowLog.
 * Notifications are fetched by id from the shadow NotificationManager, and their content intents
 * are sent to see which activity starts. The message test sends messages before a logged-in
 * restart, so they are waiting when the app comes up.
 */
package com.cydevan.tianshuaicampus.index;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.jpush.MyJPushMessageReceiver;
import com.cydevan.tianshuaicampus.mine.ui.SetUpActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import static com.cydevan.tianshuaicampus.login.ShellTestSupport.restartAppLoggedIn;
import static com.cydevan.tianshuaicampus.login.ShellTestSupport.sendMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestBase {

    private static boolean logged(String tag, String message) {
        // Only an exact match of the whole message counts, so a log line with extra text around it
        // is not found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** S12: JPush's registration and alias results reach the app's receivers; a pushed notification, tapped, opens SetUpActivity and is cleared. */
    @Test
    public void openedPushNotificationOpensSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        settle();
        // settle lets the application's JPush registration result arrive before its log line is
        // checked.
        assertTrue(logged("JpushReceiver", "注册极光推送成功"));
        loginAndWait("13800000001", "123456");
        // The log-in leads to an alias being set, and MyJPushMessageReceiver logs the success.
        assertTrue(logged("MyJPushMessageReceiver", "极光推送别名设置成功"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        JPushInterface.receiveNotification(app, 7, "天率校园", "新活动");
        // Sending the content intent stands for the user's tap on notification 7.
        shadowOf(manager).getNotification(7).contentIntent.send();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Earlier starts may still be queued, so the queue is drained until SetUpActivity turns up
        // or the queue is empty.
        while (next != null && !SetUpActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        // The tapped notification is cancelled afterwards.
        assertNull(shadowOf(manager).getNotification(7));
    }

    /** S12: an alias timeout (6002) that the push SDK reports is set again, and the retry succeeds. */
    @Test
    public void aliasTimeoutIsRetried() {
        Context app = RuntimeEnvironment.getApplication();
        // A uid of "1" is stored, the same value as the alias in the message below.
        SPUtils.put(app, "uid", "1");
        // The receiver is called directly with error 6002, so the timeout path runs without the
        // SDK.
        new MyJPushMessageReceiver().onAliasOperatorResult(app, new JPushMessage(0x03E9, "1", 6002));
        settle();
        assertTrue(logged("MyJPushMessageReceiver", "极光推送别名设置超时"));
        // One call yields both log lines: the timeout, then success from the retry.
        assertTrue(logged("MyJPushMessageReceiver", "极光推送别名设置成功"));
    }

    /** S13: messages that came while the app was away are notified with ring, vibrate and LED; the tap opens MainActivity. */
    @Test
    public void imMessageNotificationOpensMain() throws Exception {
        JsonObject sender = register(freshPhone(), "1"), me = register(freshPhone(), "1");
        sendMessages(sender, me.get("tinsineNumber").getAsString(), 1);
        restartAppLoggedIn(me);
        settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Message notifications use id 0.
        Notification n = shadowOf(manager).getNotification(0);
        assertNotNull(n);
        // The notification text ends with the body of the first message that sendMessages sent.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(": 你好 0"));
        // Sound and vibration come from the system defaults, while the light is set explicitly:
        // green, on for 1000 ms and off for 1500 ms.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
        assertEquals(Color.GREEN, n.ledARGB);
        assertEquals(1000, n.ledOnMS);
        assertEquals(1500, n.ledOffMS);
        n.contentIntent.send();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
