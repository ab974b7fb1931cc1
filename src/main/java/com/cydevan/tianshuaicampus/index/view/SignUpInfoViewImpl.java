/*
 * View contract for the sign-up info form, typed to SignUpInfoBean. It adds two independent
 * success and error pairs, one for requesting a verification code and one for submitting the
 * order.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.OrderSubmitBean;
import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface SignUpInfoViewImpl extends BaseViewImpl<SignUpInfoBean> {
    void onRequestSuccess(RequestVerificationCodeBean requestVerificationCodeBean);
    void onRequestError(Throwable throwable);
    void setOrderSubmitSuccess(OrderSubmitBean orderSubmitBean);
    void setOrderSubmitError(Throwable throwable);
}
