package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;

import java.util.List;

/**
 * Tab—管理
 */

public interface TabManagePresenterImpl {

    /**
     * 获取所有
     *
     * @param userId userId
     */
    void getAllTab(String userId);

    /**
     * 提交标签
     *
     * @param models models
     * @param userId userId
     */
    void postSelect(List<LabelInfoBean.DataBean.InterestBean> models, String userId);

}
