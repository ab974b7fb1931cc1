package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the server response.
 */
public class ThemeListBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
