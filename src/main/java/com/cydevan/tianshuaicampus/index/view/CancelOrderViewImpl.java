/*
 * View contract for the cancel-order screen, typed to CancelOrderBean results.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.CancelOrderBean;

public interface CancelOrderViewImpl extends BaseViewImpl<CancelOrderBean> {
}
