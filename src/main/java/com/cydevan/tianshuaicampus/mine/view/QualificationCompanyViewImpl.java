/*
 * Base view typed to QualificationCompanyInfoBean, while the setQualificationCompanyInfo result
 * comes through a separate success and error pair carrying EditUserInfoBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationCompanyInfoBean;

/**
 * 企业认证
 */
public interface QualificationCompanyViewImpl extends BaseViewImpl<QualificationCompanyInfoBean> {

    void setQualificationCompanyInfoSuccess(EditUserInfoBean data);

    void setQualificationCompanyInfoError(Throwable t);
}
