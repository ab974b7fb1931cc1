/*
 * Declares the callbacks a forgot-password screen gets: the base view typed to verification-code
 * results, plus success and failure of the password submit.
 */
package com.cydevan.tianshuaicampus.login.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.ForgetPasswordBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface ForgetPasswordViewImpl extends BaseViewImpl<RequestVerificationCodeBean> {

    void onSubmitRequestSuccess(ForgetPasswordBean bean);

    void onSubmitRequestFailed(Throwable e);
}
