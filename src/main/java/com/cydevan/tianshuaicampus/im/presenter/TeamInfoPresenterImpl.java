package com.cydevan.tianshuaicampus.im.presenter;

import java.io.File;

/**
 * Contract for reading and changing one group's info. Each change takes the user id, the value, the
 * gid and the tid, which the presenter passes to the model unchanged.
 */
public interface TeamInfoPresenterImpl {
    void getTeamInfo(String tid, String uid);

    void updateTeamName(String uid, String groupName, String gid, String tid);

    void updateMyTeamNickname(String uid, String nickname, String gid, String tid, String fromUid);

    void updateTeamAvatar(String uid, File avatar, String gid, String tid);

    void updateTeamIntroduction(String uid, String groupIntroduction, String gid, String tid);

    void updateTeamBulletin(String uid, String bulletin, String gid, String tid);

    void onMessageFree(String uid, String status, String gid, String tid);

    void onInvitationChanged(String uid, String status, String gid, String tid);

    void onQuitTeam(String uid, String gid, String tid);

    void onDismissTeam(String uid, String gid, String tid);
}
