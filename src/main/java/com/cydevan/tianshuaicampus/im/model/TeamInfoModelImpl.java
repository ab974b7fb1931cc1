package com.cydevan.tianshuaicampus.im.model;

import java.io.File;

/**
 * No method returns a result. Outcomes arrive only through the listener of the implementing class,
 * and TeamInfoModel names the gid argument jid.
 */
public interface TeamInfoModelImpl {
    void getTeamInfo(String uid, String tid);

    void updateTeamName(String uid, String tName, String gid, String tid);

    void updateMyTeamNickname(String uid, String myTeamNickname, String gid, String tid, String tName);

    void updateTeamAvatar(String uid, File avatar, String gid, String tid);

    void updateTeamIntroduction(String uid, String tIntroduction, String gid, String tid);

    void updateTeamBulletin(String uid, String tBulletin, String gid, String tid);

    void onMessageFree(String uid, String status, String gid, String tid);

    void onInvitationChanged(String uid, String status, String gid, String tid);

    void onQuitTeam(String uid, String gid, String tid);

    void onDismissTeam(String uid, String gid, String tid);
}
