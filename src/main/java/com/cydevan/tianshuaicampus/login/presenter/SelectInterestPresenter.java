/*
 * Backs the interest step of sign-up: it loads the interest tags, then submits the registration
 * with phone, code, password, school, sex and the chosen tag ids. Each request shows the view's
 * progress indicator and calls the model. The model answers through two listener interfaces, one
 * for the interest list and one for sign-up. Each callback hides the indicator before forwarding
 * the result or error.
 */
package com.cydevan.tianshuaicampus.login.presenter;

import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.login.entity.SignUpBean;
import com.cydevan.tianshuaicampus.login.model.SelectInterestModel;
import com.cydevan.tianshuaicampus.login.model.SelectInterestModelImpl;
import com.cydevan.tianshuaicampus.login.view.SelectInterestViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class SelectInterestPresenter implements SelectInterestPresenterImpl,
        SelectInterestModel.OnSelectInterestListener,SelectInterestModel.OnSignUpListener {

    private static final String TAG = "SelectInterestPresenter";
    private SelectInterestViewImpl mSelectInterestView;
    private SelectInterestModelImpl mSelectInterestModel;

    public SelectInterestPresenter(SelectInterestViewImpl selectInterestView) {
        this.mSelectInterestView = selectInterestView;
        // The presenter is both listeners, so interest and sign-up replies both come back to this
        // object.
        mSelectInterestModel = new SelectInterestModel(this,this);
    }

    @Override
    public void setSignUp(String cellphone, String verificationCode, String enPassword,String schoolId,String sex,String interestedTagIds) {
        mSelectInterestView.showProgress();
        // The six strings go to the model unchanged and in the same order; the presenter does not
        // check or convert any of them.
        mSelectInterestModel.setSignUp(cellphone,verificationCode, enPassword,schoolId,sex,interestedTagIds);
    }

    @Override
    public void getInterest() {
        mSelectInterestView.showProgress();
        mSelectInterestModel.getInterest();
    }

    @Override
    public void onSuccess(InterestBean interestBean) {
        mSelectInterestView.hideProgress();
        mSelectInterestView.onRequestSuccess(interestBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mSelectInterestView.hideProgress();
        mSelectInterestView.onRequestFailed(throwable);
    }

    @Override
    public void onSuccess(SignUpBean signUpBean) {
        LogUtils.i("注册成功",TAG);
        mSelectInterestView.hideProgress();
        mSelectInterestView.setSignUpSuccess(signUpBean);
    }

    @Override
    public void onSignUpError(Throwable throwable) {
        mSelectInterestView.hideProgress();
        mSelectInterestView.setSignUpError(throwable);
    }
}
