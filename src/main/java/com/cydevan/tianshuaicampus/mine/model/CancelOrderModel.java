/*
 * Cancels an order by posting the order id, user id, reason and detailed reason as a multipart
 * form through DataManager.cancelOrder. The request runs on the io scheduler. The UniversalBean
 * reply or the error reaches the CancelOrderListener on the Android main thread.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class CancelOrderModel implements CancelOrderModelImpl {

    private final static String TAG = "CancelOrderModel";
    /**
     * Set once in the constructor; if it is null, results are dropped because each callback checks
     * it.
     */
    private CancelOrderListener mCancelOrder;

    public CancelOrderModel(CancelOrderListener mCancelOrder) {
        this.mCancelOrder = mCancelOrder;
    }

    @Override
    public void cancelOrder(String orderId, String userId, String reason, String detailedReason) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // All four values go out as text form fields under these names; unlike AddEvaluateModel,
        // no file part is added.
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("reason", reason)
                .addFormDataPart("detailed_reason", detailedReason);
        DataManager.cancelOrder(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mCancelOrder != null) {
                            mCancelOrder.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mCancelOrder != null) {
                            mCancelOrder.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext when the request finishes normally; it only logs.
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Callbacks run on the main thread, so implementations may update views directly.
     */
    public interface CancelOrderListener {
        void onSuccess(UniversalBean universalBean);
        void onError(Throwable throwable);
    }
}
