/*
 * Contract for asking to cancel an order with an operation and reason.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

public interface CancelOrderPresenterImpl {
    void cancelOrder(String orderId, String userId, String operate, String cancelReason);
}
