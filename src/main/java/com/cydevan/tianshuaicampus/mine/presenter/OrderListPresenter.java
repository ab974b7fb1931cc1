/*
 * Fetches a page of orders with a given status and deletes single orders through OrderListModel,
 * with this presenter as both of its listeners. Paging is by lastId and a page size rather than a
 * page number. Every request and callback calls hideProgress first.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;
import com.cydevan.tianshuaicampus.mine.model.OrderListModel;
import com.cydevan.tianshuaicampus.mine.view.OrderListCommonViewImpl;

public class OrderListPresenter implements OrderListPresenterImpl, OrderListModel.GetOrderList, OrderListModel.DeleteOrderDetail {

    private OrderListCommonViewImpl mOrderListCommonView;
    private OrderListModel mOrderListModel;

    public OrderListPresenter(OrderListCommonViewImpl orderListCommonView) {
        this.mOrderListCommonView = orderListCommonView;
        mOrderListModel = new OrderListModel(this,this);
    }

    @Override
    public void getOrderList(String status, String userId, String lastId, String pageSize) {
        mOrderListCommonView.hideProgress();
        // The four values reach the model unchanged, with no parsing here.
        mOrderListModel.getOrderList(status,userId,lastId,pageSize);
    }

    @Override
    public void deleteOrder(String orderId, String userId) {
        mOrderListCommonView.hideProgress();
        mOrderListModel.deleteOrder(orderId,userId);
    }

    @Override
    public void onSuccess(OrderListBean orderListBean) {
        mOrderListCommonView.hideProgress();
        mOrderListCommonView.onRequestSuccess(orderListBean);
    }

    @Override
    public void onError(Throwable e) {
        mOrderListCommonView.hideProgress();
        mOrderListCommonView.onRequestFailed(e);
    }

    @Override
    public void onDeleteSuccess(UniversalBean universalBean) {
        mOrderListCommonView.hideProgress();
        // Unlike list results, the view gets only the UniversalBean, with no order id or position.
        mOrderListCommonView.deleteOrderSuccess(universalBean);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mOrderListCommonView.hideProgress();
        // Delete failures reach the view through onRequestFailed, the same method list failures
        // use, so the view cannot tell them apart by method.
        mOrderListCommonView.onRequestFailed(e);
    }
}
