package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the server response.
 */
public class MomentSupportInfoBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
