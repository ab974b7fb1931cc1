/*
 * Mirrors the navigation-list response: a code and a list of tabs, each with an id and a title.
 * There are no setters, and unset fields stay null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionNavigationList response.
 */
public class IndexFragmentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * A String even when numeric, so compare it with equals rather than ==.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
