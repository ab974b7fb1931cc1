/*
 * Removes members from a group for the view. The request shows progress and passes all four ids to
 * the model unchanged. The model holds this presenter as its listener and reports through
 * onSuccess or onError. Both hide progress before forwarding, so the indicator is cleared on
 * either outcome.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.model.GroupDelMembersModel;
import com.cydevan.tianshuaicampus.im.model.GroupDelMembersModelImpl;
import com.cydevan.tianshuaicampus.im.view.GroupDelMembersViewImpl;

public class GroupDelMembersPresenter extends BasePresenter implements GroupDelMembersPresenterImpl, GroupDelMembersModel.OnRequestListener {
    private GroupDelMembersViewImpl mView;
    private GroupDelMembersModelImpl mModel;

    public GroupDelMembersPresenter(GroupDelMembersViewImpl view) {
        this.mView = view;
        this.mModel = new GroupDelMembersModel(this);
    }

    @Override
    public void getGroupDelMembersResult(String uid, String memberIds, String teamId,String nimTeamId) {
        // Shown before the model call so that a callback arriving immediately can still clear it.
        mView.showProgress();
        mModel.getGroupDelMembersResult(uid,memberIds,teamId,nimTeamId);
    }

    @Override
    public void onSuccess(UniversalBean requestResponseBean) {
        mView.hideProgress();
        mView.onRequestSuccess(requestResponseBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }
}
