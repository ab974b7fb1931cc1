/*
 * Holds the theme list reply: an int code and data.result, a list of themes each with id, title,
 * image address, introduction and a count. Every theme field has a setter, so entries can be
 * filled or changed after parsing as well as built by Gson.
 */
package com.cydevan.tianshuaicampus.moments.entity;

import java.util.List;

/**
 * Gson model of the ThemeApi/actionThemeList response.
 */
public class ThemeListBean {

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
         * Null when the key is absent, so iterate only after a null check.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String title;
            private String imgurl;
            private String introduce;
            /**
             * An int here, while the theme detail model keeps its count as a String; a non-numeric
             * JSON value makes Gson throw while parsing.
             */
            private int count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
