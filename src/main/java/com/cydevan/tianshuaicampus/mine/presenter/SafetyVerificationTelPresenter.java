/*
 * Drives phone verification for the safety screen. requestTelCode asks SafetyVerificationTelModel
 * to send a code to a phone number, and getIsCode asks it to check a code the user entered. The
 * model answers on two listener interfaces implemented here, one per request. Each callback calls
 * hideProgress before passing the bean or Throwable to the view: onRequestSuccess or
 * onRequestFailed for sending, and setCodeSuccess or setCodeError for checking.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.mine.model.SafetyVerificationTelModel;
import com.cydevan.tianshuaicampus.mine.view.SafetyVerificationTelViewImpl;

public class SafetyVerificationTelPresenter implements SafetyVerificationTelPresenterImpl,
        SafetyVerificationTelModel.onRequestTelCodeListener , SafetyVerificationTelModel.onIsCoedListener{

    private SafetyVerificationTelViewImpl mSafetyVerificationTelView;
    private SafetyVerificationTelModel mSafetyVerificationTelModel;

    public SafetyVerificationTelPresenter(SafetyVerificationTelViewImpl safetyVerificationTelView) {
        this.mSafetyVerificationTelView = safetyVerificationTelView;
        mSafetyVerificationTelModel = new SafetyVerificationTelModel(this,this);
    }

    @Override
    public void onSuccess(RequestVerificationCodeBean bean) {
        mSafetyVerificationTelView.hideProgress();
        mSafetyVerificationTelView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable throwable) {
        mSafetyVerificationTelView.hideProgress();
        mSafetyVerificationTelView.onRequestFailed(throwable);
    }

    @Override
    public void onIsCodeSuccess(IsCodeCommonBean bean) {
        mSafetyVerificationTelView.hideProgress();
        mSafetyVerificationTelView.setCodeSuccess(bean);
    }

    @Override
    public void onIsCodeError(Throwable throwable) {
        mSafetyVerificationTelView.hideProgress();
        mSafetyVerificationTelView.setCodeError(throwable);
    }

    @Override
    public void requestTelCode(String phone, int way) {
        mSafetyVerificationTelView.hideProgress();
        // The way argument is forwarded unchanged; its meaning is decided by the model.
        mSafetyVerificationTelModel.requestTelCode(phone,way);
    }

    @Override
    public void getIsCode(String phone, String code) {
        mSafetyVerificationTelView.hideProgress();
        // Sends the phone and code together to the model for checking; the answer comes back
        // through onIsCodeSuccess or onIsCodeError.
        mSafetyVerificationTelModel.getIsCode(phone,code);
    }
}
