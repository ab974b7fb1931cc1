package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.model.TeamInfoModel;
import com.cydevan.tianshuaicampus.im.model.TeamInfoModelImpl;
import com.cydevan.tianshuaicampus.im.view.TeamInfoViewImpl;

import java.io.File;

/**
 * Relays every group-info request to the model and each result back to the view unchanged. None of
 * these calls touch the progress indicator.
 */
public class TeamInfoPresenter implements TeamInfoPresenterImpl, TeamInfoModel.OnResponseListener {
    private TeamInfoViewImpl mView;
    private TeamInfoModelImpl mModel;

    public TeamInfoPresenter(TeamInfoViewImpl view) {
        mView = view;
        // The model takes this presenter as its listener. Each request below has one success and
        // one failure callback.
        mModel = new TeamInfoModel(this);
    }


    @Override
    public void onRequestTeamInfoSuccess(TeamInfoBean bean) {
        mView.onRequestTeamInfoSuccess(bean);
    }

    @Override
    public void onRequestTeamInfoFailed(Throwable throwable) {
        mView.onRequestTeamInfoFailed(throwable);
    }

    @Override
    public void onUpdateTeamNameSuccess(UniversalBean bean, String groupName) {
        // The new name is returned with the success result, so the view can show it without
        // reloading group info.
        mView.onUpdateTeamNameSuccess(bean, groupName);
    }

    @Override
    public void onUpdateTeamNameFailed(Throwable throwable) {
        mView.onUpdateTeamNameFailed(throwable);
    }

    @Override
    public void onUpdateMyTeamNicknameSuccess(UniversalBean bean, String nickname) {
        mView.onUpdateMyTeamNicknameSuccess(bean, nickname);
    }

    @Override
    public void onUpdateMyTeamNicknameFailed(Throwable throwable) {
        mView.onUpdateMyTeamNicknameFailed(throwable);
    }

    @Override
    public void onUpdateTeamAvatarSuccess(UniversalBean bean, File avatar) {
        // The avatar File comes back with the result, so the view can show the new picture without
        // fetching it.
        mView.onUpdateTeamAvatarSuccess(bean, avatar);
    }

    @Override
    public void onUpdateTeamAvatarFailed(Throwable throwable) {
        mView.onUpdateTeamAvatarFailed(throwable);
    }

    @Override
    public void onUpdateTeamIntroductionSuccess(UniversalBean bean, String groupIntroduction) {
        mView.onUpdateTeamIntroductionSuccess(bean, groupIntroduction);
    }

    @Override
    public void onUpdateTeamIntroductionFailed(Throwable throwable) {
        mView.onUpdateTeamIntroductionFailed(throwable);
    }

    @Override
    public void onUpdateTeamBulletinSuccess(UniversalBean bean, String bulletin) {
        mView.onUpdateTeamBulletinSuccess(bean, bulletin);
    }

    @Override
    public void onUpdateTeamBulletinFailed(Throwable throwable) {
        mView.onUpdateTeamBulletinFailed(throwable);
    }

    @Override
    public void onMessageFreeSuccess(UniversalBean bean, String type) {
        // The type string is returned with the result so the view can apply the setting it asked
        // for.
        mView.onMessageFreeSuccess(bean, type);
    }

    @Override
    public void onMessageFailed(Throwable throwable) {
        // Named onMessageFailed rather than onMessageFreeFailed. It is the failure partner of
        // onMessageFreeSuccess.
        mView.onMessageFailed(throwable);
    }

    @Override
    public void onInvitationChangedSuccess(UniversalBean bean, String type) {
        mView.onInvitationChangedSuccess(bean, type);
    }

    @Override
    public void onInvitationChangedFailed(Throwable throwable) {
        mView.onInvitationChangedFailed(throwable);
    }

    @Override
    public void onQuitTeamSuccess(UniversalBean bean) {
        // Quit and dismiss succeed with only the server result. Nothing else is passed back to the
        // view.
        mView.onQuitTeamSuccess(bean);
    }

    @Override
    public void onQuitTeamFailed(Throwable throwable) {
        mView.onQuitTeamFailed(throwable);
    }

    @Override
    public void onDismissTeamSuccess(UniversalBean bean) {
        mView.onDismissTeamSuccess(bean);
    }

    @Override
    public void onDismissTeamFailed(Throwable throwable) {
        mView.onDismissTeamFailed(throwable);
    }

    @Override
    public void getTeamInfo(String token, String groupInfoId) {
        mModel.getTeamInfo(token, groupInfoId);
    }

    @Override
    public void updateTeamName(String token, String groupName, String groupInfoId, String type) {
        mModel.updateTeamName(token, groupName, groupInfoId, type);
    }

    @Override
    public void updateMyTeamNickname(String token, String nickname, String imGroupInfoId, String imGroupMemberId, String type) {
        mModel.updateMyTeamNickname(token, nickname, imGroupInfoId, imGroupMemberId, type);
    }

    @Override
    public void updateTeamAvatar(String token, File avatar, String imGroupInfoId, String type) {
        mModel.updateTeamAvatar(token, avatar, imGroupInfoId, type);
    }

    @Override
    public void updateTeamIntroduction(String token, String groupIntroduction, String imGroupInfoId, String type) {
        mModel.updateTeamIntroduction(token, groupIntroduction, imGroupInfoId, type);
    }

    @Override
    public void updateTeamBulletin(String token, String bulletin, String imGroupInfoId, String type) {
        mModel.updateTeamBulletin(token, bulletin, imGroupInfoId, type);
    }

    /**
     * Despite the on prefix, this method and the next three send requests. Their results arrive
     * through the matching callbacks above.
     */
    @Override
    public void onMessageFree(String token, String bulletinFree, String imGroupInfoId, String type) {
        mModel.onMessageFree(token, bulletinFree, imGroupInfoId, type);
    }

    @Override
    public void onInvitationChanged(String token, String canInvitation, String imGroupInfoId, String type) {
        mModel.onInvitationChanged(token, canInvitation, imGroupInfoId, type);
    }

    @Override
    public void onQuitTeam(String token, String imGroupInfoId, String type) {
        mModel.onQuitTeam(token, imGroupInfoId, type);
    }

    @Override
    public void onDismissTeam(String token, String imGroupInfoId, String type) {
        mModel.onDismissTeam(token, imGroupInfoId, type);
    }
}
