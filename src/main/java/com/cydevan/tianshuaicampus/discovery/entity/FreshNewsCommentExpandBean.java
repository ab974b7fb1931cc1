/*
 * Holds the reply to posting a comment: a code plus, under data, the new comment with sender id
 * and names, text, time, school and avatar, all as Strings and read-only.
 */
package com.cydevan.tianshuaicampus.discovery.entity;

/**
 * 发现详情评论的返回：data 为新评论。
 */
public class FreshNewsCommentExpandBean {

    /**
     * Stays 0 when the key is missing.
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

        private String pid;
        private String fromUid;
        private String formUname;
        private String toUname;
        private String contents;
        /**
         * ctime is a String here, whereas the post detail's comment type stores ctime as a Long,
         * so moving a value between them needs a conversion.
         */
        private String ctime;
        private String universityName;
        private String avatar;

        public String getPid() {
            return pid;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFormUname() {
            return formUname;
        }

        public String getToUname() {
            return toUname;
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

        public String getAvatar() {
            return avatar;
        }
    }
}
