/*
 * Pages through a user's incoming friend requests and answers a single one, reporting both to one
 * listener. The network work runs on RxJava's io scheduler and the listener is called on the
 * Android main thread. The page result is tagged with the page number requested. The answer result
 * comes back with the row's bean and its list position, so the listener knows which row the reply
 * concerns. Answers go through DataManager.agreeNewFriendRequestResult, as
 * NewFriendRequestDetailModel does.
 */
package com.cydevan.tianshuaicampus.im.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewFriendsNotificationModel implements NewFriendsNotificationModelImpl {
    private static final String TAG = "NewFriendsNotification";

    /**
     * Null is allowed; requests still run without callbacks.
     */
    private OnRequestResponseListener mListener;

    public NewFriendsNotificationModel(OnRequestResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void getNewFriendsNotification(int pageSize, int currentPage, String uid) {
        // The parameter order is pageSize then currentPage, the reverse of
        // SearchNewFriendsModel.getSearchResult; a call with (20, 1) asks for page 1 with a size
        // of 20.
        DataManager.getNewFriendsNotification(pageSize, currentPage, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewFriendsNotificationBean>() {
                    @Override
                    public void onNext(@NonNull NewFriendsNotificationBean result) {
                        if (mListener != null) {
                            mListener.onRequestSuccess(result, currentPage);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ getNewFriendsNotification onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void agreeNewFriendRequest(NewFriendsNotificationBean.DataBean.ResultBean resultBean, int status, int position) {
        // resultBean is read here on the caller's thread before anything is scheduled, so a null
        // bean throws at once instead of reaching onAgreeFailed.
        DataManager.agreeNewFriendRequestResult(resultBean.getFromUid(), resultBean.getToUid(), status, resultBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mListener != null) {
                            // Hands back the same bean and position that were given to the call
                            // and captured by this observer.
                            mListener.onAgreeSuccess(universalBean, resultBean, position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onAgreeFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ getAgreeResult onCompleted ------------------", TAG);
                    }
                });
    }

    public interface OnRequestResponseListener {
        void onRequestSuccess(NewFriendsNotificationBean result, int currentPage);
        void onRequestFailed(Throwable error);
        void onAgreeSuccess(UniversalBean result, NewFriendsNotificationBean.DataBean.ResultBean item, int position);
        void onAgreeFailed(Throwable error);
    }
}
