package com.cydevan.tianshuaicampus.utils;

import android.util.Log;

/**
 * 日志工具: the message comes first, the tag last. A null message is logged as "null", since
 * android.util.Log refuses null messages.
 */
public class LogUtils {

    /**
     * 是否输出日志
     */
    public static boolean isDebug = true;

    public static void i(String msg, String tag) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg, String tag) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg, String tag) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable tr, String msg, String tag) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
