/*
 * Holds a list of groups parsed from JSON: a code and data.result, each entry with tid, groupName
 * and groupHead as Strings and no setters.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.util.List;

/**
 * Gson model of the MessageApi/actionGroupList response.
 */
public class MyTeamBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing and empty when the array is empty, so check both before
         * indexing.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String tid;
            private String groupName;
            private String groupHead;

            public String getTid() {
                return tid;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupHead() {
                return groupHead;
            }
        }
    }
}
