/*
 * Same shape as ChangeTelViewImpl: base view typed to RequestVerificationCodeBean plus a code
 * result pair that delivers IsCodeCommonBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface SafetyVerificationTelViewImpl extends BaseViewImpl<RequestVerificationCodeBean> {
    void setCodeError(Throwable e);

    void setCodeSuccess(IsCodeCommonBean data);
}
