/*
 * Contract for requesting, then checking, a code to change the bound phone.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface ChangeTelPresenterImpl {
    // 获取更换绑定的手机的验证码
    void requestTelCode(String phone, int codeType);


    //  获取到验证码之后进行手机号码和验证码的安全验证
    void getIsCode(String phone, String code , String userId);
}
