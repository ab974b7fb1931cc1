/*
 * Sends an order evaluation to the server as one multipart form, seven text fields plus one file
 * part per photo path, posted through DataManager.addEvaluate. The request runs on the RxJava io
 * scheduler. The result is delivered on the Android main thread to the AddEvaluateListener given
 * at construction, which receives either the parsed UniversalBean or the error.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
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

public class AddEvaluateModel implements AddEvaluateModelImpl {

    private static final String TAG = "AddEvaluateModel";
    /**
     * May be null; every callback checks it first, so with no listener the response is silently
     * dropped.
     */
    private AddEvaluateListener mAddEvaluateListener;

    public AddEvaluateModel(AddEvaluateListener addEvaluateListener) {
        mAddEvaluateListener = addEvaluateListener;
    }

    @Override
    public void postEvaluate(String orderId, String userId, String eid, String score, String lable, String evaluateContent, List<String> photoList, String anonymous) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("order_id", orderId)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("eid", eid)
                .addFormDataPart("score", score)
                .addFormDataPart("lable", lable)
                .addFormDataPart("evaluate_content", evaluateContent)
                .addFormDataPart("anonymous", anonymous);
        // photoList must be non-null; an empty list sends the form with the text fields only. Each
        // path becomes a part named file[] that carries the file's own name, so /sdcard/a/b.jpg is
        // uploaded as b.jpg.
        for (String photo : photoList) {
            File file = new File(photo);
            // The file is only wrapped here; OkHttp reads its bytes when it writes the request
            // body on the io thread.
            builder.addFormDataPart("file[]",file.getName(), RequestBody
                    .create(MediaType.parse("image/*"), file));
            LogUtil.i(TAG, photo+"  图片数据路径");
        }
        DataManager.addEvaluate(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mAddEvaluateListener != null) {
                            mAddEvaluateListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mAddEvaluateListener != null) {
                            mAddEvaluateListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Implemented by the caller; both methods are invoked on the Android main thread.
     */
    public interface AddEvaluateListener {
        void onSuccess(UniversalBean universalBean);
        void onError(Throwable throwable);
    }
}
