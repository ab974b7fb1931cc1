/*
 * Drives the change-bound-phone screen: it asks ChangeTelModel for a verification code, then has
 * the model check the entered code together with the user id. The presenter acts as both model
 * listeners, so code-request results go to the view's onRequestSuccess or onRequestFailed, and
 * code-check results go to setCodeSuccess or setCodeError. Every callback hides the view's
 * progress indicator first.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.mine.model.ChangeTelModel;
import com.cydevan.tianshuaicampus.mine.view.ChangeTelViewImpl;

/*
* 安全验证-- 更换绑定手机
* 功能：获取、验证手机验证码
* */
public class ChangeTelPresenter implements ChangeTelPresenterImpl, ChangeTelModel.onRequestTelCodeListener, ChangeTelModel.onIsCoedListener {

    private ChangeTelModel mChangeTelModel;
    private ChangeTelViewImpl mChangeTelView;

    public ChangeTelPresenter(ChangeTelViewImpl changeTelView){
        this.mChangeTelView = changeTelView;
        // The same instance is passed twice because it implements both listener interfaces.
        this.mChangeTelModel = new ChangeTelModel(this,this);
    }

    @Override
    public void onSuccess(RequestVerificationCodeBean bean) {
        mChangeTelView.hideProgress();
        mChangeTelView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        mChangeTelView.hideProgress();
        mChangeTelView.onRequestFailed(e);
    }

    /**
     * The code-check result goes to separate view methods so the view can tell the two steps
     * apart.
     */
    @Override
    public void onIsCodeSuccess(IsCodeCommonBean bean) {
        mChangeTelView.hideProgress();
        mChangeTelView.setCodeSuccess(bean);
    }

    @Override
    public void onIsCodeError(Throwable e) {
        mChangeTelView.hideProgress();
        mChangeTelView.setCodeError(e);
    }

    @Override
    public void requestTelCode(String phone, int codeType) {
        mChangeTelView.hideProgress();
        mChangeTelModel.requestTelCode(phone , codeType);
    }

    /**
     * The third argument is the user id and is passed to the model unchanged.
     */
    @Override
    public void getIsCode(String phone, String code , String userId) {
        mChangeTelView.hideProgress();
        mChangeTelModel.getIsCode(phone, code , userId);
    }
}
