/*
 * View contract for event search results, typed to SearchEventBean.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;

public interface SearchEventViewImpl extends BaseViewImpl<SearchEventBean> {
}
