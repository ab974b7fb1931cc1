package com.cydevan.tianshuaicampus.login.presenter;

/**
 * 完成对Model的调用，响应View的需求
 */

public interface LoginPresenterImpl {
    /**
     * 登录
     * @param account
     * @param password
     */
    void getLoginResult(String account, String password);

    /**
     * 获取验证码
     * @param phone
     * @param isMail
     */
    void getSignUpCode(String phone,int isMail);

    /**
     * 快速登录
     * @param phone
     * @param code
     */
    void getQuickLoginResult(String phone, String code);
}
