/*
 * Requests the current user's recommended labels by posting the user id as a form field, and
 * passes the parsed reply or the failure to the listener given to the constructor. The request is
 * subscribed on the RxJava io scheduler and observed on the Android main thread, so the listener
 * runs on the UI thread. Completion is only logged.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.IndexFragmentBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class IndexFragmentModel implements IndexFragmentModelImpl {
    private static final String TAG = "IndexFragmentModel";
    /**
     * May be null, in which case both success and failure are ignored.
     */
    private OnGetUserLabelListener mOnGetUserLabelListener;

    public IndexFragmentModel(OnGetUserLabelListener listener) {
        mOnGetUserLabelListener = listener;
    }

    @Override
    public void getUserLabel(String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId);
        // Nothing is sent until subscribe is called below; subscribing starts the request.
        Observable<IndexFragmentBean> mUserLabel = DataManager.getUserLabel(builder.build());
        mUserLabel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexFragmentBean>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // After an error RxJava calls neither onNext nor onComplete again.
                        if (mOnGetUserLabelListener != null) {
                            mOnGetUserLabelListener.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexFragmentBean baseModel) {
                        if (mOnGetUserLabelListener != null) {
                            mOnGetUserLabelListener.onSuccess(baseModel);
                        }
                    }
                });
    }

    /**
     * Callbacks are delivered on the main thread.
     */
    public interface OnGetUserLabelListener {
        void onSuccess(IndexFragmentBean response);

        void onError(Throwable err);
    }

}
