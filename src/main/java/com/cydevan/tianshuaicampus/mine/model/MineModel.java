/*
 * Fetches a user's full profile through DataManager.getUserAllInfo on the io scheduler and hands
 * the UserInfoBean or the error to a single listener on the Android main thread. The model holds
 * nothing except that listener.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的 model
 */

public class MineModel implements MineModelImpl {

    private static final String TAG = "MineModel";
    /**
     * Set by the constructor; when null, results and errors are dropped.
     */
    private OnUserInfoListener mOnUserInfoListener;

    public interface OnUserInfoListener {
        void onSuccess(UserInfoBean userInfoBean);

        void onError(Throwable e);
    }


    /**
     * listener may be null.
     */
    public MineModel(OnUserInfoListener listener) {
        mOnUserInfoListener = listener;
    }

    /**
     * 请求服务端获取用户的其他的信息
     *
     * @param userId
     */
    @Override
    public void getUserInfo(String userId) {
        // userId is passed as is; no form body is built.
        DataManager.getUserAllInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserInfoBean>() {
                    @Override
                    public void onNext(@NonNull UserInfoBean infoBean) {
                        if (mOnUserInfoListener != null) {
                            // Runs on the main thread for each emitted response.
                            mOnUserInfoListener.onSuccess(infoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnUserInfoListener != null) {
                            mOnUserInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }
}
