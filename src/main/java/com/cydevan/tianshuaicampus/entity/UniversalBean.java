/*
 * Only code is mapped; any data in the reply is dropped.
 */
package com.cydevan.tianshuaicampus.entity;

/**
 * 只带返回码的通用返回。
 */
public class UniversalBean {

    private int code;

    public int getCode() {
        return code;
    }
}
