/*
 * Holds a code and data.status, the new state as a String. code stays 0 and data null when their
 * keys are missing.
 */
package com.cydevan.tianshuaicampus.entity;

/**
 * 收藏/活动点赞的返回：data.status 为新的状态。
 */
public class FreshNewsCollectionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
