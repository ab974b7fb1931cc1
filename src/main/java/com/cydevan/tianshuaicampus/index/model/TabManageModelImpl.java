/*
 * Declares loading a user's labels and saving a chosen subset, with results returned through
 * listeners.
 */
package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;

import java.util.List;

/**
 * 标签管理模型接口
 */
public interface TabManageModelImpl {
    void getAllTab(String user_id);

    void postSelect(List<LabelInfoBean.DataBean.InterestBean> interest, String user_id);
}
