/*
 * Fetches the details of one order for a user. getOrderQRCodeInfo posts order_id and user_id as a
 * multipart form through DataManager.getOrderDetail on the io scheduler. It then passes the parsed
 * OrderQRCodeInfoBean or the error to the single listener on the main thread, and a null listener
 * discards the result.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 票券信息模型实现
 */
public class TicketInfoModel implements TicketInfoModelImpl {
    private static final String TAG = "TicketInfoModel";
    private GetOrderDetailsInfo mGetOrderDetailsInfo;

    /**
     * The listener is fixed for the life of the instance and may be null.
     */
    public TicketInfoModel(GetOrderDetailsInfo mGetOrderDetailsInfo) {
        this.mGetOrderDetailsInfo = mGetOrderDetailsInfo;
    }

    @Override
    public void getOrderQRCodeInfo(String order_id, String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // order_id is added before user_id, and both travel as plain text fields.
        builder.addFormDataPart("order_id", order_id).addFormDataPart("user_id", user_id);
        DataManager.getOrderDetail(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderQRCodeInfoBean>() {
                    @Override
                    public void onNext(@NonNull OrderQRCodeInfoBean codeInfoBean) {
                        if (mGetOrderDetailsInfo != null) {
                            mGetOrderDetailsInfo.onSuccess(codeInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mGetOrderDetailsInfo != null) {
                            mGetOrderDetailsInfo.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the listener learns of success solely through onNext.
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Receives the order detail reply or its failure on the main thread.
     */
    public interface GetOrderDetailsInfo {
        void onSuccess(OrderQRCodeInfoBean codeInfoBean);

        void onError(Throwable e);
    }
}
