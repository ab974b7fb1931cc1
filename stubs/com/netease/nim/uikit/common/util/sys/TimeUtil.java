/* Stand-in for NIM UIKit's TimeUtil: the chat-list time text (今天 HH:mm, 昨天, 星期x, M月d日, yyyy年M月d日). */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** abbreviate 为 true 时昨天、星期几和日期不带时分 */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        Date date = then.getTime();
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayMs = 24L * 3600 * 1000;
        String day;
        if (milliseconds >= today.getTimeInMillis()) {
            return hm;
        } else if (milliseconds >= today.getTimeInMillis() - dayMs) {
            day = "昨天";
        } else if (milliseconds >= today.getTimeInMillis() - 6 * dayMs) {
            day = WEEK[then.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + hm;
    }
}
