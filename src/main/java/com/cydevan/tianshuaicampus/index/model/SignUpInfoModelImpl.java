/*
 * Declares the three sign-up operations; each returns nothing and reports its outcome through
 * listeners held by the implementation.
 */
package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;

import java.util.List;

/**
 * 报名信息模型接口
 */
public interface SignUpInfoModelImpl {
    void setSubmit(String userId, String eventId, String telephone, String code, String email, String trueName, String count, String ticketId, List<SignUpInfoBean.DataBean.ResultBean> basicInfo);

    void getSignUpInfo(String eventId);

    void getSignUpCode(String telephone, int type);
}
