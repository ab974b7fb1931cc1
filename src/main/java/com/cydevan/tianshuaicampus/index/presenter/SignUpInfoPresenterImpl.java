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
     * @param activityId activityId
     */
    void setSubmit(String activityId, String name, String phone, String email, String school, String major, String
            grade, String token, List<SignUpInfoBean.DataBean.ResultBean> dataBeanss);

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
     * @param id id
     */
    void getSignUpInfo(String id);
}
