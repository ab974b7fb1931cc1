/*
 * Holds the detail of one friend request parsed from JSON: a code and a single data object, not a
 * list, with both user ids and a user's profile fields, all Strings.
 */
package com.cydevan.tianshuaicampus.im.entity;

/**
 * Gson model of the MessageApi/actionFriendsDetails response.
 */
public class NewFriendRequestDetailBean {

    /**
     * Stays 0 when the code key is missing.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data is null when absent, so getData().getNickname() needs a null check on getData() first.
     */
    public static class DataBean {

        private String fromUid;
        private String toUid;
        private String avatar;
        private String nickname;
        private String tinsineNumber;
        private String universityName;
        private String signature;
        private String remarks;

        public String getFromUid() {
            return fromUid;
        }

        public String getToUid() {
            return toUid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTinsineNumber() {
            return tinsineNumber;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getSignature() {
            return signature;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
