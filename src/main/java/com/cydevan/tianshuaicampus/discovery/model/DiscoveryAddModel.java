/*
 * Sends discovery-related requests to the server on behalf of a caller that only sees listener
 * callbacks. Each public method builds a multipart form, hands it to DataManager, runs the call on
 * the IO scheduler and delivers the result or error on the Android main thread. addDiscovery
 * reports to AddDiscoveryListener and getFreshNewsInfo to FreshNewListener. The two listeners are
 * fixed at construction.
 */
package com.cydevan.tianshuaicampus.discovery.model;

import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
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

/**
 * <p>描述：添加灵圈的 Model ；目的是用来把网络请求与 View 隔离 </p>
 */
public class DiscoveryAddModel implements DiscoveryAddModelImpl {

    private static final String TAG = "DiscoveryAddModel";

    /**
     * Either listener may be null. Each callback checks before calling, so a null listener just
     * drops that result.
     */
    private AddDiscoveryListener mAddDiscoveryListener;
    private FreshNewListener mFreshNewListener;

    public interface AddDiscoveryListener {
        void onSuccess(UniversalBean universalBean);
        void onError(Throwable e);
    }

    public interface FreshNewListener {
        void onSuccess(FreshNewsBean freshNewsBean);

        void onError(Throwable e);
    }

    public DiscoveryAddModel(AddDiscoveryListener addDiscoveryListener, FreshNewListener freshNewListener) {
        mAddDiscoveryListener = addDiscoveryListener;
        mFreshNewListener = freshNewListener;
    }

    @Override
    public void addDiscovery(String userId, String disId, String title, String contents, String file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("disId", disId)
                .addFormDataPart("title", title)
                .addFormDataPart("contents", contents);
        // 只有本地图片才需要上传
        if (!file.startsWith("http")) {
            File imgFile = new File(file);
            builder.addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("images/*"), imgFile));
        }

        RequestBody requestBody = builder.build();

        // Subscribing starts the request at once. subscribeOn moves the network work off the
        // caller's thread, and observeOn makes both listener callbacks run on the main thread.
        DataManager.addDiscovery(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mAddDiscoveryListener != null) {
                            mAddDiscoveryListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mAddDiscoveryListener != null) {
                            mAddDiscoveryListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged. Success has already been reported in onNext.
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getFreshNewsInfo(String userId,String disId,
                                 String lastId, int pageSize) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("dis_id", disId)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", String.valueOf(pageSize));

        // It uses the same threading as addDiscovery: the work runs on IO and FreshNewListener is
        // called on the main thread.
        DataManager.getFreshNews(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FreshNewsBean>() {
                    @Override
                    public void onNext(FreshNewsBean freshNewsBean) {
                        if (mFreshNewListener != null) {
                            mFreshNewListener.onSuccess(freshNewsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mFreshNewListener != null) {
                            mFreshNewListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
