/*
 * Loads a user's contributions page by page and deletes a single contribution, using DataManager
 * form requests. Both run on the io scheduler, and their results reach one of two constructor
 * listeners on the Android main thread. updateData is a reload that fetches page 1 through
 * getMyContributeInfo. A delete reports back the position it was given, so the caller can match
 * the result to a list item.
 */
package com.cydevan.tianshuaicampus.mine.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 我的投稿 Model层
 */

public class MyContributeModel implements MyContributeModelImpl {

    /**
     * Passed to LogUtils.i from both onComplete handlers.
     */
    private static final String TAG = "MyContributeModel";

    /**
     * Receives list pages; null drops them.
     */
    private MyContributeListener mMyContributeListener;
    /**
     * Receives deletion results; null drops them.
     */
    private MyContributeDeleteListener mMyContributeDeleteListener;
    /**
     * 我的投稿数据的监听接口
     */
    public interface MyContributeListener {
        /**
         * Receives only the bean; the requested page number is not passed back.
         */
        void onSuccess(MyContributeListBean bean);

        void onError(Throwable e);
    }


    /**
     * 我的投稿点击删除的监听接口
     */
    public interface MyContributeDeleteListener {
        /**
         * position is the value given to deleteData, returned unchanged.
         */
        void onSuccess(UniversalBean bean, int position);

        void onDeleteError(Throwable e);
    }


    /**
     * Either listener may be null.
     */
    public MyContributeModel(MyContributeListener contributeListener, MyContributeDeleteListener
            deleteListener) {
        mMyContributeListener = contributeListener;
        mMyContributeDeleteListener = deleteListener;
    }

    @Override
    public void getMyContributeInfo(String userId, final int pageCurrent, int len) {
        // 准备参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Numbers are sent as decimal strings. For example, page 3 with len 20 gives "3" and "20".
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", String.valueOf(pageCurrent))
                .addFormDataPart("pageSize", String.valueOf(len));//设置每页的条数
        // 进行网络请求
        DataManager.getContribute(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyContributeListBean>() {
                    @Override
                    public void onNext(MyContributeListBean result) {
                        if (mMyContributeListener != null) {
                            // The listener cannot tell a page-1 reload from a later page using
                            // this callback alone.
                            mMyContributeListener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMyContributeListener != null) {
                            mMyContributeListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Reuses getMyContributeInfo with page 1, so its results arrive through the same
     * MyContributeListener.
     */
    @Override
    public void updateData(String userId, int pageSize) {
        // 获取第一页的数据，重置数据
        getMyContributeInfo(userId, 1, pageSize);
    }

    @Override
    public void deleteData(String disId, final int position) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The contribution id is sent under the field name "disId".
        builder.addFormDataPart("disId", disId);
        DataManager.getContributeDelete(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mMyContributeDeleteListener != null) {
                            // position comes from the deleteData call, not from the response.
                            mMyContributeDeleteListener.onSuccess(universalBean, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMyContributeDeleteListener != null) {
                            mMyContributeDeleteListener.onDeleteError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
