/*
 * Maps a follow reply into a code and a data object with one int status, which Gson leaves at 0
 * when the key is absent.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * 关注/取关的返回：data.status 1、2 为已关注。
 */
public class FollowedBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
