/*
 * Holds the parsed profile reply: an int code and a nested record of text profile fields plus four
 * integer counters. The counters are primitives, so an absent key reads back as 0 and looks the
 * same as a real zero, while an absent String field reads back null.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * Gson model of the UserInfoApi/actionMine, UserInfoApi/actionUserInfo response.
 */
public class UserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String avatar;
        /**
         * Sex and birthday stay as raw strings; the class does no mapping or parsing of them.
         */
        private String sex;
        private String birthday;
        private String schoolId;
        private String universityName;
        private String signature;
        /**
         * A JSON value here that is not a number makes Gson throw while parsing instead of falling
         * back to 0.
         */
        private int submissionCount;
        private int collectionCount;
        private int followCount;
        private int fansCount;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getSignature() {
            return signature;
        }

        public int getSubmissionCount() {
            return submissionCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}
