/*
 * Drives a phone number change in two steps. requestTelCode asks the server to send a verification
 * code to the new number. getIsCode then submits that number, the received code and the user id
 * for checking. Each step is a separate RxJava request that runs on the io scheduler and delivers
 * its result on the Android main thread. Each step has its own listener, both supplied through the
 * constructor. The class keeps no state between the two calls, so the caller holds the phone
 * number and passes it to both.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ChangeTelModel implements ChangeTelModelImpl {

    private final static String TAG = "ChangeTelModel";
    private onRequestTelCodeListener mOnRequestTelCodeListener;
    /**
     * Either listener may be null; the matching callbacks then do nothing, and the two steps stay
     * independent.
     */
    private onIsCoedListener mIsCoedListener;

    public ChangeTelModel(onRequestTelCodeListener onRequestTelCodeListener, onIsCoedListener isCoedListener) {
        mOnRequestTelCodeListener = onRequestTelCodeListener;
        mIsCoedListener = isCoedListener;
    }

    /**
     * Reuses DataManager.getSignUpCodeResult, the same call named for sign-up. codeType is
     * passed through unchanged.
     */
    @Override
    public void requestTelCode(String phone,int codeType) {
        // The network call runs on io and the callbacks on the main thread, the same as in
        // getIsCode.
        DataManager.getSignUpCodeResult(phone, codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if (mOnRequestTelCodeListener != null) {
                            mOnRequestTelCodeListener.onSuccess(requestVerificationCodeBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnRequestTelCodeListener != null) {
                            mOnRequestTelCodeListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getIsCode(String phone, String smsCode,String userId) {
        // Sends phone, code and user id in this order. The parsed IsCodeCommonBean goes to
        // onIsCodeSuccess whatever its contents, since no success field is inspected here.
        DataManager.getIsCodeChangeTelResult(phone, smsCode,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IsCodeCommonBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull IsCodeCommonBean isCodeCommonBean) {
                        if (mIsCoedListener != null) {
                            mIsCoedListener.onIsCodeSuccess(isCodeCommonBean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (mIsCoedListener != null) {
                            mIsCoedListener.onIsCodeError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Receives the outcome of the code request; a failed request arrives as onError.
     */
    public interface onRequestTelCodeListener {
        void onSuccess(RequestVerificationCodeBean requestVerificationCodeBean);
        void onError(Throwable throwable);
    }

    public interface onIsCoedListener {
        void onIsCodeSuccess(IsCodeCommonBean isCodeCommonBean);
        void onIsCodeError(Throwable throwable);
    }
}
