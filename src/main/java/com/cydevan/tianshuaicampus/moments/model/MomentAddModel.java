/*
 * Publishes a new moment. setMomentInfo packs the user id, title, coordinates, privacy flag and
 * image files into one multipart form and sends it through DataManager.setMomentInfo. It then
 * hands the server's AddMomentBean, or the error, to the listener given in the constructor. The
 * upload runs on an io-scheduler thread, and the listener is called on the Android main thread.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.support.annotation.NonNull;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;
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

public class MomentAddModel implements MomentAddModelImpl {
    private static final String TAG = "MomentAddModel";
    /**
     * May be null, in which case the request still runs but its result is dropped.
     */
    private OnAddMomentInfoListener mOnAddMomentInfoListener;

    public MomentAddModel(OnAddMomentInfoListener onAddMomentInfoListener) {
        this.mOnAddMomentInfoListener = onAddMomentInfoListener;
    }

    @Override
    public void setMomentInfo(String userId, String title, List<String> filePathList, String lat, String lon, String isPrivate) {
        //拼装数据，build()最终返回一个MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
               .addFormDataPart("title", title)
               .addFormDataPart("lat", lat)
               .addFormDataPart("lon", lon)
               .addFormDataPart("is_private", isPrivate);
        // Each path becomes one "file[]" part named after the file's last path segment. For
        // ["/a/x.jpg", "/a/y.png"] the form gets two parts named x.jpg and y.png. An empty list
        // sends the text fields only.
        for (String imgPath : filePathList) {
            File imgFile = new File(imgPath);
            // OkHttp reads the file when the body is written during the request, not at this
            // point.
            builder.addFormDataPart("file[]", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
            LogUtil.i(TAG, imgPath + "  图片数据路径");
        }
        DataManager.setMomentInfo(builder.build())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DisposableObserver<AddMomentBean>() {
                       @Override
                       public void onNext(@NonNull AddMomentBean addMomentBean) {
                           if (mOnAddMomentInfoListener != null) {
                               mOnAddMomentInfoListener.onSuccess(addMomentBean);
                           }
                       }

                       @Override
                       public void onError(@NonNull Throwable e) {
                           if (mOnAddMomentInfoListener != null) {
                               mOnAddMomentInfoListener.onError(e);
                           }
                       }

                       @Override
                       public void onComplete() {
                           // Completion only logs; success is reported from onNext.
                           LogUtils.i("------------------ onCompleted ------------------", TAG);
                       }
                   });
    }

    public interface OnAddMomentInfoListener {
        void onSuccess(AddMomentBean bean);

        void onError(Throwable e);
    }
}
