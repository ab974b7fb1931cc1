/*
 * Sends a friend invite from one uid to another, with a message, through DataManager and reports
 * the outcome to a listener given at construction. The network call runs on RxJava's io scheduler
 * and the callbacks run on the Android main thread, so listener code may update views directly. A
 * success carries the server's UniversalBean and a failure carries the Throwable.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AddContactsRequestModel implements AddContactsRequestModelImpl {
    private static final String TAG = "AddContactsRequestModel";

    /**
     * Set once by the constructor and may be null; in that case the invite is still sent but its
     * result is dropped.
     */
    private OnRequestSendListener mListener;

    public AddContactsRequestModel(OnRequestSendListener listener) {
        mListener = listener;
    }

    @Override
    public void sendAddContactsRequest(String fromUid, String toUid, String inviteMsg) {
        DataManager.sendAddContactsRequest(fromUid, toUid, inviteMsg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mListener != null) {
                            mListener.onRequestSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestFailed(e);
                        }
                    }

                    // Runs only when the stream ends without error; after an error the stream
                    // stops at onError and this log never appears.
                    @Override
                    public void onComplete() {
                        LogUtils.i("send add contacts request complete", TAG);
                    }
                });
    }

    public interface OnRequestSendListener {
        void onRequestSuccess(UniversalBean universalBean);
        void onRequestFailed(Throwable error);
    }
}
