/*
 * Maps the theme search reply into a status code and a data wrapper whose result list has one
 * entry per theme, each with id, title, image address, introduction text and a theme count. Gson
 * matches JSON keys to these field names, so renaming a field leaves it null.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionThemeSearchList response.
 */
public class SearchThemeBean {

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
            private String title;
            private String imgurl;
            private String introduce;
            /**
             * The count arrives as a string and must be parsed before numeric use.
             */
            private String themeNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getThemeNum() {
                return themeNum;
            }
        }
    }
}
