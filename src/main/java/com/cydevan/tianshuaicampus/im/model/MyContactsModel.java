/*
 * Fetches the contacts of a uid through DataManager.onGetMyContacts and hands them to a listener
 * as a MyContactsNetBean. The request runs on RxJava's io scheduler, and the success and failure
 * callbacks run on the Android main thread. Every getContacts call starts a fresh request.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.im.entity.MyContactsNetBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyContactsModel implements MyContactsModelImpl {
    private static final String TAG = "MyContactsModel";

    /**
     * May be null, which leaves the request running with its result unused.
     */
    private OnRequestResponseListener mListener;

    public MyContactsModel(OnRequestResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void getContacts(String uid) {
        DataManager.onGetMyContacts(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyContactsNetBean>() {
                    @Override
                    public void onNext(MyContactsNetBean myContactsNetBean) {
                        if (mListener != null) {
                            mListener.getContactsSuccess(myContactsNetBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.getContactsFailed(e);
                        }
                    }

                    // Follows a successful stream only; after an error the stream ends at onError
                    // and this log does not appear.
                    @Override
                    public void onComplete() {
                        LogUtils.i("get my contacts complete", TAG);
                    }
                });
    }

    public interface OnRequestResponseListener {
        void getContactsSuccess(MyContactsNetBean result);
        void getContactsFailed(Throwable error);
    }
}
