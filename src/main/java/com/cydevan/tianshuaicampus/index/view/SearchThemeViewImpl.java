/*
 * View contract for theme search results, typed to SearchThemeBean.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;

public interface SearchThemeViewImpl extends BaseViewImpl<SearchThemeBean> {
}
