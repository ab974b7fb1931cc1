/*
 * Declares nothing of its own and fixes the base view's data type to UniversalBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;

public interface CancelOrderViewImpl extends BaseViewImpl<UniversalBean> {
}
