/*
 * View contract for a theme's detail screen, typed to ThemeDetailInfoBean results.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.moments.entity.ThemeDetailInfoBean;

public interface ThemeDetailViewImpl extends BaseViewImpl<ThemeDetailInfoBean> {
}
