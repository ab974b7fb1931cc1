package com.cydevan.tianshuaicampus.mine.presenter;

public interface OrderListPresenterImpl {
    /**
     * status, pageNum and pageSize are strings here, not ints.
     */
    void getOrderList(String userId, String status, String pageNum, String pageSize);

    void deleteOrder(String orderId, String time);
}
