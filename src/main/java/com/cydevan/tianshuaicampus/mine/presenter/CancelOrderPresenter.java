/*
 * Connects a cancel-order screen to CancelOrderModel. cancelOrder shows progress and forwards the
 * order id, user id, operation and reason. The model's callbacks hide progress before reporting
 * success or failure to the view. The model is created with this presenter as its listener.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.model.CancelOrderModel;
import com.cydevan.tianshuaicampus.mine.view.CancelOrderViewImpl;

/*
* 申请取消订单
* */
public class CancelOrderPresenter implements CancelOrderPresenterImpl, CancelOrderModel.CancelOrderListener {

    private CancelOrderViewImpl mCancelOrderView;
    private CancelOrderModel mCancelOrderModel;

    public CancelOrderPresenter(CancelOrderViewImpl cancelOrderView){
        this.mCancelOrderView = cancelOrderView;
        this.mCancelOrderModel = new CancelOrderModel(this);
    }

    @Override
    public void onSuccess(UniversalBean bean) {
        mCancelOrderView.hideProgress();
        mCancelOrderView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        mCancelOrderView.hideProgress();
        mCancelOrderView.onRequestFailed(e);
    }

    /**
     * All four values are forwarded as given; no checks are made here.
     */
    @Override
    public void cancelOrder(String orderId, String userId, String operate, String cancleReason) {
        mCancelOrderView.showProgress();
        mCancelOrderModel.cancelOrder(orderId , userId , operate , cancleReason);
    }

}
