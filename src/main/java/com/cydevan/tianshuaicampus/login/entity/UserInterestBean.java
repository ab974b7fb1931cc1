/*
 * Holds a chosen interest's title and id; it has only setters because serialization reads the
 * fields directly.
 */
package com.cydevan.tianshuaicampus.login.entity;

/**
 * 注册时选中的兴趣，序列化成 JSON 交给注册接口。
 */
public class UserInterestBean {

    private String title;
    private String id;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }
}
