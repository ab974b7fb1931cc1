package com.cydevan.tianshuaicampus.mine.presenter;

public interface OrderDetailPresenterImpl {
    /**
     * userId travels with orderId on both calls and reaches the model unchanged.
     */
    void getOrderDetail(String orderId, String userId);

    void deleteOrder(String orderId, String userId);
}
