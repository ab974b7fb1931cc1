/*
 * Submits a feedback entry as one multipart form holding text fields and any number of image
 * files, then reports the server reply to an OnOpinionInfoListener. The form is built on the
 * calling thread. The request runs on the io scheduler and the listener is called on the main
 * thread. A null listener is skipped.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:意见反馈 model类
 */
public class OpinionInfoModel implements OpinionInfoModelImpl {

    private static final String TAG = "OpinionInfoModel";
    private OnOpinionInfoListener mOnOpinionInfoListener;

    public OpinionInfoModel(OnOpinionInfoListener onOpinionInfoListener) {
        this.mOnOpinionInfoListener = onOpinionInfoListener;
    }

    public interface OnOpinionInfoListener {
        void onSuccess(EditUserInfoBean bean);
        void onError(Throwable e);
    }

    @Override
    public void setOpinionInfo(String UserId, String contents, List<String> urlList, String information) {
        // The FORM type makes the body multipart/form-data, which lets text parts and file parts
        // share one request.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("UserId", UserId)
                .addFormDataPart("contens", contents)
                .addFormDataPart("information", information);
        // Each path becomes one file part under the repeated key file[], named by the file's last
        // path segment. For example, two paths ending in a.jpg and b.png give two parts, and an
        // empty list sends only the text fields. A null list throws NullPointerException here,
        // before any request is made.
        for (String url : urlList) {
            File file = new File(url);
            builder.addFormDataPart("file[]", file.getName(), RequestBody.create(MediaType.parse("images/*"), file));

        }

        DataManager
                .setOpinionInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<EditUserInfoBean>() {
                    @Override
                    public void onNext(@NonNull EditUserInfoBean bean) {
                        if (null != mOnOpinionInfoListener) {
                            mOnOpinionInfoListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mOnOpinionInfoListener) {
                            mOnOpinionInfoListener.onError(e);
                        }
                    }

                    // Only logs; onNext has already delivered the reply.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });

    }
}
