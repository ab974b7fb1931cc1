package com.cydevan.tianshuaicampus.im.presenter;

import java.io.File;

/**
 * Contract for reading and changing one group's info. Each change takes the token, the value, the
 * group info id and a type string that the presenter passes to the model unchanged.
 */
public interface TeamInfoPresenterImpl {
    void getTeamInfo(String token, String groupInfoId);

    void updateTeamName(String token, String groupName, String groupInfoId, String type);

    void updateMyTeamNickname(String token, String nickname, String imGroupInfoId, String imGroupMemberId, String type);

    void updateTeamAvatar(String token, File avatar, String imGroupInfoId, String type);

    void updateTeamIntroduction(String token, String groupIntroduction, String imGroupInfoId, String type);

    void updateTeamBulletin(String token, String bulletin, String imGroupInfoId, String type);

    void onMessageFree(String token, String bulletinFree, String imGroupInfoId, String type);

    void onInvitationChanged(String token, String canInvitation, String imGroupInfoId, String type);

    void onQuitTeam(String token, String imGroupInfoId, String type);

    void onDismissTeam(String token, String imGroupInfoId, String type);
}
