/*
 * Fetches one theme's details by posting user_id and tid as a multipart form through DataManager.
 * It hands the resulting ThemeDetailInfoBean, or the error, to the OnGetThemeInfoListener given at
 * construction. The request runs on an RxJava IO thread, and the listener is called on the Android
 * main thread.
 */
package com.cydevan.tianshuaicampus.moments.model;

import com.cydevan.tianshuaicampus.moments.entity.ThemeDetailInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ThemeDetailModel implements ThemeDetailModelImpl {
    private final static String TAG = "ThemeDetailModel";

    /**
     * May be null, in which case both results and errors are ignored without notice.
     */
    private OnGetThemeInfoListener mOnGetThemeInfoListener;

    public ThemeDetailModel(OnGetThemeInfoListener onGetThemeInfoListener) {
        mOnGetThemeInfoListener = onGetThemeInfoListener;
    }

    @Override
    public void getThemeDetail(String userId, String tid) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",userId)
                .addFormDataPart("tid", tid);

        RequestBody body = builder.build();
        // Each call builds a fresh body and subscribes anew, so two quick calls make two separate
        // requests. Nothing here orders or cancels them.
        DataManager.getThemeInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ThemeDetailInfoBean>() {
                    @Override
                    public void onNext(@NonNull ThemeDetailInfoBean themeDetailInfoBean) {
                        if (mOnGetThemeInfoListener != null) {
                            mOnGetThemeInfoListener.onSuccess(themeDetailInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetThemeInfoListener != null) {
                            mOnGetThemeInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    public interface OnGetThemeInfoListener {
        void onSuccess(ThemeDetailInfoBean momentDetailBean);
        void onError(Throwable throwable);
    }
}
