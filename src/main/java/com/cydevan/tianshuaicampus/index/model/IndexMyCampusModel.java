/*
 * Loads one page of events for a school by posting school, pageSize and lastId as form fields. It
 * passes the reply, along with the caller's page number, to the GetCampusEvent listener from the
 * constructor. The request is subscribed on the RxJava io scheduler and observed on the Android
 * main thread, so listener code may touch views. Completion is only logged.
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
 * index我的校园的model
 * 首页我的校园
 */
public class IndexMyCampusModel implements IndexMyCampusModelImpl {

    private static final String TAG = "IndexMyCampusModel";
    /**
     * May be null; results are then dropped.
     */
    private GetCampusEvent mGetCampusEvent;

    public IndexMyCampusModel(GetCampusEvent event) {
        mGetCampusEvent = event;
    }

    @Override
    public void getCampusEvent(String school, String pageSize, String lastId, final int currentPage) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("school", school)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("lastId", lastId);

        Observable<IndexCommonBean> campusEvent = DataManager.getCampusEvent(builder.build());
        // The request starts when subscribe runs; subscribeOn moves it off the calling thread.
        campusEvent.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexCommonBean>() {

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // After onError RxJava delivers no further events, so the completion log
                        // is skipped.
                        if (mGetCampusEvent != null) {
                            mGetCampusEvent.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexCommonBean baseModel) {
                        if (mGetCampusEvent != null) {
                            mGetCampusEvent.onSuccess(baseModel, currentPage);
                        }
                    }
                });
    }

    /**
     * Both callbacks run on the main thread.
     */
    public interface GetCampusEvent {
        /**
         * 校园活动
         *
         * @param commonBean
         */
        void onSuccess(IndexCommonBean commonBean, int currentPage);

        void onError(Throwable e);
    }
}
