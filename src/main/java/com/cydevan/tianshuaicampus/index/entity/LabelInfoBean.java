package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class LabelInfoBean {

    public static class DataBean {

        public static class InterestBean {
        }

        public static class UserInterestBean {
        }
    }
}
