/*
 * Requests the main information with no parameters and passes the parsed MainBean or the failure
 * to the listener given to the constructor. DataManager supplies the Observable. The request is
 * subscribed on the RxJava io scheduler and observed on the Android main thread, so listener code
 * runs on the UI thread. Completion is only logged.
 */
package com.cydevan.tianshuaicampus.index.model;

import com.cydevan.tianshuaicampus.index.entity.MainBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MainModel implements MainModelImpl {
    private static final String TAG = "MainModel";

    /**
     * May be null; results are then ignored.
     */
    private OnMainRequestResponseListener mListener;


    public MainModel(OnMainRequestResponseListener listener) {
        mListener = listener;
    }


    @Override
    public void getMainInfo() {
        // Unlike the other models, no form body is built because the request takes no arguments.
        final Observable<MainBean> mainInfo = DataManager.getMainInfo();
        mainInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MainBean>() {
                    @Override
                    public void onNext(MainBean loginResponseBean) {
                        // Called for each emitted item before onComplete.
                        if (mListener != null) {
                            mListener.onMainRequestSuccess(loginResponseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so the completion log below is skipped after a
                        // failure.
                        if (mListener != null) {
                            mListener.onMainRequestFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("get main information complete", TAG);
                    }
                });
    }

    /**
     * 接口返回事件
     */
    public interface OnMainRequestResponseListener {
        /**
         * Both callbacks arrive on the main thread.
         */
        void onMainRequestSuccess(MainBean bean);

        void onMainRequestFailed(Throwable throwable);
    }

}
