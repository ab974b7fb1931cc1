/*
 * Stores two notification settings in the "UserPreferences" SharedPreferences file: a plain on/off
 * toggle, and a StatusBarNotificationConfig flattened into one JSON string under a single key.
 * setStatusConfig writes the fields under short JSON names, and getStatusConfig reads the same
 * names back into a new config object, so the two methods must keep the same key set. Each call
 * fetches the preferences again through the context held by DemoCache.
 */
package com.cydevan.tianshuaicampus.nim.config.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.cydevan.tianshuaicampus.domain.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息提醒开关和状态栏通知配置，保存在 SharedPreferences
 */
public class UserPreferences {

    /**
     * Key of the boolean toggle. A device that never saved it reads true.
     */
    private static final String KEY_NOTIFICATION_TOGGLE = "sb_notify_toggle";
    /**
     * Key of the JSON text written by setStatusConfig.
     */
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    public static boolean getNotificationToggle() {
        return getPrefs().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        getPrefs().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        // No saved text means no config, which is not the same as a parse failure, though both
        // return null.
        String json = getPrefs().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // "entrance" is optional because setStatusConfig writes it only when
            // notificationEntrance is set. The stored class name is resolved back to an Activity
            // subclass.
            if (o.has("entrance")) {
                config.notificationEntrance = Class.forName(o.getString("entrance")).asSubclass(Activity.class);
            }
            // The getters from here on throw JSONException when their key is absent, so a stored
            // object missing any one of these fields gives null, not a partial config.
            config.notificationSmallIconId = o.getInt("smallIconId");
            config.notificationColor = o.getInt("color");
            config.ring = o.getBoolean("ring");
            config.vibrate = o.getBoolean("vibrate");
            config.notificationFolded = o.getBoolean("folded");
            config.ledARGB = o.getInt("ledARGB");
            config.ledOnMs = o.getInt("ledOnMs");
            config.ledOffMs = o.getInt("ledOffMs");
            config.showBadge = o.getBoolean("showBadge");
            return config;
        } catch (JSONException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites any earlier config. Writes a null entrance by leaving the key out.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject o = new JSONObject();
        try {
            if (config.notificationEntrance != null) {
                o.put("entrance", config.notificationEntrance.getName());
            }
            o.put("smallIconId", config.notificationSmallIconId);
            o.put("color", config.notificationColor);
            o.put("ring", config.ring);
            o.put("vibrate", config.vibrate);
            o.put("folded", config.notificationFolded);
            o.put("ledARGB", config.ledARGB);
            o.put("ledOnMs", config.ledOnMs);
            o.put("ledOffMs", config.ledOffMs);
            o.put("showBadge", config.showBadge);
        } catch (JSONException e) {
            // Keys put before the failure stay in o and are still saved below, which
            // getStatusConfig then reads as null.
            e.printStackTrace();
        }
        getPrefs().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, o.toString()).apply();
    }

    private static SharedPreferences getPrefs() {
        return DemoCache.getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }
}
