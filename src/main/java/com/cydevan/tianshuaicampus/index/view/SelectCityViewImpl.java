/*
 * View contract for city selection, typed to HotCityBean results.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.HotCityBean;

public interface SelectCityViewImpl extends BaseViewImpl<HotCityBean> {
}
