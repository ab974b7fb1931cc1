/*
 * Declares the callbacks of an interest picker: the base view typed to interest data, plus success
 * and error hooks for sign-up.
 */
package com.cydevan.tianshuaicampus.login.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.login.entity.SignUpBean;

public interface SelectInterestViewImpl extends BaseViewImpl<InterestBean> {

    void setSignUpSuccess(SignUpBean bean);

    void setSignUpError(Throwable e);
}
