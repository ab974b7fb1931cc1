package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the server response.
 */
public class MomentInfoBean {

    public static class DataBean {

        public static class ResultBean {

            public static class CommentUserListBean {
            }

            public static class FabulousListBean {
            }
        }
    }
}
