package com.cydevan.tianshuaicampus.login.presenter;

/**
 * Implemented by SignUpCodePresenter, and both calls report back through view callbacks.
 */
public interface SignUpCodePresenterImpl {

    /**
     * 获取注册激活码
     * @param phone
     */

    void getSignUpCode(String phone,int isMail);

    /**
     * 提交验证码和手机号做判断，判断验证码是否正确
     * @param phone
     * @param code
     */
    void isCode(String phone, String code);



}
