/*
 * Loads a page of a user's orders filtered by a status value and deletes single orders, posting
 * multipart forms through DataManager. Each operation reports to its own listener from the
 * constructor, and a null listener drops that operation's results. Requests run on the io
 * scheduler with callbacks on the main thread.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * description: 订单列表model类
 */
public class OrderListModel implements OrderListModelImpl {

    private static final String TAG = "OrderListModel";
    private GetOrderList mGetOrderList;
    private DeleteOrderDetail mDeleteOrderDetail;

    public OrderListModel(GetOrderList onOrderListListener, DeleteOrderDetail deleteOrderDetail) {
        this.mGetOrderList = onOrderListListener;
        this.mDeleteOrderDetail = deleteOrderDetail;
    }

    public interface GetOrderList {
        void onSuccess(OrderListBean bean);
        void onError(Throwable e);
    }

    /**
     * This is a separate nested type from OrderDetailModel.DeleteOrderDetail, even though its
     * methods match. An implementation of one is not accepted where the other is required.
     */
    public interface DeleteOrderDetail {
        void onDeleteSuccess(UniversalBean bean);
        void onDeleteError(Throwable e);
    }

    /**
     * Sends the same order_id and user_id form as OrderDetailModel.deleteOrder, through the same
     * DataManager call.
     */
    @Override
    public void deleteOrder(String orderId, String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("user_id", user_id);

        DataManager
                .deleteOrder(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean bean) {
                        if (null != mDeleteOrderDetail) {
                            mDeleteOrderDetail.onDeleteSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mDeleteOrderDetail) {
                            mDeleteOrderDetail.onDeleteError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });

    }

    /**
     * All four values are sent unchanged as text parts, so the paging values lastId and pageSize
     * travel as strings. Nothing here checks or converts them.
     */
    @Override
    public void getOrderList(String is_status, String user_id, String lastId, String pageSize) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", user_id)
                .addFormDataPart("is_status", is_status)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", pageSize);

        DataManager
                .getOrderList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderListBean>() {
                    @Override
                    public void onNext(@NonNull OrderListBean bean) {
                        if (null != mGetOrderList) {
                            mGetOrderList.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mGetOrderList) {
                            mGetOrderList.onError(e);
                        }
                    }

                    // Only logs; the page is delivered in onNext.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
