package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;

import java.io.File;

public interface TeamInfoViewImpl {

    void onRequestTeamInfoSuccess(TeamInfoBean teamInfoBean);

    void onRequestTeamInfoFailed(Throwable e);

    void onMessageFreeSuccess(UniversalBean result, String state);

    void onMessageFailed(Throwable e);

    void onDismissTeamSuccess(UniversalBean universalBean);

    void onDismissTeamFailed(Throwable e);

    void onQuitTeamSuccess(UniversalBean universalBean);

    void onQuitTeamFailed(Throwable e);

    void onInvitationChangedSuccess(UniversalBean universalBean, String ifOpen);

    void onInvitationChangedFailed(Throwable e);

    void onUpdateMyTeamNicknameSuccess(UniversalBean universalBean, String nickname);

    void onUpdateMyTeamNicknameFailed(Throwable e);

    void onUpdateTeamAvatarSuccess(UniversalBean universalBean, File headPortrait);

    void onUpdateTeamAvatarFailed(Throwable e);

    void onUpdateTeamNameSuccess(UniversalBean universalBean, String newName);

    void onUpdateTeamNameFailed(Throwable e);

    void onUpdateTeamIntroductionSuccess(UniversalBean universalBean, String newIntroduction);

    void onUpdateTeamIntroductionFailed(Throwable e);

    void onUpdateTeamBulletinSuccess(UniversalBean universalBean, String newBulletin);

    void onUpdateTeamBulletinFailed(Throwable e);
}
