/*
 * Declares the paged order request with its flag, and the ticket request by order id.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface OrderResultPresenterImpl {

    void getOrderResult(String userId, int page, int flag);

    void getTicket(String order_id);
}
