/*
 * Contract for loading an order page by status and deleting an order.
 */
package com.cydevan.tianshuaicampus.mine.model;

/**
 * description:订单列表model接口类
 */
public interface OrderListModelImpl {
    void getOrderList(String is_status, String user_id, String lastId, String pageSize);

    void deleteOrder(String orderId, String user_id);
}
