/*
 * Loads one page of events for an interest by posting interest_id, pageSize and lastId as form
 * fields. It reports the reply together with the caller's page number to a GetNearbyEvent listener
 * defined in this class. That listener is a different type from the one of the same name in
 * IndexNearbyModel. Work runs on the RxJava io scheduler and results arrive on the Android main
 * thread.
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

public class IndexInterestCommonModel implements IndexInterestCommonModelImpl{
    private static final String TAG = "IndexInterestCommonMode";
    /**
     * May be null; replies are then ignored.
     */
    private GetNearbyEvent mGetNearbyEvent;

    public IndexInterestCommonModel(GetNearbyEvent event) {
        mGetNearbyEvent = event;
    }

    @Override
    public void getInterestEvent(final String interestId, String pageSize, String lastId, final int currentPage) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("interest_id", interestId)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("lastId", lastId);

        Observable<IndexCommonBean> interestEvent=DataManager.getInterestEvent(builder.build());
        interestEvent.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexCommonBean>() {

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // On failure no page number is reported, so the caller has to recall which
                        // page it asked for.
                        if (mGetNearbyEvent != null) {
                            mGetNearbyEvent.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexCommonBean baseModel) {
                        if (mGetNearbyEvent != null) {
                            mGetNearbyEvent.onSuccess(baseModel,currentPage);
                        }
                    }
                });
    }

    /**
     * Callbacks arrive on the main thread.
     */
    public interface GetNearbyEvent {
        /**
         * 兴趣活动
         * @param result
         */
        void onSuccess(IndexCommonBean result,int currentPage);

        void onError(Throwable e);
    }

}
