package com.cydevan.tianshuaicampus.login.model;

/**
 * Declares the password login, code request and quick login requests that LoginModel runs
 * asynchronously.
 */
public interface LoginModelImpl {
    void getLoginResult(String cellphone , String pwd);
    void getSignUpCode(String cellphone , int isReset);
    void getQuickLoginResult(String cellphone , String verificationCode);
}
