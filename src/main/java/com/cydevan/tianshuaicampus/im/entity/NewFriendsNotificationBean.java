/*
 * Holds a list of friend requests parsed from JSON: a code and data.result, whose entries carry an
 * id, both user ids, profile fields, remarks and isStatus. isStatus is the only field with a
 * setter, so an entry's status can be changed in place after parsing while every other field stays
 * as received.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.util.List;

/**
 * Gson model of the MessageApi/actionFriendsList response.
 */
public class NewFriendsNotificationBean {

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
         * Null when result is missing from the JSON.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String fromUid;
            private String toUid;
            private String nickname;
            private String avatar;
            private String remarks;
            private String tinsineNumber;
            /**
             * A String, not a number or an enum, so compare it as text. Null when the key is
             * absent.
             */
            private String isStatus;

            public String getId() {
                return id;
            }

            public String getFromUid() {
                return fromUid;
            }

            public String getToUid() {
                return toUid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getTinsineNumber() {
                return tinsineNumber;
            }

            public String getIsStatus() {
                return isStatus;
            }

            public void setIsStatus(String isStatus) {
                this.isStatus = isStatus;
            }
        }
    }
}
