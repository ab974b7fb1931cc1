/*
 * Mirrors the user-info response: a code plus one user's profile, a friendship flag and a list of
 * image strings. No setters exist, so the fields come only from reflection, and unset ones stay
 * null.
 */
package com.cydevan.tianshuaicampus.im.entity;

import java.util.List;

/**
 * Gson model of the MessageApi/actionUserInfo response.
 */
public class UserBasicInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String avatar;
        private String tinsineNumber;
        private String universityName;
        private String signature;
        /**
         * A String flag, not a boolean, so compare its text value.
         */
        private String isFriends;
        /**
         * Plain strings with no size or thumbnail data; null when unset.
         */
        private List<String> imgurl;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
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

        public String getIsFriends() {
            return isFriends;
        }

        public List<String> getImgurl() {
            return imgurl;
        }
    }
}
