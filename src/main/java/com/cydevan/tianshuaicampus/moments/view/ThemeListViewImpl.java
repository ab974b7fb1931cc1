/*
 * View contract for the theme list screen, typed to ThemeListBean results.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;

public interface ThemeListViewImpl extends BaseViewImpl<ThemeListBean> {
}
