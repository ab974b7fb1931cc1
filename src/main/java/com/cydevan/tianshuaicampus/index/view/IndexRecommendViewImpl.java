/*
 * View contract for the recommended index page, typed to IndexRecommendBean, with a separate
 * success and error pair for an update request.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;

public interface IndexRecommendViewImpl extends BaseViewImpl<IndexRecommendBean> {
    void onUpDataSuccess(IndexRecommendBean indexRecommendBean);
    void onUpDataError(Throwable throwable);
}
