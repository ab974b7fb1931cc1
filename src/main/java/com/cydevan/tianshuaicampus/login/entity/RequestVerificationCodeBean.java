package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the RegisterApi/actionGetVerifyingCode response.
 */
public class RequestVerificationCodeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
