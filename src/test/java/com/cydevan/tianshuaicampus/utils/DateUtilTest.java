package com.cydevan.tianshuaicampus.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateUtilTest {

    private static String ago(long seconds) {
        return DateUtil.getTime(String.valueOf(System.currentTimeMillis() / 1000 - seconds));
    }

    /** D1/P8: the relative times of article rows, and the date once a month has passed. */
    @Test
    public void relativeTimes() {
        assertEquals("刚刚", ago(30));
        assertEquals("5分钟前", ago(5 * 60 + 10));
        assertEquals("3小时前", ago(3 * 3600 + 10));
        assertEquals("29天前", ago(29 * 24 * 3600L + 10));
        String old = String.valueOf(System.currentTimeMillis() / 1000 - 40 * 24 * 3600L);
        assertEquals(DateUtil.getStrTime(old), DateUtil.getTime(old));
    }
}
