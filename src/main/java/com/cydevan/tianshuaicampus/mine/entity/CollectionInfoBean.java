/*
 * Maps the collection list reply into a code and a data wrapper whose result list has one saved
 * entry per row, with its own id, a toId, title, cover, a nickname, avatar and user id, time,
 * browse and fabulous counts and a status. All values are strings as sent, with no setters.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

/**
 * Gson model of the CollectionApi/actionDiscoveryList response.
 */
public class CollectionInfoBean {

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
            /**
             * id and toId are separate keys in the reply; mixing them up reads the wrong
             * identifier.
             */
            private String toId;
            private String title;
            private String cover;
            private String nickname;
            private String avatar;
            private String ctime;
            private String browse;
            private String fabulous;
            private String isStatus;
            /**
             * Declared last but read through the first getter; field order does not matter to
             * Gson, which binds by name.
             */
            private String userId;

            public String getUserId() {
                return userId;
            }

            public String getId() {
                return id;
            }

            public String getToId() {
                return toId;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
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

            public String getIsStatus() {
                return isStatus;
            }
        }
    }
}
