/*
 * Loads one friend request by id and sends the user's decision on it. Each call goes through
 * DataManager, with the network work on RxJava's io scheduler and the callbacks on the Android
 * main thread. The decision goes through DataManager.agreeNewFriendRequestResult, the same call
 * NewFriendsNotificationModel uses for its list rows, with the sender uid, receiver uid, a status
 * and the request id. The detail and the decision each have their own success and failure
 * callbacks on the listener.
 */
package com.cydevan.tianshuaicampus.im.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendRequestDetailBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewFriendRequestDetailModel implements NewFriendRequestDetailModelImpl {
    private static final String TAG = "NewFriendRequestDetail";

    /**
     * Null is accepted; both requests still run and their results are dropped.
     */
    private OnRequestResponseListener mListener;

    public NewFriendRequestDetailModel(OnRequestResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getRequestDetail(String id) {
        // Each call subscribes anew, so repeated calls send repeated requests.
        DataManager.getRequestDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewFriendRequestDetailBean>() {
                    @Override
                    public void onNext(@NonNull NewFriendRequestDetailBean result) {
                        if (mListener != null) {
                            mListener.onRequestDetailSuccess(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestDetailFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ get request detail completed ------------------", TAG);
                    }
                });
    }

    @Override
    public void actionRequest(String fromUid, String toUid, int status, String id) {
        // status reaches the server unchanged; this model gives its values no meaning of its own.
        DataManager.agreeNewFriendRequestResult(fromUid, toUid, status, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mListener != null) {
                            // The status the caller sent is handed back as action, so a listener
                            // that sent status 1 receives action 1 with the server's reply and can
                            // tell which decision succeeded.
                            mListener.onActionRequestSuccess(universalBean, status);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onActionRequestFailed(e);
                        }
                    }

                    // Logged only when the stream ends without error.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ action request on completed ------------------", TAG);
                    }
                });
    }

    public interface OnRequestResponseListener {
        void onRequestDetailSuccess(NewFriendRequestDetailBean result);
        void onRequestDetailFailed(Throwable error);
        void onActionRequestSuccess(UniversalBean result, int action);
        void onActionRequestFailed(Throwable error);
    }
}
