package com.cydevan.tianshuaicampus.login.model;

/**
 * Declares the code request and code check that SignUpCodeModel runs asynchronously.
 */
public interface SignUpCodeModelImpl {
    void getSignUpCode(String cellphone , int isReset);
    void isCode(String cellphone , String verificationCode);
}
