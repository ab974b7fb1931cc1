package com.cydevan.tianshuaicampus.im.model;

/**
 * memberIds holds the uids to remove joined by commas; with single choice it is one uid or "".
 */
public interface GroupDelMembersModelImpl {
    void getGroupDelMembersResult(String uid, String memberIds, String teamId, String nimTeamId);
}
