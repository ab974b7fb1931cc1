/*
 * Loads one page of events of a given type for a user by posting typeId, pageSize, lastId and
 * user_id as form fields. It returns the reply, with the caller's page number, through the
 * GetMoreEvent listener from the constructor. The request runs on the RxJava io scheduler and the
 * callbacks run on the Android main thread. Completion is only logged.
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
 * more event model
 * more event
 */
public class MoreEventModel implements MoreEventModelImpl {
    /**
     * May be null; results are then dropped.
     */
    private GetMoreEvent mGetMoreEvent;
    private static final String TAG = "MoreEventModel";

    public MoreEventModel(GetMoreEvent onMainRequestResponse) {
        mGetMoreEvent = onMainRequestResponse;
    }

    @Override
    public void getMoreEvent(String typeId, int pageSize, String lastId, String userId, final int currentPage) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("typeId", typeId)
                .addFormDataPart("pageSize", String.valueOf(pageSize))
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("user_id", userId);

        Observable<IndexCommonBean> moreEvent =
                DataManager.getMoreEvent(builder.build());
        // The request starts at subscribe; subscribeOn moves it off the calling thread and
        // observeOn brings callbacks back to the main thread.
        moreEvent.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexCommonBean>() {

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // No page number accompanies errors, so the caller must remember which
                        // page failed.
                        if (mGetMoreEvent != null) {
                            mGetMoreEvent.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexCommonBean myPublishInfoBean) {
                        if (mGetMoreEvent != null) {
                            mGetMoreEvent.onSuccess(myPublishInfoBean, currentPage);
                        }
                    }
                });
    }

    /**
     * Callbacks run on the main thread.
     */
    public interface GetMoreEvent {
        void onSuccess(IndexCommonBean bean, int currentPage);

        void onError(Throwable e);
    }
}
