package com.cydevan.tianshuaicampus.discovery.entity;

/**
 * Gson model of the server response.
 */
public class FreshNewsBean {

    public static class DataBean {

        public static class CommentUserListBean {

            public static class ReplytoBean {
            }
        }
    }
}
