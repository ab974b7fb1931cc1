/*
 * Gathers the int codes carried by events and a separate pair of String codes for collection
 * types, so senders and receivers compare against one shared set of values.
 */
package com.cydevan.tianshuaicampus.event;

public class EventConstant {
    /**
     * The int codes run from 1 to 11 with no repeats; a new code needs an unused value, or two
     * kinds of event would be confused.
     */
    public static final int EVENT_TYPE_UPDATE_MOMENT_LIST = 1;
    public static final int INDEX_LABEL_UPDATE = 2;
    public static final int INDEX_SEARCH_ALL_FOLLOW_UPDATE = 3;
    public static final int INDEX_SEARCH_USER_FOLLOW_UPDATE = 4;
    public static final int INDEX_CAMPUS_UPDATE = 5;
    public static final int USER_LOGIN = 6;
    public static final int USER_LOGOUT = 7;
    public static final int INDEX_NEARBY_CITY_UPDATE = 8;
    public static final int ORDER_CANCEL_UPDATE = 9;
    public static final int ORDER_DELETE_UPDATE = 10;
    public static final int NOTIFY_MY_CAMPUS_UPDATE = 11;


    /**
     * Strings, so they are compared with equals and never match the int codes above, even where
     * the digits are the same.
     */
    public final static String COLLECTION_TYPE_EVENT = "1";//活动
    public final static String COLLECTION_TYPE_DISCOVERY = "2";//发现
}
