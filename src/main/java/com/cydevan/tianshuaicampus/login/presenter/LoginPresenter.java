/*
 * Serves the login screen in three ways: login by account and password, quick login by phone and
 * code, and requesting a code. Each request shows the view's progress indicator and calls the
 * model. The model answers through three onSuccess overloads, picked by bean type, and a single
 * onError. Each of these hides the indicator before passing the outcome on.
 */
package com.cydevan.tianshuaicampus.login.presenter;

import com.cydevan.tianshuaicampus.login.entity.LoginBean;
import com.cydevan.tianshuaicampus.login.entity.LoginQuickBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.model.LoginModel;
import com.cydevan.tianshuaicampus.login.model.LoginModelImpl;
import com.cydevan.tianshuaicampus.login.view.LoginViewImpl;

public class LoginPresenter implements LoginPresenterImpl, LoginModel.OnLoginListener,
        LoginModel.OnRequestCodeListener, LoginModel.OnQuickLoginListener {

    private LoginViewImpl mView;
    /**
     * The field is typed as the interface, but the constructor builds a LoginModel and gives it
     * this presenter as all three of its listeners.
     */
    private LoginModelImpl mModel;

    public LoginPresenter(LoginViewImpl loginView) {
        this.mView = loginView;
        mModel = new LoginModel(this, this, this);
    }

    @Override
    public void getLoginResult(String account, String password) {
        mView.showProgress();
        mModel.getLoginResult(account, password);
    }

    @Override
    public void getSignUpCode(String phone, int isMail) {
        mView.showProgress();
        mModel.getSignUpCode(phone, isMail);
    }

    @Override
    public void getQuickLoginResult(String phone, String code) {
        mView.showProgress();
        mModel.getQuickLoginResult(phone, code);
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        mView.hideProgress();
        mView.onRequestSuccess(loginBean);
    }

    @Override
    public void onSuccess(RequestVerificationCodeBean requestVerificationCodeBean) {
        mView.hideProgress();
        // Both code-request and password-login results go to the view's onRequestSuccess, and the
        // bean type is all that tells them apart there.
        mView.onRequestSuccess(requestVerificationCodeBean);
    }

    @Override
    public void onSuccess(LoginQuickBean loginQuickBean) {
        mView.hideProgress();
        mView.getQuickLoginSuccess(loginQuickBean);
    }

    @Override
    public void onError(Throwable e) {
        mView.hideProgress();
        mView.onRequestError(e);
    }

}
