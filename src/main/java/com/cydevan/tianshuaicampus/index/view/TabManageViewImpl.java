/*
 * View contract for tab management, typed to LabelInfoBean, with a success and error pair for
 * setting labels.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;

public interface TabManageViewImpl extends BaseViewImpl<LabelInfoBean> {
    void setLabelSuccess(UniversalBean universalBean);
    void setLabelError(Throwable throwable);
}
