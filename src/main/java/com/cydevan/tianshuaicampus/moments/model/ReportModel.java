/*
 * Submits a report for a cid, with a title and contents and optionally one image file, as a
 * multipart form through DataManager. The upload runs on an RxJava IO thread. The server's
 * UniversalBean reply or the error goes to a single OnReportInfoListener on the Android main
 * thread.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportModel implements ReportModelImpl {
    private final static String TAG = "ReportModel";
    /**
     * May be null; then both the reply and any error are dropped without notice.
     */
    private OnReportInfoListener mOnReportInfoListener;

    public ReportModel(OnReportInfoListener onReportInfoListener) {
        this.mOnReportInfoListener = onReportInfoListener;
    }

    /**
     * Text fields are added in the order user_id, title, contents, cid. imgUrl is treated as a
     * local file path, since it is wrapped in a File rather than fetched.
     */
    @Override
    public void setReportInfo(String userId, String cid, String title, String contents, String imgUrl) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("title", title)
                .addFormDataPart("contents", contents)
                .addFormDataPart("cid", cid);

        if (!TextUtils.isEmpty(imgUrl)) {
            File file = new File(imgUrl);
            builder.addFormDataPart("imgurl",
                    file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        RequestBody body = builder.build();
        DataManager.setReportInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mOnReportInfoListener != null) {
                            mOnReportInfoListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnReportInfoListener != null) {
                            mOnReportInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    public interface OnReportInfoListener {
        void onSuccess(UniversalBean universalBean);
        void onError(Throwable throwable);
    }
}
