package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the LoginApi/actionForgetPassWord response.
 */
public class ForgetPasswordBean {

    private int code;

    public int getCode() {
        return code;
    }
}
