/*
 * Binds the base view to RequestVerificationCodeBean and adds a separate success and error pair
 * for a code result carried as IsCodeCommonBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

public interface ChangeTelViewImpl extends BaseViewImpl<RequestVerificationCodeBean> {
    void setCodeError(Throwable e);

    void setCodeSuccess(IsCodeCommonBean data);
}
