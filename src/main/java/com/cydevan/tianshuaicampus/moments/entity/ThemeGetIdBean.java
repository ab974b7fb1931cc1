/*
 * Carries only a theme id under data, so callers reach it through getData().getId() after checking
 * that data is not null.
 */
package com.cydevan.tianshuaicampus.moments.entity;

/**
 * Gson model of the ThemeApi/actionThemeTitle response.
 */
public class ThemeGetIdBean {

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

        public String getId() {
            return id;
        }
    }
}
