package com.cydevan.tianshuaicampus.index.presenter;

/**
 * interface presenter 二维码
 */
public interface TicketInfoPresenterImpl {

    /**
     * Fetches QR code info of one order using the given token.
     */
    void getOrderQRCodeInfo(String orderNumber, String token);

}
