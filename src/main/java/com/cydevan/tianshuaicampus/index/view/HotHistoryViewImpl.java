/*
 * View contract for search hot words and history, typed to SearchHotHistoryBean; delete results
 * carry an int position alongside the UniversalBean.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.SearchHotHistoryBean;

public interface HotHistoryViewImpl extends BaseViewImpl<SearchHotHistoryBean> {
    void onDeleteSearchSuccess(UniversalBean universalBean, int position);
    void onDeleteSearchError(Throwable throwable);
}
