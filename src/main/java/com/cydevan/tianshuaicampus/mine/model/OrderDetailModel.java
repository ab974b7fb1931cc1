/*
 * Loads one order's details and deletes an order, each by posting a multipart form of order_id and
 * user_id through DataManager. Results go to two separate listeners passed to the constructor:
 * GetOrderDetail for loading and DeleteOrderDetail for deleting. Either may be null when a screen
 * needs only one operation. Requests run on the io scheduler and callbacks arrive on the main
 * thread.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * description: 订单详情model类
 */
public class OrderDetailModel implements OrderDetailModelImpl {

    private static final String TAG = "OrderDetailModel";
    private GetOrderDetail mGetOrderDetail;
    /**
     * Each listener is used only by its own request, so a failed delete never reaches
     * GetOrderDetail, and a failed load never reaches this listener.
     */
    private DeleteOrderDetail mDeleteOrderDetail;

    public OrderDetailModel(GetOrderDetail onOrderDetailListener, DeleteOrderDetail deleteOrderDetail) {
        this.mGetOrderDetail = onOrderDetailListener;
        this.mDeleteOrderDetail = deleteOrderDetail;
    }

    /**
     * Detail replies are parsed as OrderQRCodeInfoBean, the entity type from the index package.
     */
    public interface GetOrderDetail {
        void onSuccess(OrderQRCodeInfoBean bean);
        void onError(Throwable e);
    }

    /**
     * Its method names differ from GetOrderDetail's. This lets one class implement both interfaces
     * and still tell a delete result from a load result.
     */
    public interface DeleteOrderDetail {
        void onDeleteSuccess(UniversalBean bean);
        void onDeleteError(Throwable e);
    }

    @Override
    public void getOrderDetail(String orderId, String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Both values are sent as plain text parts; deleteOrder builds the same two-field form
        // again.
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("user_id", user_id);

        DataManager
                .getOrderDetail(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderQRCodeInfoBean>() {
                    @Override
                    public void onNext(@NonNull OrderQRCodeInfoBean bean) {
                        if (null != mGetOrderDetail) {
                            mGetOrderDetail.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mGetOrderDetail) {
                            mGetOrderDetail.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });


    }

    @Override
    public void deleteOrder(String orderId, String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("user_id", user_id);

        // Same form as the detail request; only the DataManager call and the listener differ.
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

                    // Only logs; the outcome has already reached the delete listener.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
