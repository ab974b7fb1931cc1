/*
 * Wraps two server calls behind one listener: creating a group from an owner uid and a member id
 * string, and loading that user's friend list. Each call runs through DataManager on RxJava's io
 * scheduler and hands its result to the listener on the Android main thread. The two calls report
 * success through different methods, onCreateSuccess and onSuccess, but both report failure
 * through the same onError.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CreateGroupModel implements CreateGroupModelImpl {
    private static final String TAG = "CreateGroupModel";

    /**
     * Shared by both requests; if it is null, requests still run but no callback fires.
     */
    private OnRequestListener mListener;

    public CreateGroupModel(OnRequestListener listener) {
        mListener = listener;
    }

    @Override
    public void getCreateGroupRequest(String ownerUid, String memberIds) {
        // memberIds is passed to DataManager unchanged as one string; this model does no parsing
        // of it.
        DataManager.getCreateGroupRequestResponse(ownerUid, memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mListener != null) {
                            mListener.onCreateSuccess(universalBean);
                        }
                    }

                    // This is the same listener method the friend list failure uses, so a listener
                    // that needs to know which call failed must track what it started.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getMyFriendList(String uid) {
        // Each call subscribes anew, so calling twice sends two requests whose results may arrive
        // in either order.
        DataManager.getMyFriendList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyFriendListBean>() {
                    @Override
                    public void onNext(@NonNull MyFriendListBean result) {
                        if (mListener != null) {
                            mListener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    public interface OnRequestListener {
        void onCreateSuccess(UniversalBean result);
        void onSuccess(MyFriendListBean result);
        void onError(Throwable error);
    }
}
