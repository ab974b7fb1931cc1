/*
 * Performs three login-screen requests through DataManager: password login, requesting a
 * verification code, and quick login with that code. Each request is subscribed on the io
 * scheduler, and its single result or failure is delivered on the Android main thread to the
 * matching listener from the constructor. The methods are independent and share only the three
 * listener fields; completion is logged but passed to no listener.
 */
package com.cydevan.tianshuaicampus.login.model;

import com.cydevan.tianshuaicampus.login.entity.LoginBean;
import com.cydevan.tianshuaicampus.login.entity.LoginQuickBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements LoginModelImpl {

    private static final String TAG = "LoginModel";

    /**
     * Each listener field may be null; a null listener makes its request fire-and-forget, because
     * every callback below checks for null before calling.
     */
    private OnLoginListener mOnLoginListener;
    private OnRequestCodeListener mOnRequestCodeListener;
    private OnQuickLoginListener mOnQuickLoginListener;

    public LoginModel(OnLoginListener onLoginListener , OnRequestCodeListener onRequestCodeListener , OnQuickLoginListener onQuickLoginListener) {
        this.mOnLoginListener = onLoginListener;
        this.mOnRequestCodeListener = onRequestCodeListener;
        this.mOnQuickLoginListener = onQuickLoginListener;
    }

    /**
     * Sends cellphone and password to DataManager.getLoginResult; each emitted LoginBean goes to
     * OnLoginListener.onSuccess and any failure to its onError.
     */
    @Override
    public void getLoginResult(String cellphone , String pwd) {
        DataManager.getLoginResult(cellphone , pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginBean>() {
                    @Override
                    public void onNext(@NonNull LoginBean loginBean) {
                        if (mOnLoginListener != null)
                            mOnLoginListener.onSuccess(loginBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnLoginListener != null)
                            mOnLoginListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Makes the same DataManager.getSignUpCodeResult call as the sign-up and reset models, passing
     * isReset through unchanged, and routes the result to OnRequestCodeListener.
     */
    @Override
    public void getSignUpCode(String cellphone, int isReset) {
        DataManager.getSignUpCodeResult(cellphone , isReset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if (mOnRequestCodeListener != null)
                            mOnRequestCodeListener.onSuccess(requestVerificationCodeBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnRequestCodeListener != null)
                            mOnRequestCodeListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Quick login takes the code the user received after getSignUpCode; the two calls are not
     * linked here, so the caller is responsible for ordering them.
     */
    @Override
    public void getQuickLoginResult(String cellphone, String code) {
        DataManager.getQuickLoginResult(cellphone , code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginQuickBean>() {
                    @Override
                    public void onNext(@NonNull LoginQuickBean loginQuickBean) {
                        if (mOnQuickLoginListener != null)
                            mOnQuickLoginListener.onSuccess(loginQuickBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnQuickLoginListener != null)
                            mOnQuickLoginListener.onError(e);
                    }

                    // Only logged; the listeners are never told the stream completed.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * All three listener interfaces declare onError(Throwable) with an identical signature, so a
     * class implementing more than one gets a single onError for all of them and cannot tell which
     * request failed. Their onSuccess methods differ by parameter type and remain separate
     * overloads.
     */
    public interface OnLoginListener {
        void onSuccess(LoginBean bean);
        void onError(Throwable error);
    }

    public interface OnRequestCodeListener {
        void onSuccess(RequestVerificationCodeBean bean);
        void onError(Throwable error);
    }

    public interface OnQuickLoginListener {
        void onSuccess(LoginQuickBean bean);
        void onError(Throwable error);
    }
}
