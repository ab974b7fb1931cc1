/*
 * Declares the code request and reset submission that ForgetPasswordModel performs asynchronously.
 */
package com.cydevan.tianshuaicampus.login.model;

public interface ForgetPasswordModelImpl {
    void getSignUpCode(String cellphone , int isReset);
    void submitForgetPasswordRequest(String cellphone , String code , String pwd);
}
