package com.cydevan.tianshuaicampus.mine.presenter;

/**
 * Declares the two phone steps: request a code sent by some way, then verify it.
 */
public interface SafetyVerificationTelPresenterImpl {
    void requestTelCode(String phone,int way);
    void  getIsCode(String phone,String code);
}
