/*
 * View contract for ticket info, whose results arrive as OrderQRCodeInfoBean.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;

public interface TicketInfoViewImpl extends BaseViewImpl<OrderQRCodeInfoBean> {
}
