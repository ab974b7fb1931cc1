/*
 * Runs the code step of sign-up: it asks the model to send a verification code, then checks a
 * typed code against a phone. Both requests show the view's progress indicator. The model calls
 * back through two listener interfaces that this presenter implements. Each callback hides the
 * indicator before forwarding a success or error to its own view handler.
 */
package com.cydevan.tianshuaicampus.login.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.model.SignUpCodeModel;
import com.cydevan.tianshuaicampus.login.model.SignUpCodeModelImpl;
import com.cydevan.tianshuaicampus.login.view.SignUpCodeViewImpl;

public class SignUpCodePresenter extends BasePresenter implements SignUpCodePresenterImpl, SignUpCodeModel.OnSignUpCoedListener, SignUpCodeModel.OnIsCoedListener {



    private SignUpCodeViewImpl mSignUpCodeView;
    private SignUpCodeModelImpl  mSignUpCodeModel;

    public SignUpCodePresenter(SignUpCodeViewImpl signUpAndInCodeView) {
        mSignUpCodeView = signUpAndInCodeView;
        // The presenter fills both listener slots, so send-code and check-code replies both come
        // back here.
        mSignUpCodeModel = new SignUpCodeModel(this,this);
    }

    /**
     * 获取注册激活码
     * @param phone
     */
    @Override
    public void getSignUpCode(String phone,int isMail) {
        mSignUpCodeView.showProgress();
        // The isMail flag is passed on as given; the presenter does not read it.
        mSignUpCodeModel.getSignUpCode(phone,isMail);
    }

    /**
     * 提交验证码和手机号做判断，判断验证码是否正确
     * @param phone
     * @param code
     */
    @Override
    public void isCode(String phone, String code) {
        mSignUpCodeView.showProgress();
        mSignUpCodeModel.isCode(phone,code);
    }

    @Override
    public void onSuccess(RequestVerificationCodeBean requestVerificationCodeBean) {
        mSignUpCodeView.hideProgress();
        mSignUpCodeView.onRequestSuccess(requestVerificationCodeBean);
    }

    @Override
    public void onSuccess(IsCodeCommonBean isCodeCommonBean, String phone, String code) {
        mSignUpCodeView.hideProgress();
        mSignUpCodeView.getIsCodeSuccess(isCodeCommonBean, phone, code);
    }

    @Override
    public void onError(Throwable e) {
        mSignUpCodeView.hideProgress();
        mSignUpCodeView.onRequestError(e);
    }

    @Override
    public void onIsCodeError(Throwable e) {
        mSignUpCodeView.hideProgress();
        mSignUpCodeView.getIsCodeError(e);
    }

}
