package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class OrderResultBean {

    public static class DataBean {

        public static class EventInfoBean {
        }

        public static class ResultBean {
        }
    }
}
