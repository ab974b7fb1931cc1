/*
 * Converts between second-based timestamp strings, formatted date strings and short Chinese
 * relative-time labels. Every method builds its own SimpleDateFormat per call, so no formatter is
 * shared between threads. Parsing methods report failure differently: getCurrentTime returns null
 * and date2TimeStamp returns an empty string.
 */
package com.cydevan.tianshuaicampus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Created once when the class loads, so it keeps that moment rather than the current time.
     */
    public static Date DATE_NOW = new Date();
    private String formatTime;

    /**
     * 此方法转换yyyy年MM月dd日 HH:mm:ss"时间格式为毫秒时间戳
     */
    public static String getCurrentTime(String time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        try {
            // The result is in milliseconds, unlike the second-based methods below.
            re_time = String.valueOf(sdf.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String getStrTime(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long longtimes = Long.valueOf(times);
        // Input is seconds; multiplying by 1000 gives the milliseconds Date expects.
        return sdf.format(new Date(longtimes * 1000));
    }


    /**
     * 将秒级时间戳转换为时间
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        // The literal text null is treated like a missing value.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending three zeros multiplies the seconds by 1000, e.g. 1500000000 becomes
        // 1500000000000 ms.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }


    /**
     * 将时间转换为秒级时间戳
     */
    public static String date2TimeStamp(String s, String format) {
        String sd;
        SimpleDateFormat sdf = new SimpleDateFormat(format);//设置日期格式
        try {
            // Integer division drops any milliseconds, returning whole seconds.
            sd = String.valueOf(sdf.parse(s).getTime() / 1000);//秒
        } catch (ParseException e) {
            e.printStackTrace();
            sd = "";
        }
        return sd;
    }


    /**
     * 最后更新时间
     * time为时间戳
     */
    public static String getLastUpdateTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("上次更新 M-d HH:mm");
        long longtimes = Long.valueOf(time);
        return sdf.format(new Date(longtimes * 1000));
    }


    /**
     * 根据秒级时间戳返回相对时间描述
     */
    public static String getTime(String createTime) {
        long createTimel = Long.parseLong(createTime);
        long nowTimel = System.currentTimeMillis() / 1000;
        // Each unit is cut down by integer division: a diff of 7199 gives 119 minutes and 1 hour,
        // so the result is 1小时前.
        long diff = nowTimel - createTimel;
        long hours = diff / 3600; //小时
        long minutes = diff / 60;  //分钟
        if (minutes < 1) {
            return "刚刚";
        } else {
            if (hours < 1) {
                return minutes + "分钟前";
            } else {
                if (hours < 24) {
                    return hours + "小时前";
                } else {
                    long days = hours / 24;
                    if (days < 30) {
                        return days + "天前";
                    } else {
                        // Thirty days or more falls back to an absolute date.
                        return getStrTime(createTime);
                    }
                }
            }
        }

    }

    /**
     * 获取格式化时间 年-月-日 小时:分钟
     **/
    public static String getFormatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }


    /**
     * 获取活动时间格式
     **/
    public static String getActiveTime(String active_start,String active_end) {
        long start = Long.parseLong(active_start);
        long end = Long.parseLong(active_end);
        long nowTime = System.currentTimeMillis() / 1000;
        // A positive diff means the activity has not started; 172800 seconds gives 48 hours and
        // 2天后, while anything under 24 hours is 即将开始.
        long diff = start - nowTime;
        if(diff > 0){
            long hours = diff / 3600;
            if(hours < 24){
                return "即将开始";
            }else{
                long days = hours / 24;
                return days+"天后";
            }
        }else{
            // Once the start has passed, the end time decides between still open and ended.
            long diff2 = end - nowTime;
            if(diff2 > 0){
                return "报名中";
            }else {
                return "已结束";
            }
        }
    }

}
