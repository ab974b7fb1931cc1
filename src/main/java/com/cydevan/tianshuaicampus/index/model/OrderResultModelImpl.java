/*
 * Contract for the two order requests that OrderResultModel implements.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface OrderResultModelImpl  {
    void getTicket( String orderId ) ;
    void getOrderResult( String orderId, int pageSize, int pageCurrent ) ;
}
