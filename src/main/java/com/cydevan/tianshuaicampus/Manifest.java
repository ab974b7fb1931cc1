/*
 * Holds two custom permission names as string constants under a nested permission class.
 */
package com.cydevan.tianshuaicampus;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cydevan.tianshuaicampus.permission.JPUSH_MESSAGE";

        public static final String RECEIVE_MSG = "com.cydevan.tianshuaicampus.permission.RECEIVE_MSG";
    }
}
