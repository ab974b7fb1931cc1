/*
 * Declares callbacks for a sign-up code step; it extends the base view without a type argument.
 */
package com.cydevan.tianshuaicampus.login.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface SignUpCodeViewImpl extends BaseViewImpl {

    /**
     * Also receives the phone number and code that were checked.
     */
    void getIsCodeSuccess(IsCodeCommonBean bean, String Phone,String codes);

    void getIsCodeError(Throwable e);

    void onRequestSuccess(RequestVerificationCodeBean bean);

    void onRequestError(Throwable e);

}
