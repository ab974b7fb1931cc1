/*
 * Handles the order list and ticket retrieval for an order. getOrderResult and getTicket hide
 * progress and hand their arguments to OrderResultModel, which was built with this presenter as
 * both its order listener and its ticket listener. Order results come back with an int type that
 * the view receives unchanged. A successful ticket goes to getTicketSuccess.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;
import com.cydevan.tianshuaicampus.index.model.OrderResultModel;
import com.cydevan.tianshuaicampus.index.view.OrderResultViewImpl;

public class OrderResultPresenter implements OrderResultPresenterImpl, OrderResultModel.GetOrderInfo,
        OrderResultModel.GetTicket {
    private OrderResultViewImpl mOrderResultView;
    private OrderResultModel mOrderResultModel;

    public OrderResultPresenter(OrderResultViewImpl orderResultView) {
        this.mOrderResultView = orderResultView;
        mOrderResultModel = new OrderResultModel(this, this);
    }

    @Override
    public void onSuccess(OrderResultBean orderResultBean, int type) {
        // type comes from the model; this class never reads it.
        mOrderResultView.hideProgress();
        mOrderResultView.onRequestSuccess(orderResultBean, type);
    }

    @Override
    public void onError(Throwable throwable) {
        mOrderResultView.hideProgress();
        mOrderResultView.onRequestFailed(throwable);
    }

    @Override
    public void onGetTicketSuccess(UniversalBean universalBean) {
        mOrderResultView.hideProgress();
        mOrderResultView.getTicketSuccess(universalBean);
    }

    @Override
    public void onGetTicketError(Throwable throwable) {
        // Ticket failures reach the view through the same onRequestFailed that order failures use.
        mOrderResultView.hideProgress();
        mOrderResultView.onRequestFailed(throwable);
    }

    @Override
    public void getOrderResult(String userId, int page, int flag) {
        mOrderResultView.hideProgress();
        mOrderResultModel.getOrderResult(userId, page, flag);
    }

    @Override
    public void getTicket(String order_id) {
        mOrderResultView.hideProgress();
        mOrderResultModel.getTicket(order_id);
    }
}
