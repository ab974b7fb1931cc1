package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class SearchEventBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
