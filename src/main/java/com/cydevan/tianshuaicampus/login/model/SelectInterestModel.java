/*
 * Fetches the selectable interest tags and submits the final sign-up through DataManager,
 * reporting each to its own listener. Both requests are subscribed on the io scheduler and
 * delivered on the Android main thread. The methods are independent calls that share only the two
 * listener fields; the caller passes the sign-up fields already gathered, including
 * interestedTagIds as one string.
 */
package com.cydevan.tianshuaicampus.login.model;

import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.login.entity.SignUpBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SelectInterestModel implements SelectInterestModelImpl {

    private static final String TAG = "SelectInterestModel";

    /**
     * Either listener may be null, which drops that request's results.
     */
    private OnSelectInterestListener mOnSelectInterestListener;
    private OnSignUpListener mOnSignUpListener;

    public SelectInterestModel(OnSelectInterestListener onSelectInterestListener , OnSignUpListener onSignUpListener) {
        this.mOnSelectInterestListener = onSelectInterestListener;
        this.mOnSignUpListener = onSignUpListener;
    }

    /**
     * Takes no input and calls DataManager.getInterest with a fixed string argument; the
     * InterestBean or failure goes to OnSelectInterestListener.
     */
    @Override
    public void getInterest() {
        DataManager.getInterest("error")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<InterestBean>() {
                    @Override
                    public void onNext(@NonNull InterestBean interestBean) {
                        if (mOnSelectInterestListener != null)
                            mOnSelectInterestListener.onSuccess(interestBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnSelectInterestListener != null)
                            mOnSelectInterestListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Forwards all six strings to DataManager.setSignUp in the same order and unchanged; nothing
     * is checked or transformed here, so empty or null values reach DataManager as given.
     */
    @Override
    public void setSignUp(String cellphone , String verificationCode , String enPassword ,String schoolId , String sex, String interestedTagIds) {
        DataManager.setSignUp(cellphone , verificationCode , enPassword , schoolId , sex , interestedTagIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SignUpBean>() {
                    @Override
                    public void onNext(@NonNull SignUpBean signUpBean) {
                        if (mOnSignUpListener != null)
                            mOnSignUpListener.onSuccess(signUpBean);
                    }

                    // Failure is reported through onSignUpError, distinct from the interest
                    // listener's onError, so a class implementing both can tell the two apart.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnSignUpListener != null)
                            mOnSignUpListener.onSignUpError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Callbacks for loading interests, called on the main thread.
     */
    public interface OnSelectInterestListener {
        void onSuccess(InterestBean bean);
        void onError(Throwable error);
    }

    /**
     * Callbacks for the sign-up submission; onSuccess takes a SignUpBean and so overloads, rather
     * than clashes with, the interest listener's onSuccess.
     */
    public interface OnSignUpListener {
        void onSuccess(SignUpBean bean);
        void onSignUpError(Throwable error);
    }

}
