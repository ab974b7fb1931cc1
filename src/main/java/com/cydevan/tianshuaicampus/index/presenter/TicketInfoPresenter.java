/*
 * Fetches an order's QR code information through TicketInfoModel and shows the reply on the view.
 * getOrderQRCodeInfo passes the order id and user id to the model. The model then reports back
 * through onSuccess or onError, which forward the reply to the view. Each method first hides the
 * view's progress indicator.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.index.model.TicketInfoModel;
import com.cydevan.tianshuaicampus.index.view.TicketInfoViewImpl;

/**
 * presenter 二维码
 */
public class TicketInfoPresenter implements TicketInfoPresenterImpl, TicketInfoModel.GetOrderDetailsInfo {
    private TicketInfoViewImpl mTicketInfoView;
    private TicketInfoModel mTicketInfoModel;

    public TicketInfoPresenter(TicketInfoViewImpl mTicketInfoView) {
        this.mTicketInfoView = mTicketInfoView;
        // This presenter is the model's only listener, so each reply for this screen comes back
        // here.
        mTicketInfoModel = new TicketInfoModel(this);
    }

    @Override
    public void onSuccess(OrderQRCodeInfoBean data) {
        mTicketInfoView.hideProgress();
        mTicketInfoView.onRequestSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        mTicketInfoView.hideProgress();
        mTicketInfoView.onRequestFailed(e);
    }


    @Override
    public void getOrderQRCodeInfo(String orderId, String userId) {
        mTicketInfoView.hideProgress();
        // The reply comes back through onSuccess or onError.
        mTicketInfoModel.getOrderQRCodeInfo(orderId, userId);
    }
}
