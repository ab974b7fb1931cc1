/*
 * Handles the two verification-code steps of sign-up through DataManager: requesting a code for a
 * phone number, then checking the code the user entered. Each request is subscribed on the io
 * scheduler and delivered on the Android main thread to its own listener. The check echoes the
 * phone number and code back to its listener, so the caller can carry them into the next step
 * without keeping its own copy.
 */
package com.cydevan.tianshuaicampus.login.model;

import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignUpCodeModel implements SignUpCodeModelImpl {

    private static final String TAG = "SignUpCodeModel";

    /**
     * May be null, in which case the code-request outcome is dropped.
     */
    private OnSignUpCoedListener mOnSignUpCoedListener;
    /**
     * May be null, in which case the code-check outcome is dropped.
     */
    private OnIsCoedListener mOnIsCoedListener;

    public SignUpCodeModel(OnSignUpCoedListener onSignUpCoedListener , OnIsCoedListener onIsCoedListener) {
        this.mOnSignUpCoedListener = onSignUpCoedListener;
        this.mOnIsCoedListener = onIsCoedListener;
    }

    /**
     * Calls DataManager.getSignUpCodeResult with isReset unchanged, the same call the login and
     * reset models make; the result goes to OnSignUpCoedListener.
     */
    @Override
    public void getSignUpCode(String cellphone , int isReset) {
        DataManager.getSignUpCodeResult(cellphone , isReset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if (mOnSignUpCoedListener != null)
                            mOnSignUpCoedListener.onSuccess(requestVerificationCodeBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnSignUpCoedListener != null)
                            mOnSignUpCoedListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * The parameters are final because the observer captures them. For example, isCode("p", "c")
     * leads to onSuccess(bean, "p", "c"), echoing the inputs exactly as they were passed in.
     */
    @Override
    public void isCode(final String cellphone , final String verificationCode) {
        DataManager.getIsCodeResult(cellphone , verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<IsCodeCommonBean>() {
                    @Override
                    public void onNext(@NonNull IsCodeCommonBean isCodeCommonBean) {
                        if (mOnIsCoedListener != null)
                            mOnIsCoedListener.onSuccess(isCodeCommonBean , cellphone , verificationCode);
                    }

                    // A failed check goes to onIsCodeError, not onError, so a class implementing
                    // both listeners can tell a failed check from a failed code request.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnIsCoedListener != null)
                            mOnIsCoedListener.onIsCodeError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    public interface OnSignUpCoedListener {
        void onSuccess(RequestVerificationCodeBean bean);
        void onError(Throwable error);
    }

    /**
     * The phone number and code passed to onSuccess are the values given to isCode.
     */
    public interface OnIsCoedListener {
        void onSuccess(IsCodeCommonBean bean , String cellphone , String verificationCode);
        void onIsCodeError(Throwable error);
    }
}
