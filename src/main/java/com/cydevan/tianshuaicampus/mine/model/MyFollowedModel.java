/*
 * Fetches a user's followed list one page at a time and toggles a follow relation through
 * DataManager. Each outcome goes to the one MyFollowedRequestListener given at construction. Both
 * requests run on the RxJava io scheduler and deliver onNext or onError on the Android main
 * thread, so the listener may update views directly. A null listener means results are dropped,
 * and onComplete only logs.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * description: 关注model类
 */
public class MyFollowedModel implements MyFollowedModelImpl {

    private static final String TAG = "MyFollowedModel";
    /**
     * Receives all four callbacks. It is set once in the constructor and nothing here reassigns
     * it.
     */
    private MyFollowedRequestListener mListener;
    public MyFollowedModel(MyFollowedRequestListener listener) {
        this.mListener = listener;
    }
    /**
     * pageCurrent is handed back unchanged with the result, so a caller with several pages in
     * flight can tell which page arrived. For example, a call for page 3 ends in
     * onRequestMyFollowedListSuccess(bean, 3).
     */
    @Override
    public void getMyFollowedList(String UserId, final int pageCurrent, int pageSize) {
        DataManager.
                getMyFollowedList(UserId, pageCurrent, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyFollowedBean>() {
                    @Override
                    public void onNext(@NonNull MyFollowedBean bean) {
                        if (null != mListener) {
                            mListener.onRequestMyFollowedListSuccess(bean, pageCurrent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mListener) {
                            mListener.onRequestMyFollowedListFailed(e);
                        }
                    }

                    // Nothing is delivered on completion; every result has already gone through
                    // onNext or onError.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * btnFollowed is never read here. It is carried through to the success callback so the caller
     * knows which button belongs to this particular request.
     */
    @Override
    public void changeFollowedStatus(String userId, String followedId, final TextView btnFollowed) {
        DataManager
                .changeFollowedStatus(userId, followedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@NonNull FollowedBean followedBean) {
                        if (null != mListener) {
                            mListener.onRequestChangeFollowedStatusSuccess(followedBean, btnFollowed);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (null != mListener) {
                            mListener.onRequestChangeFollowedStatusFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });

    }

    /**
     * Every callback runs on the main thread because of observeOn. The failure callbacks receive
     * the Throwable from the request chain as is.
     */
    public interface MyFollowedRequestListener {
        void onRequestMyFollowedListSuccess(MyFollowedBean bean, int pageCurrent);
        void onRequestMyFollowedListFailed(Throwable e);

        void onRequestChangeFollowedStatusSuccess(FollowedBean followedBean, TextView btnFollowed);

        void onRequestChangeFollowedStatusFailed(Throwable e);
    }
}
