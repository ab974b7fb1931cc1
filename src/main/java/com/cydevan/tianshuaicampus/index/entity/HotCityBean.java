package com.cydevan.tianshuaicampus.index.entity;

/**
 * Gson model of the IndexApi/actionHotCity response.
 */
public class HotCityBean {

    private int code;

    public int getCode() {
        return code;
    }
}
