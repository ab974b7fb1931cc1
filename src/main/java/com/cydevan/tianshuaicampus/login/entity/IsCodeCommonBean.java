package com.cydevan.tianshuaicampus.login.entity;

/**
 * Gson model of the UserInfoApi/actionUnbinTel, UserInfoApi/actionBindingTel,
 * RegisterApi/actionRegisterCheck response.
 */
public class IsCodeCommonBean {

    private int code;

    public int getCode() {
        return code;
    }
}
