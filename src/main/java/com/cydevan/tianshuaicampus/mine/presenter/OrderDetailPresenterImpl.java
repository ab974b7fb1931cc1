package com.cydevan.tianshuaicampus.mine.presenter;

public interface OrderDetailPresenterImpl {
    /**
     * time travels with orderId on both calls and reaches the model unchanged.
     */
    void getOrderDetail(String orderId, String time);

    void deleteOrder(String orderId, String time);
}
