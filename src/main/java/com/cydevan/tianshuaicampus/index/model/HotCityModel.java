/*
 * Loads the hot city list. getHotCity calls DataManager with no parameters, subscribes on the io
 * scheduler, and passes the parsed HotCityBean or the error to OnGetCityListener on the main
 * thread.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.HotCityBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HotCityModel implements HotCityModelImpl {

    private static final String TAG = "HotCityModel";
    private OnGetCityListener mOnGetHotCity;

    /**
     * A null listener is allowed, and results are then dropped.
     */
    public HotCityModel(OnGetCityListener onGetCityListener) {
        this.mOnGetHotCity = onGetCityListener;
    }

    @Override
    public void getHotCity() {
        DataManager.getHotCity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HotCityBean>() {

            @Override
            public void onNext(@NonNull HotCityBean hotCityBean) {
                if (mOnGetHotCity != null) {
                    mOnGetHotCity.onSuccess(hotCityBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mOnGetHotCity != null) {
                    mOnGetHotCity.onError(e);
                }
            }

            // Only logs, and only after a successful stream. A failed request goes to onError
            // instead.
            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }

    /**
     * Exactly one of onSuccess or onError is reached for each completed request.
     */
    public interface OnGetCityListener {

        void onSuccess(HotCityBean hotCityBean);

        void onError(Throwable e);

    }

}
