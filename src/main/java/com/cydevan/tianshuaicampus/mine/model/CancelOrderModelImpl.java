/*
 * Contract for cancelling an order with a reason and a detailed reason.
 */
package com.cydevan.tianshuaicampus.mine.model;

public interface CancelOrderModelImpl {
    void cancelOrder(String orderId, String userId, String reason, String detailedReason);
}
