package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the server response.
 */
public class UniversityBean {

    public static class DataBean {

        public static class ResultBean {

            public static class RecommendListBean {
            }

            public static class UniversityListBean {
            }
        }
    }
}
