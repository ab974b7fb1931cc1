/*
 * Declares one order lookup by order and user id.
 */
package com.cydevan.tianshuaicampus.index.model;

/**
 * 票券信息模型接口
 */
public interface TicketInfoModelImpl {
    void getOrderQRCodeInfo(String order_id, String user_id);
}
