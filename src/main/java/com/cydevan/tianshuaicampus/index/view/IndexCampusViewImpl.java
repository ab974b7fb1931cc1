package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;

public interface IndexCampusViewImpl extends BaseViewImpl<IndexCommonBean> {
    /**
     * currentPage is passed through with the result, and the view decides how to use it.
     */
    void onRequestSuccess(IndexCommonBean indexCommonBean, int currentPage);
}
