/*
 * Sends order requests as multipart forms through DataManager and hands each outcome to a listener
 * supplied at construction. Every request subscribes on the RxJava IO scheduler and observes on
 * the Android main thread, so listener methods run on the UI thread. getTicket reports to
 * GetTicket and getOrderResult reports to GetOrderInfo. The two calls share only the stored
 * listeners, and a null listener makes its call's results vanish without any error.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class OrderResultModel implements OrderResultModelImpl {
    private static final String TAG = "OrderResultModel" ;

    /**
     * Target of getOrderResult callbacks; it may be null, and then both success and error are
     * ignored.
     */
    private GetOrderInfo mGetOrderInfo ; // 获取订单信息操作
    /**
     * Target of getTicket callbacks, with the same null rule.
     */
    private GetTicket mGetTicket ; // 获取取票码操作

    public OrderResultModel(GetOrderInfo getOrderInfo, GetTicket getTicket) {
        mGetOrderInfo = getOrderInfo ;
        mGetTicket = getTicket ;
    }

    /**
     * onSuccess receives the page number from the request, so a reply to a call with pageCurrent 3
     * arrives as onSuccess(bean, 3) and can be matched to its page.
     */
    public interface GetOrderInfo {
        void onSuccess(OrderResultBean bean, int pageCurrent);
        void onError(Throwable throwable);
    }

    public interface GetTicket {
        void onGetTicketSuccess(UniversalBean bean) ;
        void onGetTicketError(Throwable e) ;
    }

    @Override
    public void getTicket(String orderId) {
        // FORM sets the body type to multipart/form-data; order_id is the only part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("order_id", orderId);

        Observable<UniversalBean> observable = DataManager.getTicket(builder.build()) ;
        // The request work runs on the IO scheduler, while onNext and onError are delivered on the
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean bean) {
                        if( mGetTicket != null ) {
                            mGetTicket.onGetTicketSuccess(bean);
                        }
                    }

                    // Under the RxJava contract onComplete never follows onError, so the
                    // completion log appears only after a successful reply.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if( mGetTicket != null ) {
                            mGetTicket.onGetTicketError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getOrderResult(String orderId, final int pageSize, final int pageCurrent) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Integers are sent as decimal text, e.g. pageSize 10 and pageCurrent 2 become the parts
        // "10" and "2".
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("pageSize", String.valueOf(pageSize))
                .addFormDataPart("pageCurrent", String.valueOf(pageCurrent));

        Observable<OrderResultBean> observable = DataManager.getOrderResult(builder.build()) ;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderResultBean>() {
                    @Override
                    public void onNext(@NonNull OrderResultBean bean) {
                        if( mGetOrderInfo != null ) {
                            mGetOrderInfo.onSuccess(bean, pageCurrent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if( mGetOrderInfo != null ) {
                            mGetOrderInfo.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
