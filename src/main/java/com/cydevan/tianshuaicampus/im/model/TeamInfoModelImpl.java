/*
 * Declares the group-chat operations TeamInfoModel performs: one read of team details, plus edits,
 * a setting change and membership changes keyed by uid, gid and tid.
 */
package com.cydevan.tianshuaicampus.im.model;

import java.io.File;

/**
 * No method returns a result. Outcomes arrive only through the listener of the implementing class.
 */
public interface TeamInfoModelImpl {
    /**
     * Takes tid before uid. The other methods put uid first.
     */
    void getTeamInfo(String tid, String uid);

    void updateTeamName(String uid, String tName, String gid, String tid);

    /**
     * Takes fromUid in addition to the usual ids.
     */
    void updateMyTeamNickname(String uid, String myTeamNickname, String gid, String tid, String fromUid);

    void updateTeamAvatar(String uid, File avatar, String gid, String tid);

    void updateTeamIntroduction(String uid, String tIntroduction, String gid, String tid);

    void updateTeamBulletin(String uid, String tBulletin, String gid, String tid);

    void onMessageFree(String uid, String status, String gid, String tid);

    void onInvitationChanged(String uid, String status, String gid, String tid);

    void onQuitTeam(String uid, String gid, String tid);

    void onDismissTeam(String uid, String gid, String tid);
}
