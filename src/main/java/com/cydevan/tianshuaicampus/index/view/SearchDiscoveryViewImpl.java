/*
 * View contract for the search discovery page, typed to SearchDiscoveryBean results.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;

public interface SearchDiscoveryViewImpl extends BaseViewImpl<SearchDiscoveryBean> {
}
