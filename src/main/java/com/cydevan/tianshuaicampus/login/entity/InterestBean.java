package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the server response.
 */
public class InterestBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
