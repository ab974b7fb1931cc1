/*
 * Base view typed to OrderQRCodeInfoBean for the order detail, with a delete success and error
 * pair whose success side gets a UniversalBean.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;

/**
 * 订单详情
 */
public interface OrderDetailViewImpl extends BaseViewImpl<OrderQRCodeInfoBean> {
    void deleteOrderSuccess(UniversalBean data);

    void deleteOrderError(Throwable throwable);
}
