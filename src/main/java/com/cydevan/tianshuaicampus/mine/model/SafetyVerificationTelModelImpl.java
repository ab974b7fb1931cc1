package com.cydevan.tianshuaicampus.mine.model;

/**
 * Two steps: request a code for the phone, then verify phone and code together.
 */
public interface SafetyVerificationTelModelImpl {

    // 获取安全验证手机号码的验证码
    /*
     * phone  用户手机号
     * codeType 验证码类型
     * */
    void requestTelCode(String phone, int codeType);

    //  获取到验证码之后进行手机号码和验证码的安全验证
    void getIsCode(String phone, String code);
}
