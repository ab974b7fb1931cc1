package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;

import java.util.List;

/**
 * 报名信息模型接口
 */
public interface SignUpInfoModelImpl {
    void setSubmit(String user_id, String eid, String telephone, String code, String email, String truename, String count, String ticket_id, List<SignUpInfoBean.DataBean.ResultBean> basicInfo);

    void getSignUpInfo(String eid);

    /**
     * The int is passed on unchanged as the type of the code request.
     */
    void getSignUpCode(String telephone, int i);
}
