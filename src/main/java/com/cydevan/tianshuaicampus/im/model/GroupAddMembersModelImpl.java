/*
 * Contract for adding members to a team and loading a user's friend list.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface GroupAddMembersModelImpl {
    void getAddMembersRequestResponse(String teamId, String nimTeamId, String uid, String memberIds, String isOwner);
    void getAllConstantsRequestResponse(String uid);
}
