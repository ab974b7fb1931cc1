package com.cydevan.tianshuaicampus.discovery.entity;

/**
 * Gson model of the server response.
 */
public class DiscoveryInfoBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
