/*
 * Fetches a contact's profile, or deletes a contact, by passing uid and fid to DataManager through
 * RxJava. Network work runs on the io scheduler and results arrive on the Android main thread.
 * Outcomes reach the listener given to the constructor through one success and one failure
 * callback per request. A null listener silently drops them.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.UserBasicInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Function: 获取好友详细信息
 */
public class UserBasicInfoModel implements UserBasicInfoModelImpl {
    private static final String TAG = "UserBasicInfoModel";
    /**
     * Set once by the constructor. Every observer checks it for null before calling it.
     */
    private OnUserBasicInfoRequestListener mListener;

    /**
     * Called on the main thread. onRequestSuccess and onRequestFailed belong to getUserBasicInfo;
     * onDeleteSuccess and onDeleteFailed belong to deleteContacts.
     */
    public interface OnUserBasicInfoRequestListener {
        void onRequestSuccess(UserBasicInfoBean bean);

        void onRequestFailed(Throwable throwable);

        void onDeleteSuccess(UniversalBean bean);

        void onDeleteFailed(Throwable throwable);
    }

    public UserBasicInfoModel(OnUserBasicInfoRequestListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getUserBasicInfo(String uid, String fid) {
        // subscribeOn runs the fetch on the io scheduler, and observeOn delivers the bean or the
        // error on the main thread.
        DataManager.getUserBasicInfo(uid, fid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserBasicInfoBean>() {
                    @Override
                    public void onNext(UserBasicInfoBean bean) {
                        if (mListener != null) {
                            mListener.onRequestSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestFailed(e);
                        }
                    }

                    // Only logs. A stream that completes without emitting a bean calls no listener
                    // method.
                    @Override
                    public void onComplete() {
                        LogUtils.i("get user basic info complete", TAG);
                    }
                });
    }

    @Override
    public void deleteContacts(String uid, String fid) {
        // Uses the same pipeline as getUserBasicInfo. The server's UniversalBean is forwarded
        // unchanged to onDeleteSuccess.
        DataManager.deleteContacts(uid, fid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean s) {
                        if (mListener != null) {
                            mListener.onDeleteSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onDeleteFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("delete contacts complete", TAG);
                    }
                });
    }
}
