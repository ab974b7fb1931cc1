/*
 * Runs the three network calls behind event sign-up: loading the sign-up form for an event, asking
 * for a verification code for a phone number, and submitting the filled-in order. Each method
 * builds its request and lets DataManager run it on the RxJava io scheduler. It then hands the
 * parsed reply or the error back on the Android main thread to one of three listeners given to the
 * constructor. Those listeners are the only state the calls share, and any of them may be null, in
 * which case that call's outcome is dropped and only the completion log remains.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.cydevan.tianshuaicampus.index.entity.OrderSubmitBean;
import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 报名信息模型实现
 */

public class SignUpInfoModel implements SignUpInfoModelImpl {
    /**
     * Log tag used only by the onComplete handlers of this class.
     */
    private static final String TAG = "SignUpInfoModel";
    private GetSignUpInfo mGetSignUpInfo;
    private OnRequestCodeListener mOnRequestCodeListener;
    private OnSubmitListener mSubmitListener;

    /**
     * The listeners are stored as given and never replaced, so one instance reports to the same
     * receivers for its whole life; pass null for any call the caller never makes.
     */
    public SignUpInfoModel(GetSignUpInfo mGetSignUpInfo, OnRequestCodeListener mOnRequestCodeListener, OnSubmitListener mSubmitListener) {
        this.mGetSignUpInfo = mGetSignUpInfo;
        this.mOnRequestCodeListener = mOnRequestCodeListener;
        this.mSubmitListener = mSubmitListener;
    }

    /**
     * Sends the sign-up order as one multipart form. Every value travels as text, so count and
     * ticketId reach the server exactly as the caller wrote them.
     */
    @Override
    public void setSubmit(String userId, String eventId, String telephone, String code, String email, String trueName, String count, String ticketId, List<SignUpInfoBean.DataBean.ResultBean> basicInfo) {
        // FORM gives the body the multipart/form-data type, so each addFormDataPart below becomes
        // one named text field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Gson gson = new Gson();
        // The answers to the form's extra questions go as one JSON array string in the basicInfo
        // field, in list order; an empty list is sent as [].
        String json = gson.toJson(basicInfo);

        // The body keeps the order in which parts are added, and the wire names differ from the
        // parameter names: eventId goes as eid, trueName as truename, ticketId as ticket_id.
        builder.addFormDataPart("eid", eventId)
                .addFormDataPart("telephone", telephone)
                .addFormDataPart("code", code)
                .addFormDataPart("email", email)
                .addFormDataPart("truename", trueName)
                .addFormDataPart("count", count)
                .addFormDataPart("ticket_id", ticketId)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("basicInfo", json);

        // subscribeOn runs the request on an io thread; observeOn brings every callback back to
        // the main thread so listeners can update views directly.
        DataManager.setOrderSubmit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderSubmitBean>() {
                    // The OrderSubmitBean is passed on without inspection; any status code inside
                    // it is left for the listener to interpret.
                    @Override
                    public void onNext(@NonNull OrderSubmitBean orderSubmitBean) {
                        if (mSubmitListener != null) {
                            mSubmitListener.onSubmitSuccess(orderSubmitBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSubmitListener != null) {
                            mSubmitListener.onSubmitError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs, so listeners hear of success only through onNext.
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getSignUpCode(String telephone, int type) {
        // Unlike the other two calls, the phone number and type go to DataManager as plain
        // arguments instead of a prepared multipart body.
        DataManager.getSignUpCodeResult(telephone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RequestVerificationCodeBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull RequestVerificationCodeBean requestVerificationCodeBean) {
                        if (mOnRequestCodeListener != null) {
                            mOnRequestCodeListener.onCodeSuccess(requestVerificationCodeBean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (mOnRequestCodeListener != null) {
                            mOnRequestCodeListener.onCodeError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getSignUpInfo(String eventId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The event id is the only field sent; the reply's ResultBean list is the same type
        // setSubmit later takes as basicInfo.
        builder.addFormDataPart("eid", eventId);
        DataManager.getSignUpInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SignUpInfoBean>() {
                    @Override
                    public void onNext(@NonNull SignUpInfoBean signUpInfoBean) {
                        if (mGetSignUpInfo != null) {
                            mGetSignUpInfo.onSuccess(signUpInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mGetSignUpInfo != null) {
                            mGetSignUpInfo.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Called on the main thread with the parsed form or the failure of getSignUpInfo.
     */
    public interface GetSignUpInfo {
        void onSuccess(SignUpInfoBean signUpInfoBean);

        void onError(Throwable e);
    }

    /**
     * Receives the outcome of getSignUpCode on the main thread.
     */
    public interface OnRequestCodeListener {
        void onCodeSuccess(RequestVerificationCodeBean bean);

        void onCodeError(Throwable e);
    }

    /**
     * Receives the outcome of setSubmit on the main thread.
     */
    public interface OnSubmitListener {
        void onSubmitSuccess(OrderSubmitBean bean);

        void onSubmitError(Throwable e);
    }
}
