package com.cydevan.tianshuaicampus.entity;

/**
 * Gson model of the server response.
 */
public class MyFriendListBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
