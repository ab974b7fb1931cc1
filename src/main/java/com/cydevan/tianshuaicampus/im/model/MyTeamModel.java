/*
 * Loads one page of a uid's teams through DataManager.onGetMyTeam and passes that page to a
 * listener together with the page number it asked for. The request runs on RxJava's io scheduler
 * and the listener is called on the Android main thread.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MyTeamModel implements MyTeamModelImpl {
    private static final String TAG = "MyTeamModel";

    private OnRequestResponseListener mListener;

    public MyTeamModel(OnRequestResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void getMyTeam(String uid, int pageCurrent, int pageSize) {
        DataManager.onGetMyTeam(uid, pageCurrent, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyTeamBean>() {
                    @Override
                    public void onNext(MyTeamBean myTeamBean) {
                        if (mListener != null) {
                            // pageCurrent is captured from the call, so a listener that asked for
                            // page 2 and then page 3 gets each result tagged 2 or 3, even if the
                            // responses arrive out of order.
                            mListener.getMyTeamSuccess(myTeamBean, pageCurrent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.getMyTeamFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("get my team complete", TAG);
                    }
                });
    }

    public interface OnRequestResponseListener {
        void getMyTeamSuccess(MyTeamBean result, int pageNum);
        void getMyTeamFailed(Throwable error);
    }
}
