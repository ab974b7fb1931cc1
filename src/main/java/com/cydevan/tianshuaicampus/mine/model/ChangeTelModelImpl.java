/*
 * Contract for the two-step phone change: request a code, then verify it.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface ChangeTelModelImpl {
    void requestTelCode(String new_telephoneNum,int codeType);
    void getIsCode(String new_telephoneNum,String new_smsCode,String userId);
}
