/*
 * Base view typed to QualificationAssnInfoBean, while the setQualificationAssnInfo result arrives
 * through its own success and error pair typed to EditUserInfoBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationAssnInfoBean;

/**
 * 社团认证
 */
public interface QualificationAssnViewImpl extends BaseViewImpl<QualificationAssnInfoBean> {

    void setQualificationAssnInfoSuccess(EditUserInfoBean data);

    void setQualificationAssnInfoError(Throwable t);
}
