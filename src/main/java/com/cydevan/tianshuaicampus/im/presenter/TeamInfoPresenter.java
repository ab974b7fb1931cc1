/*
 * Mediates the actions of a group's info screen: loading the info, editing the name, own nickname,
 * avatar, introduction and bulletin, switching two status settings, and quitting or dismissing the
 * group. Each request method passes its arguments to the model untouched. The model, created with
 * this presenter as its listener, reports through one success and one failure callback per
 * operation, and each forwards to the same-named view method. No progress indicator is used, and
 * the presenter keeps no state beyond its view and model references.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.model.TeamInfoModel;
import com.cydevan.tianshuaicampus.im.model.TeamInfoModelImpl;
import com.cydevan.tianshuaicampus.im.view.TeamInfoViewImpl;

import java.io.File;

public class TeamInfoPresenter implements TeamInfoPresenterImpl, TeamInfoModel.OnResponseListener {
    private TeamInfoViewImpl mView;
    private TeamInfoModelImpl mModel;

    /**
     * The view reference is held for the presenter's whole life; there is no step that detaches
     * it.
     */
    public TeamInfoPresenter(TeamInfoViewImpl view) {
        mView = view;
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

    /**
     * The new group name is forwarded with the response, so the view has the value alongside the
     * result.
     */
    @Override
    public void onUpdateTeamNameSuccess(UniversalBean bean, String groupName) {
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

    /**
     * This success callback forwards a File, not a string, together with the response.
     */
    @Override
    public void onUpdateTeamAvatarSuccess(UniversalBean bean, File avatar) {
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
    public void onMessageFreeSuccess(UniversalBean bean, String status) {
        // The status string is returned with the result so the view can apply the setting it asked
        // for.
        mView.onMessageFreeSuccess(bean, status);
    }

    /**
     * The failure callback for the message-free setting is named onMessageFailed, without Free, in
     * both the listener and the view.
     */
    @Override
    public void onMessageFailed(Throwable throwable) {
        mView.onMessageFailed(throwable);
    }

    /**
     * As with the message-free setting, the invitation setting's status string is forwarded with
     * the success.
     */
    @Override
    public void onInvitationChangedSuccess(UniversalBean bean, String status) {
        mView.onInvitationChangedSuccess(bean, status);
    }

    @Override
    public void onInvitationChangedFailed(Throwable throwable) {
        mView.onInvitationChangedFailed(throwable);
    }

    /**
     * The quit and dismiss successes carry only the response bean; no ids come back with them.
     */
    @Override
    public void onQuitTeamSuccess(UniversalBean bean) {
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

    /**
     * Takes tid before uid, the reverse of the update methods, which put uid first and tid last.
     */
    @Override
    public void getTeamInfo(String tid, String uid) {
        mModel.getTeamInfo(tid, uid);
    }

    @Override
    public void updateTeamName(String uid, String groupName, String gid, String tid) {
        mModel.updateTeamName(uid, groupName, gid, tid);
    }

    /**
     * Unlike the other edits, this one also takes fromUid, passed through after tid.
     */
    @Override
    public void updateMyTeamNickname(String uid, String nickname, String gid, String tid, String fromUid) {
        mModel.updateMyTeamNickname(uid, nickname, gid, tid, fromUid);
    }

    /**
     * The File goes to the model as is; the presenter neither reads nor checks it.
     */
    @Override
    public void updateTeamAvatar(String uid, File avatar, String gid, String tid) {
        mModel.updateTeamAvatar(uid, avatar, gid, tid);
    }

    @Override
    public void updateTeamIntroduction(String uid, String groupIntroduction, String gid, String tid) {
        mModel.updateTeamIntroduction(uid, groupIntroduction, gid, tid);
    }

    @Override
    public void updateTeamBulletin(String uid, String bulletin, String gid, String tid) {
        mModel.updateTeamBulletin(uid, bulletin, gid, tid);
    }

    /**
     * Despite the on prefix, this method and the three after it are requests from the view, not
     * callbacks. Here status is the setting to apply, passed as a string.
     */
    @Override
    public void onMessageFree(String uid, String status, String gid, String tid) {
        mModel.onMessageFree(uid, status, gid, tid);
    }

    @Override
    public void onInvitationChanged(String uid, String status, String gid, String tid) {
        mModel.onInvitationChanged(uid, status, gid, tid);
    }

    /**
     * Quit and dismiss take no value, only the user and the two group ids.
     */
    @Override
    public void onQuitTeam(String uid, String gid, String tid) {
        mModel.onQuitTeam(uid, gid, tid);
    }

    @Override
    public void onDismissTeam(String uid, String gid, String tid) {
        mModel.onDismissTeam(uid, gid, tid);
    }
}
