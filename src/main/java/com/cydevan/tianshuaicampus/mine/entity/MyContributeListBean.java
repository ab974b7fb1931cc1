/*
 * Maps the submission list reply into a code and a data wrapper whose result list has one
 * submission per row, with id, title, cover, time, browse, comment and fabulous counts, a status
 * and a reason string. Values are strings as sent, and the class has no setters, so rows stay as
 * parsed.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

/**
 * Gson model of the SubmissionApi/actionDiscoveryList response.
 */
public class MyContributeListBean {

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

            private String id;
            private String title;
            private String cover;
            private String ctime;
            private String browse;
            private String comments;
            private String fabulous;
            private String isStatus;
            /**
             * The reason is a separate key beside the status; Gson leaves it null when the reply
             * omits it, so display code needs a check.
             */
            private String reason;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCtime() {
                return ctime;
            }

            public String getBrowse() {
                return browse;
            }

            public String getComments() {
                return comments;
            }

            public String getFabulous() {
                return fabulous;
            }

            public String getIsStatus() {
                return isStatus;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
