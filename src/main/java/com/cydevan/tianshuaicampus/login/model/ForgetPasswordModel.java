/*
 * Runs the two network steps of a password reset through DataManager: requesting a verification
 * code, then submitting the phone number, code and new password. Each request is subscribed on the
 * RxJava io scheduler, and its result or failure is delivered on the Android main thread to one of
 * two listeners passed to the constructor. The two methods share only these listener fields, and
 * neither keeps the returned subscription.
 */
package com.cydevan.tianshuaicampus.login.model;

import com.cydevan.tianshuaicampus.login.entity.ForgetPasswordBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordModel implements ForgetPasswordModelImpl {

    private static final String TAG = "ForgetPasswordModel";

    /**
     * Receives the outcome of getSignUpCode; it may be null, in which case that outcome is
     * silently dropped.
     */
    private OnForgetCoedListener mOnForgetCoedListener;
    /**
     * Receives the outcome of submitForgetPasswordRequest, with the same null rule as the field
     * above.
     */
    private OnSubmitListener mOnSubmitListener;

    public ForgetPasswordModel(OnForgetCoedListener onForgetCoedListener, OnSubmitListener onSubmitListener) {
        this.mOnForgetCoedListener = onForgetCoedListener;
        this.mOnSubmitListener = onSubmitListener;
    }

    /**
     * Forwards cellphone and isReset unchanged to DataManager.getSignUpCodeResult, the same call
     * the login and sign-up models make. An emitted item goes to onSuccess and a failure goes to
     * onError.
     */
    @Override
    public void getSignUpCode(String cellphone, int isReset) {
        DataManager.getSignUpCodeResult(cellphone , isReset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if (mOnForgetCoedListener != null)
                            mOnForgetCoedListener.onSuccess(requestVerificationCodeBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnForgetCoedListener != null)
                            mOnForgetCoedListener.onError(e);
                    }

                    // Completion reaches no listener and is only logged, so callers learn the
                    // request has ended only through onSuccess or onError.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * A failure here goes to onSubmitError rather than onError, so one class implementing both
     * listeners can tell a failed submission from a failed code request.
     */
    @Override
    public void submitForgetPasswordRequest(String cellphone, String code, String pwd) {
        DataManager.submitForgetPasswordResult(cellphone , code , pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ForgetPasswordBean>() {
                    @Override
                    public void onNext(@NonNull ForgetPasswordBean forgetPasswordBean) {
                        if (mOnSubmitListener != null)
                            mOnSubmitListener.onSuccess(forgetPasswordBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnSubmitListener != null)
                            mOnSubmitListener.onSubmitError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Callbacks for the code request, called on the main thread.
     */
    public interface OnForgetCoedListener {
        void onSuccess(RequestVerificationCodeBean bean);
        void onError(Throwable error);
    }

    /**
     * The onSuccess here takes a ForgetPasswordBean, so it overloads rather than clashes with the
     * code listener's onSuccess when one class implements both.
     */
    public interface OnSubmitListener {
        void onSuccess(ForgetPasswordBean bean);
        void onSubmitError(Throwable error);
    }
}
