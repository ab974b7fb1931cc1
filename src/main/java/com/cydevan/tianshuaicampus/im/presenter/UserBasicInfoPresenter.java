/*
 * Connects a user-profile view to its model: the constructor gives the model this presenter as its
 * result listener, requests go view to presenter to model, and results come back through the four
 * callbacks, which pass them to the view. Only the profile fetch shows the progress indicator, so
 * both profile callbacks hide it before forwarding.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.UserBasicInfoBean;
import com.cydevan.tianshuaicampus.im.model.UserBasicInfoModel;
import com.cydevan.tianshuaicampus.im.model.UserBasicInfoModelImpl;
import com.cydevan.tianshuaicampus.im.view.UserBasicInfoViewImpl;

public class UserBasicInfoPresenter extends BasePresenter implements
        UserBasicInfoPresenterImpl, UserBasicInfoModel.OnUserBasicInfoRequestListener {

    private UserBasicInfoViewImpl mView;
    private UserBasicInfoModelImpl mModel;

    public UserBasicInfoPresenter(UserBasicInfoViewImpl view) {
        mView = view;
        // The model reports back to this object, so it exists before any request can be sent.
        mModel = new UserBasicInfoModel(this);
    }

    @Override
    public void getUserBasicInfo(String uid, String toUid) {
        mView.showProgress();
        mModel.getUserBasicInfo(uid, toUid);
    }

    @Override
    public void deleteContacts(String fromId, String toId) {
        // No progress indicator is shown for deletion, so the delete callbacks leave it alone.
        mModel.deleteContacts(fromId, toId);
    }

    @Override
    public void onRequestSuccess(UserBasicInfoBean bean) {
        mView.hideProgress();
        mView.onRequestSuccess(bean);
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }

    @Override
    public void onDeleteSuccess(UniversalBean bean) {
        mView.deleteSuccess(bean);
    }

    @Override
    public void onDeleteFailed(Throwable throwable) {
        mView.deleteFailed(throwable);
    }
}
