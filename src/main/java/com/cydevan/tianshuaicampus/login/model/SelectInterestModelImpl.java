package com.cydevan.tianshuaicampus.login.model;

/**
 * Declares the interest-tag fetch and sign-up submission that SelectInterestModel runs
 * asynchronously.
 */
public interface SelectInterestModelImpl {
    void getInterest();
    void setSignUp(String cellphone , String verificationCode , String enPassword ,String schoolId , String sex, String interestedTagIds);
}
