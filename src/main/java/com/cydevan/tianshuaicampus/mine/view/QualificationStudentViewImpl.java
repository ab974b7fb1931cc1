/*
 * Base view typed to QualificationStudentInfoBean, while the setQualificationStudentInfo result
 * comes through a separate success and error pair carrying EditUserInfoBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStudentInfoBean;

/**
 * 学生认证view处理者
 */
public interface QualificationStudentViewImpl extends BaseViewImpl<QualificationStudentInfoBean> {
    void setQualificationStudentInfoSuccess(EditUserInfoBean data);

    void setQualificationStudentInfoError(Throwable t);
}
