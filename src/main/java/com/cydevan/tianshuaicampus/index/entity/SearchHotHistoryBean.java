package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the server response.
 */
public class SearchHotHistoryBean {

    public static class DataBean {

        public static class ResultBean {

            public static class HistoryListBean {
            }

            public static class HotListBean {
            }
        }
    }
}
