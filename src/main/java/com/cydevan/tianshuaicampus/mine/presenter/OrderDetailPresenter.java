/*
 * Links the order detail view to OrderDetailModel. Fetch results come back as an
 * OrderQRCodeInfoBean to onRequestSuccess, or as a Throwable to onRequestFailed. Delete results
 * come back as a UniversalBean to deleteOrderSuccess, or as a Throwable to deleteOrderError. Every
 * request and callback calls hideProgress first, and no method here calls showProgress.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.mine.model.OrderDetailModel;
import com.cydevan.tianshuaicampus.mine.view.OrderDetailViewImpl;

/**
 * Fetches or deletes one order. Both calls take the order id together with a user id and report
 * through separate listeners.
 */
public class OrderDetailPresenter implements OrderDetailPresenterImpl, OrderDetailModel.GetOrderDetail, OrderDetailModel.DeleteOrderDetail {
    private OrderDetailViewImpl mOrderDetailView;
    private OrderDetailModel mOrderDetailModel;

    public OrderDetailPresenter(OrderDetailViewImpl orderDetailView) {
        this.mOrderDetailView = orderDetailView;
        // Passing this twice fills both listener slots with the same object.
        mOrderDetailModel = new OrderDetailModel(this,this);
    }

    @Override
    public void getOrderDetail(String orderId, String userId) {
        mOrderDetailView.hideProgress();
        mOrderDetailModel.getOrderDetail(orderId,userId);
    }

    @Override
    public void deleteOrder(String orderId, String userId) {
        mOrderDetailView.hideProgress();
        mOrderDetailModel.deleteOrder(orderId,userId);
    }

    @Override
    public void onSuccess(OrderQRCodeInfoBean orderQRCodeInfoBean) {
        mOrderDetailView.hideProgress();
        mOrderDetailView.onRequestSuccess(orderQRCodeInfoBean);
    }

    @Override
    public void onError(Throwable e) {
        mOrderDetailView.hideProgress();
        mOrderDetailView.onRequestFailed(e);
    }

    @Override
    public void onDeleteSuccess(UniversalBean universalBean) {
        mOrderDetailView.hideProgress();
        // No order id accompanies the delete result, so only the UniversalBean reaches the view.
        mOrderDetailView.deleteOrderSuccess(universalBean);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mOrderDetailView.hideProgress();
        mOrderDetailView.deleteOrderError(e);
    }
}
