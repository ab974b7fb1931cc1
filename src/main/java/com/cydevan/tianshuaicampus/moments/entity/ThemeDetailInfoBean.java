/*
 * Holds one theme header: an int code and a nested record with title, image address, count and
 * read number.
 */
package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the ThemeApi/actionThemeTopicPage response.
 */
public class ThemeDetailInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String imgurl;
        /**
         * count and readNum arrive as text, so numeric use needs parsing, which throws on null or
         * non-digit values.
         */
        private String count;
        private String readNum;

        public String getTitle() {
            return title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getCount() {
            return count;
        }

        public String getReadNum() {
            return readNum;
        }
    }
}
