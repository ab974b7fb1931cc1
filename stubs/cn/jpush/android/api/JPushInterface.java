/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api): no push cloud. init makes a
 * registration id and broadcasts ACTION_REGISTRATION_ID; setAlias remembers the alias per
 * sequence and broadcasts the result (ACTION_OPERATOR_RESULT) to the app's JPushMessageReceiver.
 * receiveNotification is the push cloud's side: a notification sent to this device, shown unless
 * stopPush was called (kept in the app's data until resumePush), its tap broadcast as
 * ACTION_NOTIFICATION_OPENED. The broadcasts go to the app's own package, so the manifest declares
 * the receivers.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_OPERATOR_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_ALERT_TYPE = "cn.jpush.android.ALERT_TYPE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    /** 别名为空 */
    public static final int ERROR_INVALID_ALIAS = 6001;

    private static boolean debugMode;
    private static String registrationId;
    private static final Map<Integer, String> aliases = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        // The flag is only stored and changes no output, whereas the SDK's setDebugMode turns on
        // its debug logging.
        debugMode = debug;
    }

    public static void init(Context context) {
        if (registrationId == null) {
            // The id is a random local UUID with the dashes removed, made once per process because
            // the field is static, while the SDK gets its id from the push cloud.
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        // Only an empty alias fails here, and the result is broadcast at once; the SDK also
        // rejects badly formed aliases and reports only after its server answers.
        int errorCode = TextUtils.isEmpty(alias) ? ERROR_INVALID_ALIAS : 0;
        if (errorCode == 0) {
            aliases.put(sequence, alias);
        }
        context.sendBroadcast(new Intent(ACTION_OPERATOR_RESULT).setPackage(context.getPackageName())
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR_CODE, errorCode));
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /** A notification pushed to this device: shown and broadcast as received, unless push is stopped. */
    public static void receiveNotification(Context context, int notificationId, String title, String alert) {
        if (prefs(context).getBoolean("stopped", false)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("jpush", "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "jpush");
        }
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        manager.notify(notificationId, builder.setContentTitle(title).setContentText(alert)
                .setSmallIcon(context.getApplicationInfo().icon).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
