/*
 * Drives the forgot-password screen: the view asks for a verification code or submits a new
 * password, and the presenter shows the view's progress indicator and hands the call to a
 * ForgetPasswordModel. The model reports back through the listener methods here. Each of them
 * hides the indicator and then forwards the result or the error to its own view handler. The
 * presenter is passed to the model as both of its listeners, so every reply returns to this
 * object.
 */
package com.cydevan.tianshuaicampus.login.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.login.entity.ForgetPasswordBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.model.ForgetPasswordModel;
import com.cydevan.tianshuaicampus.login.view.ForgetPasswordViewImpl;

public class ForgetPasswordPresenter extends BasePresenter implements
        ForgetPasswordPresenterImpl, ForgetPasswordModel.OnForgetCoedListener, ForgetPasswordModel.OnSubmitListener {

    private ForgetPasswordViewImpl mForgetPasswordView;
    private ForgetPasswordModel mForgetPasswordModel;

    public ForgetPasswordPresenter(ForgetPasswordViewImpl forgetPasswordView) {
        mForgetPasswordView = forgetPasswordView;
        // The model gets this presenter twice, once for the code-request listener and once for the
        // submit listener, so both kinds of reply land in the callbacks below.
        mForgetPasswordModel = new ForgetPasswordModel(this, this);
    }

    @Override
    public void getSignUpCode(String phone, int isMail) {
        // The indicator is shown before the model call so it stays visible while the request is in
        // flight; only a success or error callback hides it again.
        mForgetPasswordView.showProgress();
        mForgetPasswordModel.getSignUpCode(phone, isMail);
    }

    @Override
    public void submitForgetPasswordRequest(String phone, String code, String newPassword) {
        mForgetPasswordView.showProgress();
        mForgetPasswordModel.submitForgetPasswordRequest(phone, code, newPassword);
    }

    @Override
    public void onSuccess(RequestVerificationCodeBean requestVerificationCodeBean) {
        mForgetPasswordView.hideProgress();
        mForgetPasswordView.onRequestSuccess(requestVerificationCodeBean);
    }

    @Override
    public void onError(Throwable e) {
        mForgetPasswordView.hideProgress();
        mForgetPasswordView.onRequestFailed(e);
    }

    @Override
    public void onSuccess(ForgetPasswordBean forgetPasswordBean) {
        mForgetPasswordView.hideProgress();
        mForgetPasswordView.onSubmitRequestSuccess(forgetPasswordBean);
    }

    @Override
    public void onSubmitError(Throwable e) {
        // This is kept apart from onError so the view can tell a failed password submit from a
        // failed code request.
        mForgetPasswordView.hideProgress();
        mForgetPasswordView.onSubmitRequestFailed(e);
    }
}
