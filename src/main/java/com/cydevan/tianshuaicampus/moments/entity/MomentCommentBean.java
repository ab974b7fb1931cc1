/*
 * Holds the reply to posting a comment: an int code and one nested record naming the sender and
 * the addressee by id, name and avatar, with the text, time, university and the isType flag. Every
 * field is a String read through getters, and Gson leaves any absent key null.
 */
package com.cydevan.tianshuaicampus.moments.entity;

/**
 * 动态评论的返回：data 为新评论，isType "1" 表示回复某条评论。
 */
public class MomentCommentBean {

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
        /**
         * Spelled formUid, not fromUid as in the other comment models, so it reads a differently
         * named JSON key.
         */
        private String formUid;
        private String formUname;
        /**
         * All lower case, so the JSON key must be formavatar exactly; Gson's default mapping is
         * case-sensitive.
         */
        private String formavatar;
        private String toUid;
        private String toUname;
        private String toAvatar;
        private String contents;
        private String ctime;
        private String universityName;
        private String isType;

        public String getId() {
            return id;
        }

        public String getFormUid() {
            return formUid;
        }

        public String getFormUname() {
            return formUname;
        }

        public String getFormavatar() {
            return formavatar;
        }

        public String getToUid() {
            return toUid;
        }

        public String getToUname() {
            return toUname;
        }

        public String getToAvatar() {
            return toAvatar;
        }

        public String getContents() {
            return contents;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getIsType() {
            return isType;
        }
    }
}
