package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the server response.
 */
public class HomePageInfoBean {

    public static class DataBean {

        public static class DynamicListBean {

            public static class CommentUserListBean {
            }

            public static class FabulousListBean {
            }

            public static class ImgUrlBean {
            }
        }
    }
}
