/*
 * Loads candidate contacts for a group and adds the chosen members to it, forwarding the model's
 * results to the view. Only the add-members call shows progress. The contact lookup runs without
 * it, and its success callback leaves progress alone. onError serves both paths and calls
 * hideProgress for either.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.model.GroupAddMembersModel;
import com.cydevan.tianshuaicampus.im.model.GroupAddMembersModelImpl;
import com.cydevan.tianshuaicampus.im.view.GroupAddMembersViewImpl;

public class GroupAddMembersPresenter extends BasePresenter implements GroupAddMembersPresenterImpl, GroupAddMembersModel.OnRequestListener {
    private GroupAddMembersViewImpl mView;
    private GroupAddMembersModelImpl mModel;

    public GroupAddMembersPresenter(GroupAddMembersViewImpl view) {
        this.mView = view;
        this.mModel = new GroupAddMembersModel(this);
    }

    @Override
    public void getAllConstantsRequestResponse(String uid) {
        // No progress is shown here, which matches onGetConstantsSuccess not hiding any.
        mModel.getAllConstantsRequestResponse(uid);
    }
    @Override
    public void getAddMembersRequestResponse(String teamId,String nimTeamId,String uid,String memberIds,String isOwner) {
        mView.showProgress();
        mModel.getAddMembersRequestResponse(teamId,nimTeamId,uid,memberIds,isOwner);
    }

    @Override
    public void onSuccess(UniversalBean requestResponseBean) {
        mView.hideProgress();
        mView.onRequestSuccess(requestResponseBean);
    }

    @Override
    public void onGetConstantsSuccess(MyFriendListBean myFriendListBean) {
        mView.getAllConstantsSuccess(myFriendListBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }
}
