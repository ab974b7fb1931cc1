package com.cydevan.tianshuaicampus.login.presenter;

/**
 * Both calls are void, and results reach the view through listener callbacks.
 */
public interface ForgetPasswordPresenterImpl {
    /**
     * 获取请验证码
     * @param phone
     * @param isMail
     */
    void getSignUpCode(String phone, int isMail);

    /**
     * 提交忘记密码请求
     * @param phone
     * @param code
     * @param newPassword
     */
    void submitForgetPasswordRequest(String phone, String code, String newPassword);
}
