/*
 * Drives two operations for the group-creation screen: loading the user's friend list and creating
 * a group. Each request shows progress on the view before calling the model. The model reports
 * back through onSuccess, onCreateSuccess or onError, and each of those hides progress before
 * forwarding the result. onError serves both operations and carries only the throwable, so the
 * view cannot tell which of the two failed.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.model.CreateGroupModel;
import com.cydevan.tianshuaicampus.im.model.CreateGroupModelImpl;
import com.cydevan.tianshuaicampus.im.view.CreateGroupViewImpl;

public class CreateGroupPresenter extends BasePresenter implements CreateGroupPresenterImpl, CreateGroupModel.OnRequestListener {
    private CreateGroupViewImpl mView;
    private CreateGroupModelImpl mModel;

    public CreateGroupPresenter(CreateGroupViewImpl view) {
        this.mView = view;
        this.mModel = new CreateGroupModel(this);
    }

    @Override
    public void getCreateGroupRequest(String ownerUid, String memberIds) {
        // Progress is shown before the model call, so a callback that arrives at once still finds
        // the indicator there to hide.
        mView.showProgress();
        mModel.getCreateGroupRequest(ownerUid,memberIds);
    }
    @Override
    public void getMyFriendList(String uid) {
        mView.showProgress();
        mModel.getMyFriendList(uid);
    }

    @Override
    public void onSuccess(MyFriendListBean myFriendListBean) {
        mView.hideProgress();
        mView.onRequestSuccess(myFriendListBean);
    }

    @Override
    public void onCreateSuccess(UniversalBean requestResponseBean) {
        mView.hideProgress();
        mView.createGroupSuccess(requestResponseBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }
}
