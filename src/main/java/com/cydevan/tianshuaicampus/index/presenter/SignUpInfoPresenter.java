package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.OrderSubmitBean;
import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;
import com.cydevan.tianshuaicampus.index.model.SignUpInfoModel;
import com.cydevan.tianshuaicampus.index.view.SignUpInfoViewImpl;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;

import java.util.List;

/**
 * presenter 报名信息
 */
public class SignUpInfoPresenter implements SignUpInfoPresenterImpl, SignUpInfoModel.GetSignUpInfo, SignUpInfoModel
        .OnRequestCodeListener, SignUpInfoModel.OnSubmitListener {
    private SignUpInfoViewImpl mSignUpInfoView;
    private SignUpInfoModel mSignUpInfoModel;

    /**
     * The model receives this presenter three times, once each as info, code and submit listener;
     * the view must be set first.
     */
    public SignUpInfoPresenter(SignUpInfoViewImpl mSignUpInfoView) {
        this.mSignUpInfoView = mSignUpInfoView;
        mSignUpInfoModel = new SignUpInfoModel(this, this, this);
    }

    /**
     * 报名信息
     *
     * @param data data
     */
    @Override
    public void onSuccess(SignUpInfoBean data) {
        mSignUpInfoView.hideProgress();
        mSignUpInfoView.onRequestSuccess(data);
    }

    /**
     * error
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        mSignUpInfoView.hideProgress();
        mSignUpInfoView.onRequestFailed(e);
    }

    /**
     * @param userId    userId
     * @param eventId   eventId
     * @param telephone telephone
     * @param code      code
     * @param email     email
     * @param trueName  trueName
     * @param count     count
     * @param ticketId  ticketId
     * @param basicInfo basicInfo
     */
    @Override
    public void setSubmit(String userId, String eventId, String telephone, String code, String email, String trueName,
                          String count, String ticketId, List<SignUpInfoBean.DataBean.ResultBean> basicInfo) {
        mSignUpInfoView.hideProgress();
        // Fields and the result list go to the model as given; the outcome returns through
        // onSubmitSuccess or onSubmitError.
        mSignUpInfoModel.setSubmit(userId, eventId, telephone, code, email, trueName, count, ticketId, basicInfo);
    }

    /**
     * 获取验证码
     *
     * @param mobile 电话号码
     * @param type   类型
     */
    @Override
    public void getSignUpCode(String mobile, int type) {
        mSignUpInfoView.hideProgress();
        mSignUpInfoModel.getSignUpCode(mobile, type);
    }

    /**
     * 获取报名信息
     *
     * @param eventId eventId
     */
    @Override
    public void getSignUpInfo(String eventId) {
        mSignUpInfoView.hideProgress();
        mSignUpInfoModel.getSignUpInfo(eventId);
    }

    /**
     * code success
     *
     * @param bean bean
     */
    @Override
    public void onCodeSuccess(RequestVerificationCodeBean bean) {
        mSignUpInfoView.hideProgress();
        // Code success shares onRequestSuccess with the sign-up info result; the view tells them
        // apart only by argument type.
        mSignUpInfoView.onRequestSuccess(bean);

    }

    /**
     * code error
     *
     * @param e e
     */
    @Override
    public void onCodeError(Throwable e) {
        mSignUpInfoView.hideProgress();
        // Code errors use onRequestError, not onRequestFailed, so the view can treat them
        // separately from info load failures.
        mSignUpInfoView.onRequestError(e);
    }

    /**
     * submit success
     *
     * @param data data
     */
    @Override
    public void onSubmitSuccess(OrderSubmitBean data) {
        mSignUpInfoView.hideProgress();
        // Submit results have their own view methods, apart from the info and code replies.
        mSignUpInfoView.setOrderSubmitSuccess(data);
    }

    /**
     * submit error
     *
     * @param e e
     */
    @Override
    public void onSubmitError(Throwable e) {
        mSignUpInfoView.hideProgress();
        mSignUpInfoView.setOrderSubmitError(e);
    }
}
