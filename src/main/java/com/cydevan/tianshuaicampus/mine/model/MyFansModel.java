/*
 * Fetches a user's fans list page by page and changes follow status. Both requests go through
 * DataManager on the io scheduler and report to one shared listener on the Android main thread.
 * The list callback carries the page number that was requested. The follow callback carries the
 * TextView passed by the caller, so the result can be shown on that same view.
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
 * 我的粉丝 Model层
 */

public class MyFansModel implements MyFansModelImpl {

    private static final String TAG = "MyFollowedModel";
    /**
     * A single listener handles both requests; when it is null, all their results and errors are
     * dropped.
     */
    private MyFansRequestListener mListener;

    public interface MyFansRequestListener {
        /**
         * pageNo is the value given to getMyFansList.
         */
        void onRequestMyFansListSuccess(MyFollowedBean myFollowedBean, int pageNo);

        void onRequestMyFansListFailed(Throwable e);

        /**
         * btnFollowed is the view passed to changeFollowedStatus, returned unchanged on the main
         * thread.
         */
        void onRequestChangeFollowedStatusSuccess(FollowedBean bean, TextView btnFollowed);

        void onRequestChangeFollowedStatusFailed(Throwable e);
    }

    public MyFansModel(MyFansRequestListener listener) {
        mListener = listener;
    }

    @Override
    public void getMyFansList(String userId, final int pageNo, int pageSize) {
        // The ids and paging values go straight to DataManager; no form body is built.
        DataManager.getMyFansList(userId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyFollowedBean>() {
                    @Override
                    public void onNext(@NonNull MyFollowedBean myFollowedBean) {
                        if (mListener != null) {
                            // pageNo is captured from the call, so the listener can tell page 1
                            // from later pages.
                            mListener.onRequestMyFansListSuccess(myFollowedBean, pageNo);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestMyFansListFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void changeFollowedStatus(String userId, String followedId, final TextView btnFollowed) {
        // The same DataManager call HomePageModel.setFollowClick makes.
        DataManager.changeFollowedStatus(userId, followedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@NonNull FollowedBean followedBean) {
                        if (mListener != null) {
                            // Runs on the main thread, so btnFollowed can be updated here.
                            mListener.onRequestChangeFollowedStatusSuccess(followedBean, btnFollowed);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            // The view is not passed on failure.
                            mListener.onRequestChangeFollowedStatusFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
