/*
 * Loads one page of events for a city by posting city, pageSize and lastId as form fields, and
 * reports the parsed reply or the failure to the GetNearbyEvent listener from the constructor. The
 * network call runs on the RxJava io scheduler and the callbacks run on the Android main thread.
 * Unlike the school and interest models, no page number is echoed back. The caller must therefore
 * track for itself which page a reply answers.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * index nearby的model
 * 附近
 */
public class IndexNearbyModel implements IndexNearbyModelImpl {
    private static final String TAG = "IndexNearbyModel";
    /**
     * May be null; results are then ignored.
     */
    private GetNearbyEvent mGetNearbyEvent;

    public IndexNearbyModel(GetNearbyEvent event) {
        mGetNearbyEvent = event;
    }

    @Override
    public void getNearbyEvent(String city, String pageSize, String lastId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("city", city)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("lastId", lastId);

        // Subscribing below starts the request; nothing is sent before that.
        Observable<IndexCommonBean> campusEvent = DataManager.getNearbyEvent(builder.build());
        campusEvent.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexCommonBean>() {

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        if (mGetNearbyEvent != null) {
                            // onError ends the stream, so onComplete is not logged after a
                            // failure.
                            mGetNearbyEvent.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexCommonBean mIndexCommonBean) {
                        if (mGetNearbyEvent != null) {
                            mGetNearbyEvent.onSuccess(mIndexCommonBean);
                        }
                    }
                });
    }

    /**
     * Callbacks arrive on the main thread.
     */
    public interface GetNearbyEvent {
        /**
         * 附近活动
         *
         * @param result
         */
        void onSuccess(IndexCommonBean result);

        void onError(Throwable e);
    }

}
