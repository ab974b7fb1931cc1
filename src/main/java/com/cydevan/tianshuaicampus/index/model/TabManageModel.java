/*
 * Loads the full set of interest labels for a user and saves the labels that user picked, both
 * through DataManager. Each method posts a multipart form that carries the user id and runs the
 * request on the io scheduler. It then reports back on the main thread to one of two listeners
 * given at construction. A null listener leaves its call's result unreported, and nothing else is
 * kept between calls.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 标签管理模型实现
 */
public class TabManageModel implements TabManageModelImpl {
    /**
     * Log tag for the completion logs and the JSON log in postSelect.
     */
    private static final String TAG = "TabManageModel";

    private OnGetTabListener mOnGetTabListener;
    private OnPutSelectTabListener mPutSelectTabListener;

    /**
     * Either listener may be null when the caller uses only one of the two calls.
     */
    public TabManageModel(OnGetTabListener mOnGetTabListener, OnPutSelectTabListener mPutSelectTabListener) {
        this.mOnGetTabListener = mOnGetTabListener;
        this.mPutSelectTabListener = mPutSelectTabListener;
    }

    @Override
    public void getAllTab(String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The user id is the only field; the reply is parsed into LabelInfoBean, whose
        // InterestBean entries are the element type postSelect sends back.
        builder.addFormDataPart("user_id", user_id);

        DataManager.getLabel(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LabelInfoBean>() {
                    @Override
                    public void onNext(@NonNull LabelInfoBean labelInfoBean) {
                        if (mOnGetTabListener != null) {
                            mOnGetTabListener.onGetTabSuccess(labelInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetTabListener != null) {
                            mOnGetTabListener.onGetTabError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void postSelect(List<LabelInfoBean.DataBean.InterestBean> interest, String user_id) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Gson gson = new Gson();
        // The whole selection is serialized into one JSON array string, e.g. two chosen labels
        // give a two-element array, and sent in the StrLabe field next to user_id.
        String json = gson.toJson(interest);
        // Logs the exact JSON about to be sent, through the UI kit's LogUtil rather than the
        // LogUtils used for the completion logs.
        LogUtil.i(TAG, "小林:" + json);

        builder.addFormDataPart("user_id", user_id)
                .addFormDataPart("StrLabe", json);

        DataManager.setLabel(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    // The generic UniversalBean reply is forwarded unchecked, so deciding whether
                    // the save really succeeded is up to the listener.
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mPutSelectTabListener != null) {
                            mPutSelectTabListener.onPutTabSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mPutSelectTabListener != null) {
                            mPutSelectTabListener.onPutTabError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; success reaches the listener solely through onNext.
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Receives the label list or the failure of getAllTab on the main thread.
     */
    public interface OnGetTabListener {
        void onGetTabSuccess(LabelInfoBean bean);

        void onGetTabError(Throwable e);
    }

    /**
     * Receives the outcome of postSelect on the main thread.
     */
    public interface OnPutSelectTabListener {
        void onPutTabSuccess(UniversalBean bean);

        void onPutTabError(Throwable e);
    }
}
