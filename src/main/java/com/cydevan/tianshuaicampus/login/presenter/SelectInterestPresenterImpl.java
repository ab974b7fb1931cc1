/*
 * Declares the interest step's two requests: load the interest tag list, and register the user
 * with school, sex and chosen tag ids.
 */
package com.cydevan.tianshuaicampus.login.presenter;

public interface SelectInterestPresenterImpl {
    /**
     * 获取兴趣列表
     */
    void getInterest();

    /**
     * 用户注册
     */
    void setSignUp(String cellphone, String verificationCode, String enPassword, String schoolId, String sex, String interestedTagIds);
}
