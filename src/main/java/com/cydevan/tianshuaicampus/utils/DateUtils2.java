package com.cydevan.tianshuaicampus.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具. Every timestamp here is in seconds since the epoch, as the server sends it.
 */
public class DateUtils2 {

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 例: 2019-05-01 14:30
     */
    public static String timeStampToStr1(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 月份标题, e.g. 2019年05月; rows of one month share the same text.
     */
    public static String timeStampToStrMoon(long seconds) {
        return format(seconds, "yyyy年MM月");
    }

    /**
     * 例: 2019-05-01
     */
    public static String formatDate(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * 例: 05月01日 14:30
     */
    public static String formatDateSmall(long seconds) {
        return format(seconds, "MM月dd日 HH:mm");
    }

    /**
     * True while the given time (seconds, as text) is still in the future, e.g. sign-up is open
     * until the entry end time. Null or non-numeric text counts as passed.
     */
    public static boolean judgeCurrTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return false;
        }
        try {
            return Long.parseLong(seconds.trim()) * 1000 > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 相对时间: 刚刚, n分钟前, n小时前, n天前, n个月前, n年前. Times in the future read 刚刚.
     */
    public static String convertTimeToFormat(long seconds) {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 24 * 3600L) {
            return diff / (24 * 3600) + "天前";
        } else if (diff < 365 * 24 * 3600L) {
            return diff / (30 * 24 * 3600L) + "个月前";
        }
        return diff / (365 * 24 * 3600L) + "年前";
    }

    /**
     * 动态和评论的时间: 刚刚, n分钟前, n小时前 within a day, then 昨天 HH:mm, MM-dd HH:mm within
     * this year and yyyy-MM-dd before. A time of 0 or less gives an empty string.
     */
    public static String convertTimeToFormatIncrease(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        if (System.currentTimeMillis() / 1000 - seconds < 24 * 3600) {
            return convertTimeToFormat(seconds);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(seconds, "HH:mm");
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format(seconds, "MM-dd HH:mm");
        }
        return format(seconds, "yyyy-MM-dd");
    }
}
