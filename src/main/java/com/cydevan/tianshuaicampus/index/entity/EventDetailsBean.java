package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class EventDetailsBean {

    public static class DataBean {

        public static class EvaluateListBean {

            public static class ImgurlBean {
            }
        }

        public static class UserListBean {
        }
    }
}
