/*
 * Fetches recommended events for a user through two form-posted requests: a first load keyed by
 * user id and a paged load that also sends pageSize and pageCurrent. Each request reports to its
 * own listener, so a failed page load reaches OnUpDataListener and never the first-load listener.
 * Both requests run on the RxJava io scheduler and report on the Android main thread. They share
 * no state besides the two listeners and can overlap.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * index recommend的model
 * 推荐
 */
public class IndexRecommendModel implements IndexRecommendModelImpl {
    private static final String TAG = "IndexRecommendModel";
    /**
     * Receives only getRecommendInfo results; may be null, in which case they are dropped.
     */
    private OnGetRecommendInfoListener mOnGetRecommendInfoListener;
    /**
     * Receives only getUpData results; may be null, in which case they are dropped.
     */
    private OnUpDataListener mUpDataListener;

    public IndexRecommendModel(OnGetRecommendInfoListener listener, OnUpDataListener updataListener) {
        mOnGetRecommendInfoListener = listener;
        mUpDataListener = updataListener;
    }

    /**
     * 获取推荐活动
     *
     * @param userId
     */
    @Override
    public void getRecommendInfo(String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The first load sends no paging fields, only user_id.
        builder.addFormDataPart("user_id", userId);

        final Observable<IndexRecommendBean> mRecommendListInfo = DataManager.getRecommendListInfo(builder.build());
        // subscribeOn keeps the request off the calling thread; observeOn delivers onNext and
        // onError on the main thread.
        mRecommendListInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexRecommendBean>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        if (mOnGetRecommendInfoListener != null) {
                            mOnGetRecommendInfoListener.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexRecommendBean baseModel2) {
                        if (mOnGetRecommendInfoListener != null) {
                            mOnGetRecommendInfoListener.onSuccess(baseModel2);
                        }
                    }
                });
    }

    /**
     * 更新获取
     */
    @Override
    public void getUpData(String userId, String pageSize, int pageCurrent) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike the other models, the page number here is sent to the server and not echoed back;
        // the int is turned into a form string, e.g. pageCurrent 2 becomes "2".
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("pageCurrent", String.valueOf(pageCurrent));

        Observable<IndexRecommendBean> recommendUpData = DataManager.getRecommendUpData(builder.build());
        recommendUpData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IndexRecommendBean>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // After onError RxJava delivers nothing more, so onComplete is not logged.
                        if (mUpDataListener != null) {
                            mUpDataListener.onUpdateError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull IndexRecommendBean response) {
                        // The reply has the same type as the first load, so callers can handle
                        // both with the same code.
                        if (mUpDataListener != null) {
                            mUpDataListener.onUpdateSuccess(response);
                        }
                    }
                });
    }

    /**
     * Callbacks for getRecommendInfo, delivered on the main thread.
     */
    public interface OnGetRecommendInfoListener {
        void onSuccess(IndexRecommendBean recommendBean);

        void onError(Throwable e);
    }

    /**
     * Callbacks for getUpData, delivered on the main thread.
     */
    public interface OnUpDataListener {
        void onUpdateSuccess(IndexRecommendBean recommendBean);

        void onUpdateError(Throwable e);
    }
}
