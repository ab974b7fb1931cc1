package com.cydevan.tianshuaicampus.mine.presenter;

public interface OrderListPresenterImpl {
    /**
     * status, lastId and pageSize are strings here, not ints.
     */
    void getOrderList(String status, String userId, String lastId, String pageSize);

    void deleteOrder(String orderId, String userId);
}
