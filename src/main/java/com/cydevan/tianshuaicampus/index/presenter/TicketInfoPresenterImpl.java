package com.cydevan.tianshuaicampus.index.presenter;

/**
 * interface presenter 二维码
 */
public interface TicketInfoPresenterImpl {

    /**
     * Fetches QR code info of one order for the given user.
     */
    void getOrderQRCodeInfo(String orderId, String userId);

}
