/*
 * View contract for the order result screen, typed to OrderResultBean; its success callback also
 * carries an int flag, and ticket retrieval reports through its own pair.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;

public interface OrderResultViewImpl extends BaseViewImpl<OrderResultBean> {
    void onRequestSuccess(OrderResultBean orderResultBean, int flag);
    void getTicketSuccess(UniversalBean universalBean);
    void getTicketError(Throwable throwable);
}
