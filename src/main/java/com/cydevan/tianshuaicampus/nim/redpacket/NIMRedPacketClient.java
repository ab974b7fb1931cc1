/*
 * Keeps an application context between init and clear; no red-packet service is contacted.
 */
package com.cydevan.tianshuaicampus.nim.redpacket;

import android.content.Context;

/**
 * 红包模块：没有接入红包服务，只保存初始化状态
 */
public class NIMRedPacketClient {

    private static Context context;

    public static void init(Context context) {
        // Stores the application context, not the one passed in, so an Activity given here is not
        // retained.
        NIMRedPacketClient.context = context.getApplicationContext();
    }

    public static void clear() {
        context = null;
    }
}
