/*
 * Reads an optional app key and server addresses from SharedPreferences through DemoCache's
 * context. DemoCache.setContext must run first, or getPrefs throws NullPointerException.
 */
package com.cydevan.tianshuaicampus.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.ServerAddresses;

/**
 * 云信私有化配置，读自 SharedPreferences "private_config"；默认没有，使用 SDK 默认值
 */
public class PrivatizationConfig {

    private static final String PREFS_NAME = "private_config";
    private static final String KEY_APP_KEY = "appkey";
    private static final String KEY_LBS = "lbs";
    private static final String KEY_LINK = "link";

    public static String getAppKey() {
        // Null when no app key has been stored.
        return getPrefs().getString(KEY_APP_KEY, null);
    }

    /**
     * 未配置 lbs 地址时返回 null
     */
    public static ServerAddresses getServerAddresses() {
        String lbs = getPrefs().getString(KEY_LBS, null);
        // An empty or missing lbs means no private server, and the link key is then never read.
        if (TextUtils.isEmpty(lbs)) {
            return null;
        }
        ServerAddresses addresses = new ServerAddresses();
        addresses.lbs = lbs;
        // May be null when only lbs is stored.
        addresses.defaultLink = getPrefs().getString(KEY_LINK, null);
        return addresses;
    }

    private static SharedPreferences getPrefs() {
        return DemoCache.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
