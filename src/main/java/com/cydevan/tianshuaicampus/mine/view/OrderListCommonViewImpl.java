/*
 * Base view typed to OrderListBean, with the same delete pair as the detail view, and its success
 * callback receives no position.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;

/**
 * 订单列表
 */
public interface OrderListCommonViewImpl extends BaseViewImpl<OrderListBean> {
    void deleteOrderSuccess(UniversalBean data);

    void deleteOrderError(Throwable throwable);
}
