/*
 * Contract for loading and deleting one order by id and user.
 */
package com.cydevan.tianshuaicampus.mine.model;

/**
 * description: 订单详情model接口类
 */
public interface OrderDetailModelImpl {
    void getOrderDetail(String orderId, String user_id);

    void deleteOrder(String orderId, String user_id);

}
