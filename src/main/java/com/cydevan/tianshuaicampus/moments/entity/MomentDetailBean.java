package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the server response.
 */
public class MomentDetailBean {

    public static class DataBean {

        public static class CommentUserListBean {

            public static class ReplytoBean {
            }
        }

        public static class FabulousListBean {
        }

        public static class ImgurlBean {
        }
    }
}
