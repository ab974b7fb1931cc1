package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;

import java.util.List;

/**
 * interface presenter 报名信息
 */
public interface SignUpInfoPresenterImpl {
    /**
     * 提交报名信息
     *
     * @param userId userId
     */
    void setSubmit(String userId, String eventId, String telephone, String code, String email, String trueName, String
            count, String ticketId, List<SignUpInfoBean.DataBean.ResultBean> basicInfo);

    /**
     * 获取验证码
     *
     * @param mobile mobile
     * @param type   type
     */
    void getSignUpCode(String mobile, int type);

    /**
     * 获取报名信息
     *
     * @param eventId eventId
     */
    void getSignUpInfo(String eventId);
}
