package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the server response.
 */
public class MyFollowedBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
