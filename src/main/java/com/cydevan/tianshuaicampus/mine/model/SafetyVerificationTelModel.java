/*
 * Requests an SMS verification code for a phone number and then checks a code the user entered
 * against that number. The two calls are independent requests through DataManager. Each is
 * subscribed on the io scheduler, observed on the Android main thread, and reported to its own
 * listener given at construction. The expected order is requestTelCode first, then getIsCode with
 * the received code, though nothing in the class enforces it.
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

/*
* 安全验证手机号码里面获取验证码和验证码的验证
* */
public class SafetyVerificationTelModel implements SafetyVerificationTelModelImpl{
    private static final String TAG = "SafetyVerificationTelMo";

    /**
     * Receives the result of requestTelCode.
     */
    public interface onRequestTelCodeListener{
        void onSuccess(RequestVerificationCodeBean bean);
        void onError(Throwable e);
    }

    /**
     * Receives the result of getIsCode.
     */
    public interface onIsCoedListener{
        void onIsCodeSuccess(IsCodeCommonBean bean);
        void onIsCodeError(Throwable e);
    }

    /**
     * Null listeners are allowed; their callbacks are then skipped.
     */
    private onRequestTelCodeListener mOnRequestTelCodeListener;
    private onIsCoedListener mIsCoedListener;

    public SafetyVerificationTelModel(onRequestTelCodeListener requestCodeListener , onIsCoedListener isCoedListener){
        this.mOnRequestTelCodeListener = requestCodeListener;
        this.mIsCoedListener = isCoedListener;
    }

    // 获取安全验证手机号码的验证码
    @Override
    public void requestTelCode(String phone, int codeType) {

        // The phone number and codeType go to DataManager.getSignUpCodeResult unchanged; no form
        // body is built here, unlike the qualification models.
        DataManager.getSignUpCodeResult(phone , codeType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if(mOnRequestTelCodeListener != null)
                            mOnRequestTelCodeListener.onSuccess(requestVerificationCodeBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(mOnRequestTelCodeListener != null)
                            mOnRequestTelCodeListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    //  获取到验证码之后进行手机号码和验证码的安全验证
    @Override
    public void getIsCode(String phone, String code) {

        // Phone and code are sent together so the check is made against the pair; the verdict
        // arrives through onIsCodeSuccess or onIsCodeError.
        DataManager.getIsCodeSafeResult(phone , code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<IsCodeCommonBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull IsCodeCommonBean isCodeCommonBean) {
                        if(mIsCoedListener != null)
                            mIsCoedListener.onIsCodeSuccess(isCodeCommonBean);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if(mIsCoedListener != null)
                            mIsCoedListener.onIsCodeError(e);
                    }

                    // Completion is logged only.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }
}
