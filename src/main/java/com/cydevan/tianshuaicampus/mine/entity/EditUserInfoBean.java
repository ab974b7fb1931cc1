/*
 * Holds only the reply's status code; Gson skips any other key in the reply.
 */
package com.cydevan.tianshuaicampus.mine.entity;

/**
 * 只看返回码的提交结果（资料、头像、认证、反馈）。
 */
public class EditUserInfoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
