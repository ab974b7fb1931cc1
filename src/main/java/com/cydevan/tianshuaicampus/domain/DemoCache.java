/*
 * Keeps process-wide static state that other classes read: the application context and a
 * notification configuration.
 */
package com.cydevan.tianshuaicampus.domain;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信相关的全局缓存：应用上下文和默认的状态栏通知配置
 */
public class DemoCache {

    private static Context context;

    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Storing the application context avoids holding on to an activity. A null argument throws
        // NullPointerException here.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    /**
     * 注销时清理缓存（上下文保留）
     */
    public static void clear() {
        // The context is kept, so code reading getContext still works after clear.
        notificationConfig = null;
    }
}
