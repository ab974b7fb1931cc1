/*
 * Declares the callbacks a login screen gets: the base view typed to login results, plus separate
 * success and error hooks for quick login and for requesting a verification code.
 */
package com.cydevan.tianshuaicampus.login.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.LoginBean;
import com.cydevan.tianshuaicampus.login.entity.LoginQuickBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface LoginViewImpl extends BaseViewImpl<LoginBean> {

    void getQuickLoginSuccess(LoginQuickBean bean);

    void getQuickLoginError(Throwable e);

    void onRequestSuccess(RequestVerificationCodeBean bean);

    void onRequestError(Throwable e);
}
