/*
 * Holds one page of the discovery list as parsed from JSON: a code at the top, then data.result, a
 * list of posts. Each post carries author, school, title, cover, time and two text counts. Every
 * value inside a post is a String, so any numeric use needs parsing by the caller.
 */
package com.cydevan.tianshuaicampus.discovery.entity;

import java.util.List;

/**
 * Gson model of the DiscoveryApi/actionDiscoveryList response.
 */
public class DiscoveryInfoBean {

    /**
     * Left at 0 when the response has no code key, because the field is a primitive int.
     */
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
         * Null, not empty, when the JSON lacks result, so check it before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String uid;
            private String nickname;
            private String avatar;
            private String universityName;
            private String title;
            private String cover;
            private String ctime;
            /**
             * browse and fabulous are kept as text as received. Integer.parseInt on them throws
             * NumberFormatException for a null or non-numeric value.
             */
            private String browse;
            private String fabulous;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUniversityName() {
                return universityName;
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

            public String getFabulous() {
                return fabulous;
            }
        }
    }
}
